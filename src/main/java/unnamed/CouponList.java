/*
 * Holds a repeated list of Coupon messages as field 1. The stream constructor parses each entry
 * with Coupon.PARSER into an ArrayList that is created on the first entry and made unmodifiable at
 * the end. parseFrom is the byte-array entry point and goes through PARSER. With no builder
 * constructor, instances come only from parsing or from DEFAULT_INSTANCE, whose list is empty.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CouponList extends mb implements ml {
   private List items;
   public static mm PARSER = new CouponListParser();
   /**
    * Not initialized here; the private constructor sets both memo fields to -1.
    */
   private byte memoizedIsInitialized;
   private int memoizedSerializedSize;
   private static final CouponList DEFAULT_INSTANCE = new CouponList();

   CouponList(lX x, ma extensionRegistry) {
      this(x, extensionRegistry, (byte)0);
   }

   private CouponList() {
      super((byte)0);
      this.memoizedIsInitialized = -1;
      this.memoizedSerializedSize = -1;
   }

   private CouponList(lX x, ma extensionRegistry, byte marker) {
      this();
      int mutableBitField = 0;
      // Stays empty until the first tag 10, so a message with no entries allocates no list.
      this.items = Collections.emptyList();

      try {
         try {
            boolean done = false;

            while(!done) {
               try {
                  if(false) {
                     throw (me)null;
                  }

                  int tag = x.a();
                  switch(tag) {
                  case 0:
                     done = true;
                     break;
                  default:
                     if(!a(x, tag)) {
                        done = true;
                     }
                     break;
                  case 10:
                     if((mutableBitField & 1) != 1) {
                        this.items = new ArrayList();
                        mutableBitField |= 1;
                     }

                     // Each entry is a nested Coupon, parsed in place with the same extension
                     // registry.
                     this.items.add(x.a(Coupon.PARSER, extensionRegistry));
                  }
               } catch (me e) {
                  throw e.a(this);
               } catch (IOException e) {
                  throw (new me(e.getMessage())).a(this);
               }
            }
         } finally {
            // Wraps the list even when parsing throws, because this finally block runs before the
            // exception leaves.
            if((mutableBitField & 1) == 1) {
               this.items = Collections.unmodifiableList(this.items);
            }

         }
      } catch (Throwable t) {
         throw sneakyThrow(t);
      }
   }

   /**
    * Returns the stored list itself; it is either an unmodifiable wrapper or
    * Collections.emptyList, so callers cannot add to it.
    */
   public final List getItemsList() {
      return this.items;
   }

   @Override
   public final boolean h() {
      byte isInitialized = this.memoizedIsInitialized;
      if(isInitialized != -1) {
         return isInitialized == 1;
      } else {
         // Entries are not checked, since Coupon has nothing that can be invalid.
         this.memoizedIsInitialized = 1;
         return true;
      }
   }

   @Override
   public final void a(lY output) throws lZ {
      this.i();

      for(int i = 0; i < this.items.size(); ++i) {
         output.a(1, (mj)this.items.get(i));
      }

   }

   @Override
   public final int i() {
      int size = this.memoizedSerializedSize;
      if(size != -1) {
         return size;
      } else {
         size = 0;

         for(int i = 0; i < this.items.size(); ++i) {
            size += lY.b(1, (mj)this.items.get(i));
         }

         this.memoizedSerializedSize = size;
         return size;
      }
   }

   @Override
   protected final Object writeReplace() {
      return super.writeReplace();
   }

   public static CouponList parseFrom(byte[] data) throws me {
      return (CouponList)PARSER.a(data);
   }

   static {
      DEFAULT_INSTANCE.items = Collections.emptyList();
   }

   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
