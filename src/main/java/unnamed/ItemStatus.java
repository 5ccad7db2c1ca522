/*
 * Holds an item's visibility and a timestamp as an immutable protobuf message. It is parsed field
 * by field from a CodedInputStream, or filled by ItemStatusBuilder.buildPartial, which writes its
 * package-private fields directly. Bit 1 of bitField marks visibility as present and bit 2 the
 * timestamp; the has methods read these bits, and serialization writes only marked fields. Absent
 * fields keep the initFields defaults, VISIBLE and -1, and the encoded size is computed once and
 * cached.
 */
package unnamed;

import java.io.IOException;

public final class ItemStatus extends GeneratedMessage implements MessageOrBuilder
{
   public static Parser PARSER = new ItemStatusParserFactory();
   /**
    * Shared empty message; the static block gives it the defaults, and ItemStatusBuilder.mergeFrom
    * recognizes it by identity as nothing to merge.
    */
   private static final ItemStatus DEFAULT_INSTANCE = new ItemStatus();
   /**
    * -1 means not yet checked; h() stores 1 on its first call.
    */
   private byte memoizedIsInitialized = -1;
   /**
    * -1 means not yet computed; i() caches the byte count here, so a message with no present
    * fields caches 0 and is not recomputed.
    */
   private int memoizedSerializedSize = -1;
   /**
    * Presence bits: 1 for visibility, 2 for timestamp.
    */
   int bitField;
   Visibility visibility;
   long timestamp;

   static {
      DEFAULT_INSTANCE.initFields();
   }

   ItemStatus(CodedInputStream input, ExtensionRegistry extensionRegistry) {
      this(input, extensionRegistry, (byte) 0);
   }

   ItemStatus(AbstractBuilder builder) {
      this(builder, (byte) 0);
   }

   private ItemStatus(AbstractBuilder builder, byte unused) {
   }

   private ItemStatus() {
      super((byte) 0);
      this.memoizedIsInitialized = -1;
      this.memoizedSerializedSize = -1;
   }

   public static ItemStatus getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   private ItemStatus(CodedInputStream input, ExtensionRegistry extensionRegistry, byte unused) {
      super((byte) 0);
      try {
         boolean done = false;
         this.memoizedIsInitialized = -1;
         this.memoizedSerializedSize = -1;
         // Defaults are set before reading, so fields absent from the input keep VISIBLE and -1.
         this.initFields();

         while(!done) {
            try {
               // keeps the checked catch clauses below valid
               if (false) {
                  throw (InvalidProtocolBufferException) null;
               }
               int tag = input.a();

               // Tags follow the protobuf wire format, field number shifted left by three plus
               // wire type: 8 is field 1 as a varint, 16 is field 2 as a varint, and 0 marks the
               // end of input.
               switch(tag) {
               case 0:
                  done = true;
                  break;
               case 8:
                  int rawValue = input.k();
                  Visibility value = Visibility.forNumber(rawValue);
                  // A number forNumber does not know, say 7, yields null; the field is then
                  // dropped, hasVisibility stays false and the default is kept.
                  if (value != null) {
                     this.bitField |= 1;
                     this.visibility = value;
                  }
                  break;
               case 16:
                  this.bitField |= 2;
                  // A repeated field 2 overwrites the earlier timestamp, so the last one read
                  // wins.
                  this.timestamp = input.e();
                  break;
               default:
                  // Tags other than those listed go to the inherited a(input, tag); when it
                  // returns false the loop ends as it does for tag 0.
                  if (!this.a(input, tag)) {
                     done = true;
                  }
                  break;
               }
            } catch (InvalidProtocolBufferException e) {
               throw e.a(this);
            } catch (IOException e) {
               // An IOException is turned into an InvalidProtocolBufferException built from its
               // message, then handled like the one above.
               throw (new InvalidProtocolBufferException(e.getMessage())).a(this);
            }
         }
      } catch (Throwable undeclared) {
         throw sneakyThrow(undeclared);
      }

   }

   public final boolean hasVisibility() {
      return (this.bitField & 1) == 1;
   }

   public final Visibility getVisibility() {
      return this.visibility;
   }

   public final boolean hasTimestamp() {
      return (this.bitField & 2) == 2;
   }

   public final long getTimestamp() {
      return this.timestamp;
   }

   private void initFields() {
      this.visibility = Visibility.VISIBLE;
      this.timestamp = -1L;
   }

   @Override
   public final boolean h() {
      // No field is required, so the first call records 1 and every call returns true.
      byte isInitialized = this.memoizedIsInitialized;
      boolean result;
      if (isInitialized != -1) {
         result = isInitialized == 1;
      } else {
         this.memoizedIsInitialized = 1;
         result = true;
      }

      return result;
   }

   @Override
   public final void a(final CodedOutputStream output) throws WriteException {
      // Computes and caches the size before any field is written.
      this.i();
      if ((this.bitField & 1) == 1) {
         output.c(1, this.visibility.getNumber());
      }

      if ((this.bitField & 2) == 2) {
         output.b(2, this.timestamp);
      }

   }

   @Override
   public final int i() {
      // Sums the encoded size of each present field; for example, with only bit 2 set just the
      // timestamp term is added.
      int size = this.memoizedSerializedSize;
      if (size != -1) {
         return size;
      } else {
         size = 0;
         if ((this.bitField & 1) == 1) {
            size = size + CodedOutputStream.f(1, this.visibility.getNumber());
         }

         if ((this.bitField & 2) == 2) {
            size = size + CodedOutputStream.e(2, this.timestamp);
         }

         this.memoizedSerializedSize = size;
         return size;
      }
   }

   @Override
   protected final Object writeReplace() {
      return super.writeReplace();
   }

   public static ItemStatusBuilder newBuilder() {
      return new ItemStatusBuilder();
   }

   public static ItemStatusBuilder newBuilder(ItemStatus prototype) {
      // The new builder receives only the prototype's fields whose presence bit is set; the rest
      // stay at builder defaults.
      return (new ItemStatusBuilder()).mergeFrom(prototype);
   }

   public final ItemStatusBuilder toBuilder() {
      return (new ItemStatusBuilder()).mergeFrom(this);
   }

   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
