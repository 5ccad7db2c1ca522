/*
 * Pairs a product record with a price record as an immutable protobuf message, parsed from a
 * CodedInputStream and serialized back with a cached size. Bit 1 of bitField marks the product as
 * present and bit 2 the price. Both fields start as their types' default instances, so after
 * initFields the getters return a message rather than null when a field is absent. When a field
 * occurs more than once in the input, the later occurrence is merged into the earlier one through
 * the field type's builder.
 */
package unnamed;

import java.io.IOException;

public final class ListEntry extends GeneratedMessage implements MessageOrBuilder
{
   public static Parser PARSER = new ListEntryParserFactory();
   /**
    * Shared empty message whose fields the static block sets to default instances.
    */
   private static final ListEntry DEFAULT_INSTANCE = new ListEntry();
   private byte memoizedIsInitialized = -1;
   private int memoizedSerializedSize = -1;
   /**
    * Presence bits: 1 for product, 2 for price.
    */
   int bitField;
   ProfileRecord product;
   ConfigRecord2 price;

   static {
      DEFAULT_INSTANCE.initFields();
   }

   ListEntry(CodedInputStream input, ExtensionRegistry extensionRegistry) {
      this(input, extensionRegistry, (byte) 0);
   }

   ListEntry(AbstractBuilder builder) {
      this(builder, (byte) 0);
   }

   private ListEntry(AbstractBuilder builder, byte unused) {
   }

   private ListEntry() {
      super((byte) 0);
   }

   public static ListEntry getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   private ListEntry(CodedInputStream input, ExtensionRegistry extensionRegistry, byte unused) {
      super((byte) 0);
      try {
         boolean done = false;
         this.memoizedIsInitialized = -1;
         this.memoizedSerializedSize = -1;
         // Defaults are set first, so fields missing from the input stay default instances.
         this.initFields();

         while(!done) {
            try {
               // keeps the checked catch clauses below valid
               if (false) {
                  throw (InvalidProtocolBufferException) null;
               }
               int tag = input.a();

               // Tag 10 is field 1 and tag 18 is field 2, each length-delimited with wire type 2:
               // 1 shifted left by three is 8, and adding 2 gives 10.
               switch(tag) {
               case 0:
                  done = true;
                  break;
               case 10:
                  ProfileRecordBuilder subBuilder = null;
                  // A second product field is merged into the first rather than replacing it: the
                  // earlier value is taken into a builder, the new one is merged over it, and the
                  // result is kept.
                  if ((this.bitField & 1) == 1) {
                     subBuilder = this.product.toBuilder();
                  }

                  this.product = (ProfileRecord) input.a(
                        ProfileRecord.PARSER, extensionRegistry);
                  if (subBuilder != null) {
                     subBuilder.mergeFrom(this.product);
                     this.product = subBuilder.buildPartial();
                  }

                  // The bit is set after the merge check, so that check only sees whether an
                  // earlier product was read.
                  this.bitField |= 1;
                  break;
               case 18:
                  RecordBuilder2 subBuilder1 = null;
                  if ((this.bitField & 2) == 2) {
                     subBuilder1 = this.price.toBuilder();
                  }

                  this.price = (ConfigRecord2) input.a(
                        ConfigRecord2.PARSER, extensionRegistry);
                  // The same merge is applied to a repeated price field; here the merged value is
                  // produced with build.
                  if (subBuilder1 != null) {
                     subBuilder1.mergeFrom(this.price);
                     this.price = subBuilder1.build();
                  }

                  this.bitField |= 2;
                  break;
               default:
                  if (!this.a(input, tag)) {
                     done = true;
                  }
                  break;
               }
            } catch (InvalidProtocolBufferException e) {
               throw e.a(this);
            } catch (IOException e) {
               // An IOException becomes an InvalidProtocolBufferException built from its message,
               // then is handled like the one above.
               throw new InvalidProtocolBufferException(e.getMessage())
                     .a(this);
            }
         }
      } catch (Throwable undeclared) {
         throw sneakyThrow(undeclared);
      }

   }

   public final boolean hasProduct() {
      return (this.bitField & 1) == 1;
   }

   public final ProfileRecord getProduct() {
      return this.product;
   }

   public final boolean hasPrice() {
      return (this.bitField & 2) == 2;
   }

   public final ConfigRecord2 getPrice() {
      return this.price;
   }

   private void initFields() {
      this.product = ProfileRecord.getDefaultInstance();
      this.price = ConfigRecord2.getDefaultInstance();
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
      // Runs i() first so the size is cached before the nested records are written.
      this.i();
      if ((this.bitField & 1) == 1) {
         output.a(1, this.product);
      }

      if ((this.bitField & 2) == 2) {
         output.a(2, this.price);
      }

   }

   @Override
   public final int i() {
      // Adds the encoded size of each present nested record, for example only the price term when
      // bitField is 2; a total of 0 is cached too.
      int size = this.memoizedSerializedSize;
      if (size != -1) {
         return size;
      } else {
         size = 0;
         if ((this.bitField & 1) == 1) {
            size = size
                  + CodedOutputStream.b(1, this.product);
         }

         if ((this.bitField & 2) == 2) {
            size = size
                  + CodedOutputStream.b(2, this.price);
         }

         this.memoizedSerializedSize = size;
         return size;
      }
   }

   @Override
   protected final Object writeReplace() {
      return super.writeReplace();
   }

   /**
    * Although it is an instance method, the returned builder starts with this message's present
    * fields.
    */
   public final ListEntryBuilder newBuilder() {
      return (new ListEntryBuilder()).mergeFrom(this);
   }

   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
