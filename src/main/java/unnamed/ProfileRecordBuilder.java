/*
 * Accumulates ProfileRecord fields with its own presence bits, laid out as in ProfileRecord, and
 * turns them into a record with buildPartial. Fields change through mergeFrom from a record or
 * parseFrom from a stream, which parses a record and merges it, and clear resets them. Every clone
 * variant snapshots the current state with buildPartial and merges that into a fresh builder.
 */
package unnamed;

public final class ProfileRecordBuilder extends AbstractBuilder implements MessageOrBuilder {

   /**
    * Same layout as ProfileRecord.bitField0, so buildPartial can carry each bit across unchanged.
    */
   private int bitField0;
   private CardRecord header = CardRecord.getDefaultInstance();
   private ItemStatus extra = ItemStatus.getDefaultInstance();
   private ConfigRecord2 config = ConfigRecord2.getDefaultInstance();
   private Object label = "";
   private Object tag = "";
   private Object summary = "";
   private CardRecord meta = CardRecord.getDefaultInstance();
   private long timestamp;


   /**
    * Parses a ProfileRecord from the stream, merges it into this builder and returns the builder.
    */
   public final MessageLite mergeFromInput(CodedInputStream input, ExtensionRegistry extensionRegistry) {
      return this.parseFrom(input, extensionRegistry);
   }

   public final AbstractBuilder cloneBuilder() {
      return this.copyBuilder();
   }

   @Override
   public final Object clone() {
      return this.copyBuilder();
   }

   @Override
   public final AbstractBuilder clear() {
      // Each &= clears one bit: -2 is ~1 (header), -3 is ~2 (extra), -5 is ~4 (config), up to
      // -129, which is ~128 (timestamp).
      super.clear();
      this.header = CardRecord.getDefaultInstance();
      this.bitField0 &= -2;
      this.extra = ItemStatus.getDefaultInstance();
      this.bitField0 &= -3;
      this.config = ConfigRecord2.getDefaultInstance();
      this.bitField0 &= -5;
      this.label = "";
      this.bitField0 &= -9;
      this.tag = "";
      this.bitField0 &= -17;
      this.summary = "";
      this.bitField0 &= -33;
      this.meta = CardRecord.getDefaultInstance();
      this.bitField0 &= -65;
      this.timestamp = 0L;
      this.bitField0 &= -129;
      return this;
   }

   @Override
   public final MessageLite cloneLiteBuilder() {
      return this.copyBuilder();
   }

   @Override
   public final MessageLite2 buildPartialMessage() {
      return this.buildPartial();
   }

   ProfileRecordBuilder() {}

   /**
    * A fresh builder has no bits set, so mergeFrom assigns each present field instead of merging
    * it, leaving the copy with the same values.
    */
   private ProfileRecordBuilder copyBuilder() {
      return (new ProfileRecordBuilder()).mergeFrom(this.buildPartial());
   }

   public final ProfileRecord buildPartial() {
      // Every value is copied regardless of its bit; only set bits reach the result, so an unset
      // field carries the builder's value but reads as absent.
      ProfileRecord result = new ProfileRecord(this);
      int from_bitField0 = this.bitField0;
      int to_bitField0 = 0;
      if((from_bitField0 & 1) == 1) {
         // The same as setting to_bitField0 to 1.
         to_bitField0 = 0 | 1;
      }

      // Plain assignment: record and builder share the same nested message and text objects.
      result.header = this.header;
      if((from_bitField0 & 2) == 2) {
         to_bitField0 |= 2;
      }

      result.extra = this.extra;
      if((from_bitField0 & 4) == 4) {
         to_bitField0 |= 4;
      }

      result.config = this.config;
      if((from_bitField0 & 8) == 8) {
         to_bitField0 |= 8;
      }

      result.label = this.label;
      if((from_bitField0 & 16) == 16) {
         to_bitField0 |= 16;
      }

      result.tag = this.tag;
      if((from_bitField0 & 32) == 32) {
         to_bitField0 |= 32;
      }

      result.summary = this.summary;
      if((from_bitField0 & 64) == 64) {
         to_bitField0 |= 64;
      }

      result.meta = this.meta;
      if((from_bitField0 & 128) == 128) {
         to_bitField0 |= 128;
      }

      result.timestamp = this.timestamp;
      result.bitField0 = to_bitField0;
      return result;
   }

