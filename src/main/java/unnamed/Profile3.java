/*
 * Parses and writes a profile message with these fields: two nested messages (a CardRecord header
 * and an ItemStatus status), name and description strings, a boolean enabled flag and a long
 * timestamp. The stream constructor fills the fields and bitField0. When a nested message's tag
 * appears again, it is merged into the one already present. a(lY) and i() cover only fields whose
 * bit is set. Presence bits do not follow the field numbers, so the two must be kept apart when
 * editing.
 */
package unnamed;

import java.io.IOException;

public final class Profile3 extends mb implements ml {
   public static mm PARSER = new ProfileParser3();

   private static final Profile3 DEFAULT_INSTANCE = new Profile3();

   /**
    * Bits are 1 header, 2 status, 4 name, 8 enabled, 16 timestamp and 32 description. Note that
    * status is field 4 and name is field 2.
    */
   private int bitField0;

   private CardRecord header;

   private ItemStatus status;

   private Object name;

   private boolean enabled;

   private long timestamp;

   private Object description;

   private byte memoizedIsInitialized = -1;

   private int memoizedSerializedSize = -1;

   static {
      // Needed because the private no-argument constructor leaves header and status null and the
      // strings unset.
      DEFAULT_INSTANCE.initFields();
   }

   Profile3(lX input, ma extensionRegistry) {
      this(input, extensionRegistry, (byte) 0);
   }

   private Profile3() {
      super((byte) 0);
   }

   /**
    * Reads tags until it meets 0 or a(input1, tag) returns false. Each tag is the field number
    * times eight, plus 2 for messages and strings or 0 for enabled and timestamp. So 24 is field 3
    * (enabled) and 34 is field 4 (status).
    */
   private Profile3(lX input1, ma extensionRegistry, byte b) {
      super((byte) 0);
      try {
         this.initFields();
         boolean done = false;

         while(!done) {
            try {
               int tag = input1.a();
               switch(tag) {
                  case 0:
                     done = true;
                     continue;
                  case 10:
                     RecordBuilder3 subBuilder2 = null;
                     // If a header was already read, its builder is kept so the new header can be
                     // merged into it. A second header therefore adds to the first instead of
                     // replacing it.
                     if ((this.bitField0 & 0x1) == 1) {
                        subBuilder2 = this.header.toBuilder();
                     }

                     this.header = (CardRecord)input1.a(CardRecord.PARSER, extensionRegistry);
                     if (subBuilder2 != null) {
                        subBuilder2.mergeFrom(this.header);
                        this.header = subBuilder2.build();
                     }

                     // The bit is set after the read, so the first occurrence takes the plain
                     // assignment path.
                     this.bitField0 |= 1;
                     continue;
                  case 18:
                     this.bitField0 |= 4;
                     this.name = input1.i();
                     continue;
                  case 24:
                     this.bitField0 |= 8;
                     this.enabled = input1.h();
                     continue;
                  case 34:
                     ItemStatusBuilder subBuilder = null;
                     if ((this.bitField0 & 0x2) == 2) {
                        subBuilder = this.status.toBuilder();
                     }

                     this.status = (ItemStatus)input1.a(ItemStatus.PARSER, extensionRegistry);
                     if (subBuilder != null) {
                        subBuilder.mergeFrom(this.status);
                        // status is finished with buildPartial, while header used build.
                        this.status = subBuilder.buildPartial();
                     }

                     this.bitField0 |= 2;
                     continue;
                  case 40:
                     this.bitField0 |= 16;
                     this.timestamp = input1.e();
                     continue;
                  case 50:
                     this.bitField0 |= 32;
                     this.description = input1.i();
                     continue;
                  default:
                     if (!this.a(input1, tag)) {
                        done = true;
                     }
                     continue;
               }
            } catch (me e) {
               // e.a(this) is given this partial message. IOExceptions are wrapped in an me the
               // same way.
               throw e.a(this);
            } catch (IOException e) {
               throw (new me(e.getMessage())).a(this);
            }
         }
      } catch (Throwable t) {
         throw sneakyThrow(t);
      }

   }

   /**
    * On the first call, replaces the String in name with its lV form; getDescriptionBytes does the
    * same for description.
    */
   private lV getNameBytes() {
      Object ref = this.name;
      if (ref instanceof String) {
         lV b = lV.a((String)ref);
         this.name = b;
         return b;
      } else {
         return (lV)ref;
      }
   }

   private lV getDescriptionBytes() {
      Object ref = this.description;
      if (ref instanceof String) {
         lV b = lV.a((String)ref);
         this.description = b;
         return b;
      } else {
         return (lV)ref;
      }
   }

   private void initFields() {
      // Nested fields start as their default instances rather than null, so an absent header or
      // status is still a usable object.
      this.header = CardRecord.getDefaultInstance();
      this.status = ItemStatus.getDefaultInstance();
      this.name = "";
      this.enabled = false;
      this.timestamp = 0L;
      this.description = "";
   }

   @Override
   public final boolean h() {
      byte isInitialized = this.memoizedIsInitialized;
      if (isInitialized != -1) {
         return isInitialized == 1;
      } else {
         this.memoizedIsInitialized = 1;
         return true;
      }
   }

   @Override
   protected final Object writeReplace() {
      return super.writeReplace();
   }

   @Override
   public final void a(lY output) throws lZ {
      // Fills the size memo first. Fields are written by field number 1 to 6, which means bit 4
      // (name) is checked before bit 2 (status).
      this.i();
      if ((this.bitField0 & 0x1) == 1) {
         output.a(1, this.header);
      }

      if ((this.bitField0 & 0x4) == 4) {
         output.a(2, this.getNameBytes());
      }

      if ((this.bitField0 & 0x8) == 8) {
         output.a(3, this.enabled);
      }

      if ((this.bitField0 & 0x2) == 2) {
         output.a(4, this.status);
      }

      if ((this.bitField0 & 0x10) == 16) {
         output.b(5, this.timestamp);
      }

      if ((this.bitField0 & 0x20) == 32) {
         output.a(6, this.getDescriptionBytes());
      }

   }

   @Override
   public final int i() {
      int size = this.memoizedSerializedSize;
      if (size != -1) {
         return size;
      } else {
         // Sums the same fields in the same order as a(lY). For example, bitField0 = 9 counts only
         // header (field 1) and enabled (field 3).
         size = 0;
         if ((this.bitField0 & 0x1) == 1) {
            size += lY.b(1, this.header);
         }

         if ((this.bitField0 & 0x4) == 4) {
            size += lY.b(2, this.getNameBytes());
         }

         if ((this.bitField0 & 0x8) == 8) {
            size += lY.b(3, this.enabled);
         }

         if ((this.bitField0 & 0x2) == 2) {
            size += lY.b(4, this.status);
         }

         if ((this.bitField0 & 0x10) == 16) {
            size += lY.e(5, this.timestamp);
         }

         if ((this.bitField0 & 0x20) == 32) {
            size += lY.b(6, this.getDescriptionBytes());
         }

         this.memoizedSerializedSize = size;
         return size;
      }
   }

   // Rethrows a checked exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
