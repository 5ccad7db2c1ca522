/*
 * Holds a coupon message with two text fields, code and description, and two flags, enabled and
 * hidden. These are field numbers 1 to 4, and their presence is tracked in bits 1, 2, 4 and 8 of
 * bitField. Each text field is kept as an Object that holds either a String or an lV, and the
 * accessors can swap one form for the other in place. Instances are parsed by the stream
 * constructor, assembled by CouponBuilder.buildPartial, or taken from DEFAULT_INSTANCE. Validity
 * and size are cached on first use and not reset.
 */
package unnamed;

import java.io.IOException;

public final class Coupon extends mb implements ml {
   int bitField;
   /**
    * Holds a String or an lV; getCode and getCodeBytes may replace one with the other.
    */
   Object code;
   Object description;
   boolean enabled;
   boolean hidden;
   public static mm PARSER = new CouponParser();
   private byte memoizedIsInitialized = -1;
   private int memoizedSerializedSize = -1;
   private static final Coupon DEFAULT_INSTANCE = new Coupon();

   static {
      // Runs after construction so the default instance reads as empty strings and false, with no
      // presence bits set.
      DEFAULT_INSTANCE.initFields();
   }

   Coupon(lX input, ma extensionRegistry) {
      this(input, extensionRegistry, (byte)0);
   }

   Coupon(mc builder) {
      this(builder, (byte)0);
   }

   private Coupon() {
      super((byte)0);
      this.memoizedIsInitialized = -1;
      this.memoizedSerializedSize = -1;
   }

   /**
    * Leaves every field unset; CouponBuilder.buildPartial fills the fields and bitField
    * afterwards, and the memo fields keep their -1 initializers.
    */
   private Coupon(mc builder, byte marker) {
   }

   private Coupon(lX input, ma extensionRegistry, byte marker) {
      this();
      this.initFields();

      try {
         boolean done = false;

         while(!done) {
            try {
               if(false) {
                  throw (me)null;
               }

               int tag = input.a();
               switch(tag) {
               case 0:
                  done = true;
                  break;
               default:
                  if(!a(input, tag)) {
                     done = true;
                  }
                  break;
               // Tags 10, 18, 24 and 32 are field numbers 1 to 4 shifted left by three plus the
               // wire type, which is 2 for the strings and 0 for the booleans; for example, 3 << 3
               // | 0 = 24.
               case 10:
                  this.bitField |= 1;
                  this.code = input.i();
                  break;
               case 18:
                  this.bitField |= 2;
                  this.description = input.i();
                  break;
               case 24:
                  this.bitField |= 4;
                  this.enabled = input.h();
                  break;
               case 32:
                  this.bitField |= 8;
                  // As the last case, this one needs no break.
                  this.hidden = input.h();
               }
            } catch (me e) {
               throw e.a(this);
            } catch (IOException e) {
               throw (new me(e.getMessage())).a(this);
            }
         }
      } catch (Throwable t) {
         throw sneakyThrow(t);
      }
   }

   public final boolean hasCode() {
      return (this.bitField & 1) == 1;
   }

   public final String getCode() {
      Object ref = this.code;
      if(ref instanceof String) {
         return (String)ref;
      } else {
         // When code holds an lV, b.d() supplies the String, which replaces the field only if
         // b.e() is true; otherwise d() runs again on every call.
         lV b = (lV)ref;
         String s = b.d();
         if(b.e()) {
            this.code = s;
         }

         return s;
      }
   }

   private lV getCodeBytes() {
      Object ref = this.code;
      if(ref instanceof String) {
         // Converts a String once with lV.a and stores the result, so later calls and
         // serialization reuse it, and a following getCode takes the lV branch.
         lV b = lV.a((String)ref);
         this.code = b;
         return b;
      } else {
         return (lV)ref;
      }
   }

   public final boolean hasDescription() {
      return (this.bitField & 2) == 2;
   }

   public final String getDescription() {
      Object ref = this.description;
      if(ref instanceof String) {
         return (String)ref;
      } else {
         // Follows the same conversion rule as getCode, applied to description.
         lV b = (lV)ref;
         String s = b.d();
         if(b.e()) {
            this.description = s;
         }

         return s;
      }
   }

   private lV getDescriptionBytes() {
      Object ref = this.description;
      if(ref instanceof String) {
         lV b = lV.a((String)ref);
         this.description = b;
         return b;
      } else {
         return (lV)ref;
      }
   }

   public final boolean hasEnabled() {
      return (this.bitField & 4) == 4;
   }

   public final boolean getEnabled() {
      return this.enabled;
   }

   public final boolean hasHidden() {
      return (this.bitField & 8) == 8;
   }

   public final boolean getHidden() {
      return this.hidden;
   }

   public static Coupon getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   private void initFields() {
      this.code = "";
      this.description = "";
      this.enabled = false;
      this.hidden = false;
   }

   @Override
   public final boolean h() {
      byte isInitialized = this.memoizedIsInitialized;
      if(isInitialized != -1) {
         return isInitialized == 1;
      } else {
         // No field here can make the message invalid, so the first call caches 1 and every call
         // returns true.
         this.memoizedIsInitialized = 1;
         return true;
      }
   }

   @Override
   public final void a(lY _output_) throws lZ {
      this.i();
      if((this.bitField & 1) == 1) {
         // Writes the lV form, which as a side effect converts a String code and caches it.
         _output_.a(1, this.getCodeBytes());
      }

      if((this.bitField & 2) == 2) {
         _output_.a(2, this.getDescriptionBytes());
      }

      if((this.bitField & 4) == 4) {
         _output_.a(3, this.enabled);
      }

      if((this.bitField & 8) == 8) {
         _output_.a(4, this.hidden);
      }

   }

   @Override
   public final int i() {
      int size = this.memoizedSerializedSize;
      if(size != -1) {
         return size;
      } else {
         // Only present fields add to the size; for example, a Coupon with just enabled set
         // measures lY.b(3, enabled) alone.
         size = 0;
         if((this.bitField & 1) == 1) {
            size += lY.b(1, this.getCodeBytes());
         }

         if((this.bitField & 2) == 2) {
            size += lY.b(2, this.getDescriptionBytes());
         }

         if((this.bitField & 4) == 4) {
            size += lY.b(3, this.enabled);
         }

         if((this.bitField & 8) == 8) {
            size += lY.b(4, this.hidden);
         }

         this.memoizedSerializedSize = size;
         return size;
      }
   }

   @Override
   protected final Object writeReplace() {
      return super.writeReplace();
   }

   public static CouponBuilder newBuilder() {
      return new CouponBuilder();
   }

   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