   public final ProfileRecordBuilder mergeFrom(ProfileRecord other) {
      // Identity check: the shared default record is skipped, while any other record goes through
      // the per-field checks.
      if(other != ProfileRecord.getDefaultInstance()) {
         if(other.hasHeader()) {
            CardRecord header = other.getHeader();
            // Merges only when this builder already holds a set, non-default header; otherwise the
            // incoming one simply replaces it. Extra, config and meta follow the same rule.
            if((this.bitField0 & 1) == 1 && this.header != CardRecord.getDefaultInstance()) {
               this.header = CardRecord.newBuilder(this.header).mergeFrom(header).buildPartial();
            } else {
               this.header = header;
            }

            this.bitField0 |= 1;
         }

         if(other.hasExtra()) {
            ItemStatus extra = other.getExtra();
            if((this.bitField0 & 2) == 2 && this.extra != ItemStatus.getDefaultInstance()) {
               this.extra = ItemStatus.newBuilder(this.extra).mergeFrom(extra).buildPartial();
            } else {
               this.extra = extra;
            }

            this.bitField0 |= 2;
         }

         if(other.hasConfig()) {
            ConfigRecord2 config = other.getConfig();
            if((this.bitField0 & 4) == 4 && this.config != ConfigRecord2.getDefaultInstance()) {
               // config is finished with build, while the other nested fields use buildPartial.
               this.config = ConfigRecord2.newBuilder(this.config).mergeFrom(config).build();
            } else {
               this.config = config;
            }

            this.bitField0 |= 4;
         }

         if(other.hasLabel()) {
            this.bitField0 |= 8;
            // Copies the stored object, String or ByteString, without conversion.
            this.label = other.label;
         }

         if(other.hasTag()) {
            this.bitField0 |= 16;
            this.tag = other.tag;
         }

         if(other.hasSummary()) {
            this.bitField0 |= 32;
            this.summary = other.summary;
         }

         if(other.hasMeta()) {
            CardRecord meta = other.getMeta();
            if((this.bitField0 & 64) == 64 && this.meta != CardRecord.getDefaultInstance()) {
               this.meta = CardRecord.newBuilder(this.meta).mergeFrom(meta).buildPartial();
            } else {
               this.meta = meta;
            }

            this.bitField0 |= 64;
         }

         if(other.hasTimestamp()) {
            long value = other.getTimestamp();
            this.bitField0 |= 128;
            this.timestamp = value;
         }

         return this;
      } else {
         return this;
      }
   }

   @Override
   public final boolean isInitialized() {
      return true;
   }

   /**
    * On a parse error the partial record taken from the exception is merged in the finally block
    * before the error is rethrown, so fields read before the failure stay in this builder.
    */
   private ProfileRecordBuilder parseFrom(CodedInputStream input, ExtensionRegistry extensionRegistry) {
      try {
         ProfileRecord parsedMessage = null;

         ProfileRecord parsedMessage1;
         try {
            parsedMessage1 = (ProfileRecord)ProfileRecord.PARSER.parsePartialFrom(input, extensionRegistry);
         } catch (InvalidProtocolBufferException e) {
            parsedMessage = (ProfileRecord)e.getUnfinishedMessage();
            throw e;
         } finally {
            if(parsedMessage != null) {
               this.mergeFrom(parsedMessage);
            }

         }

         // Reached only after parsePartialFrom returned without throwing.
         if(parsedMessage1 != null) {
            this.mergeFrom(parsedMessage1);
         }

         return this;
      } catch (Throwable e) {
         // Rethrows the original exception without declaring it.
         throw sneakyThrow(e);
      }
   }

   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable e) throws T {
      throw (T)e;
   }
}
