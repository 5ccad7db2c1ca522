/*
 * Builds CardRecord messages from three optional values with presence bits. build copies title,
 * subtitle and timestamp into the record's merchantName, merchantCode and createdAt fields, along
 * with bits 1, 2 and 4. mergeFrom copies back only the fields the other record marks as present,
 * and parsePartialFrom decodes a record through CardRecord.PARSER and merges it. create, used by
 * clone, c and e, round-trips the builder through build into a fresh builder.
 */
package unnamed;

public final class RecordBuilder3 extends AbstractBuilder implements MessageOrBuilder
{
   /**
    * Bit 1 marks title as set, bit 2 subtitle and bit 4 timestamp.
    */
   private int bitField;
   /**
    * Held as Object, so values copied from a CardRecord keep whatever representation the record
    * stored.
    */
   private Object title = "";
   private Object subtitle = "";
   private long timestamp = -1L;

   @Override
   public final MessageLite a(CodedInputStream input, ExtensionRegistry extensionRegistry) {
      return this.parsePartialFrom(input, extensionRegistry);
   }

   @Override
   public final AbstractBuilder c() {
      return this.create();
   }

   @Override
   public final Object clone() {
      return this.create();
   }

   @Override
   public final AbstractBuilder d() {
      super.d();
      this.title = "";
      this.bitField &= -2;
      this.subtitle = "";
      this.bitField &= -3;
      this.timestamp = -1L;
      // -5 clears bit 4 the way -2 and -3 clear bits 1 and 2, so any bitField ends here with those
      // three bits zero.
      this.bitField &= -5;
      return this;
   }

   @Override
   public final MessageLite e() {
      return this.create();
   }

   @Override
   public final MessageLite2 f() {
      return this.build();
   }

   RecordBuilder3() {
   }

   private RecordBuilder3 create() {
      return (new RecordBuilder3()).mergeFrom(this.build());
   }

   public final CardRecord build() {
      CardRecord result = new CardRecord(this);
      int from_bitField = this.bitField;
      int to_bitField = 0;
      // Values are copied whether or not their bits are set; only the copied bits make them
      // present in the record.
      if ((from_bitField & 1) == 1) {
         to_bitField |= 1;
      }

      result.merchantName = this.title;
      if ((from_bitField & 2) == 2) {
         to_bitField |= 2;
      }

      result.merchantCode = this.subtitle;
      if ((from_bitField & 4) == 4) {
         to_bitField |= 4;
      }

      result.createdAt = this.timestamp;
      result.bitField0 = to_bitField;
      return result;
   }

   /** The same as build: a CardRecord has no required field. */
   public final CardRecord buildPartial() {
      return this.build();
   }

   public final RecordBuilder3 mergeFrom(CardRecord other) {
      // The shared default record is skipped by identity; for any other record, only present
      // fields overwrite builder values.
      if (other != CardRecord.getDefaultInstance()) {
         if (other.hasMerchantName()) {
            this.bitField |= 1;
            this.title = other.merchantName;
         }

         if (other.hasMerchantCode()) {
            this.bitField |= 2;
            this.subtitle = other.merchantCode;
         }

         if (other.hasCreatedAt()) {
            long value = other.getCreatedAt();
            this.bitField |= 4;
            this.timestamp = value;
         }
      }

      return this;
   }

   @Override
   public final boolean h() {
      return true;
   }

   private RecordBuilder3 parsePartialFrom(CodedInputStream input, ExtensionRegistry extensionRegistry) {
      CardRecord parsedMessage = null;

      try {
         // keeps the checked catch clause below valid
         if (false) {
            throw (InvalidProtocolBufferException) null;
         }
         parsedMessage = (CardRecord) CardRecord.PARSER.a(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
         // A record taken from the exception is kept, so the finally block merges it before the
         // exception propagates.
         parsedMessage = (CardRecord) e.a();
         throw sneakyThrow(e);
      } finally {
         if (parsedMessage != null) {
            this.mergeFrom(parsedMessage);
         }

      }

      return this;
   }

   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
