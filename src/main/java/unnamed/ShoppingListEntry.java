/*
 * Holds a card record and a text value as an immutable protobuf message, decoded from a
 * CodedInputStream and serialized with a cached size. Bit 1 of bitField marks the card as present
 * and bit 2 the value. The value is kept as an Object, so it can stay a String until it is first
 * encoded. getValueBytes then converts it once and stores the bytes back, so serialization and
 * size computation reuse them.
 */
package unnamed;

import java.io.IOException;

public final class ShoppingListEntry extends GeneratedMessage implements MessageOrBuilder
{
   public static Parser PARSER = new ShoppingListEntryParserFactory();
   /**
    * Shared empty message; the static block gives it a default card and an empty value.
    */
   private static final ShoppingListEntry DEFAULT_INSTANCE = new ShoppingListEntry();
   private byte memoizedIsInitialized = -1;
   private int memoizedSerializedSize = -1;
   private CardRecord card;
   private int bitField;
   /**
    * Either a String or a ByteString; getValueBytes replaces a String with its ByteString on first
    * use.
    */
   private Object value;

   static {
      DEFAULT_INSTANCE.initFields();
   }

   ShoppingListEntry(CodedInputStream input, ExtensionRegistry extensionRegistry) {
      this(input, extensionRegistry, (byte) 0);
   }

   private ShoppingListEntry() {
      super((byte) 0);
      this.memoizedIsInitialized = -1;
      this.memoizedSerializedSize = -1;
   }

   private ShoppingListEntry(CodedInputStream input, ExtensionRegistry extensionRegistry, byte unused) {
      super((byte) 0);
      try {
         boolean done = false;
         this.memoizedIsInitialized = -1;
         this.memoizedSerializedSize = -1;
         this.initFields();

         while(!done) {
            try {
               // keeps the checked catch clauses below valid
               if (false) {
                  throw (InvalidProtocolBufferException) null;
               }
               int tag = input.a();

               // Tag 10 is field 1 and tag 18 is field 2, both length-delimited; tag 0 ends the
               // loop.
               switch(tag) {
               case 0:
                  done = true;
                  break;
               case 10:
                  RecordBuilder3 subBuilder = null;
                  // A repeated card field is merged over the earlier card through its builder
                  // instead of replacing it.
                  if ((this.bitField & 1) == 1) {
                     subBuilder = this.card.toBuilder();
                  }

                  this.card = (CardRecord) input.a(CardRecord.PARSER, extensionRegistry);
                  if (subBuilder != null) {
                     subBuilder.mergeFrom(this.card);
                     this.card = subBuilder.build();
                  }

                  // Bit 1 is set only after the merge check, so that check sees only whether an
                  // earlier card was read.
                  this.bitField |= 1;
                  break;
               case 18:
                  this.bitField |= 2;
                  // A repeated value field overwrites the earlier one.
                  this.value = input.i();
                  break;
               default:
                  // Unlisted tags go to the inherited a(input, tag); a false result ends the loop
                  // as tag 0 does.
                  if (!this.a(input, tag)) {
                     done = true;
                  }
                  break;
               }
            } catch (InvalidProtocolBufferException e) {
               throw e.a(this);
            } catch (IOException e) {
               // An IOException becomes an InvalidProtocolBufferException built from its message.
               throw (new InvalidProtocolBufferException(e.getMessage())).a(this);
            }
         }
      } catch (Throwable undeclared) {
         throw sneakyThrow(undeclared);
      }

   }

   private ByteString getValueBytes() {
      Object ref = this.value;
      ByteString bytes;
      // Converts at most once: after the first call the field holds a ByteString, and later calls
      // only cast it.
      if (ref instanceof String) {
         bytes = ByteString.a((String)ref);
         this.value = bytes;
      } else {
         bytes = (ByteString)ref;
      }

      return bytes;
   }

   private void initFields() {
      this.card = CardRecord.getDefaultInstance();
      this.value = "";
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
      // Running i() first caches the size and converts the value to bytes before writing.
      this.i();
      if ((this.bitField & 1) == 1) {
         output.a(1, this.card);
      }

      if ((this.bitField & 2) == 2) {
         output.a(2, this.getValueBytes());
      }

   }

   @Override
   public final int i() {
      // Sums the present fields' encoded sizes once; for example, with bitField 2 only the value
      // term counts, and a total of 0 is cached as well.
      int size = this.memoizedSerializedSize;
      if (size != -1) {
         return size;
      } else {
         size = 0;
         if ((this.bitField & 1) == 1) {
            size = size + CodedOutputStream.b(1, this.card);
         }

         if ((this.bitField & 2) == 2) {
            size = size + CodedOutputStream.b(2, this.getValueBytes());
         }

         this.memoizedSerializedSize = size;
         return size;
      }
   }

   @Override
   protected final Object writeReplace() {
      return super.writeReplace();
   }

   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
