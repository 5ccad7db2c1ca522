/*
 * Builds Summary messages from four fields: a nested CardRecord options, a nested ItemStatus
 * metadata and two string-like values, title and summary. build copies them into Summary's stamp,
 * tag, label and note. mergeFrom folds in the set fields of a Summary: nested messages are merged
 * into ones already held, and the strings are replaced. a(lX, ma) parses a Summary with
 * Summary.PARSER and merges it. c(), clone() and e() copy through build, and d() resets all four
 * fields and bits.
 */
package unnamed;

public final class ProfileBuilder2 extends AbstractBuilder implements ml {
   /**
    * Bits are 1 options, 2 metadata, 4 title and 8 summary.
    */
   private int bitField0;

   /**
    * Starts as the default instance, which mergeFrom treats as nothing to merge into.
    */
   private CardRecord options = CardRecord.getDefaultInstance();

   private ItemStatus metadata = ItemStatus.getDefaultInstance();

   private Object title = "";

   private Object summary = "";

   @Override
   public final lT a(lX input, ma registry) {
      return mergeFromStream(input, registry);
   }

   @Override
   public final mc c() {
      return newCopy();
   }

   @Override
   public final Object clone() {
      return newCopy();
   }

   @Override
   public final mc d() {
      super.d();
      this.options = CardRecord.getDefaultInstance();
      this.bitField0 &= -2;
      this.metadata = ItemStatus.getDefaultInstance();
      this.bitField0 &= -3;
      this.title = "";
      this.bitField0 &= -5;
      this.summary = "";
      this.bitField0 &= -9;
      return this;
   }

   @Override
   public final lT e() {
      return newCopy();
   }

   @Override
   public final mj f() {
      return build();
   }

   ProfileBuilder2() {
   }

   static ProfileBuilder2 newBuilder() {
      return new ProfileBuilder2();
   }

   private ProfileBuilder2 newCopy() {
      return new ProfileBuilder2().mergeFrom(build());
   }

   public final Summary build() {
      // All four values are copied whatever the bits, and bits 1 to 8 pass through unchanged. So
      // bitField0 = 6 gives a Summary with tag and label set.
      Summary result = new Summary(this);
      int bitField0_ = this.bitField0;
      int to_bitField0_ = 0;
      if ((bitField0_ & 0x1) == 1) {
         to_bitField0_ |= 1;
      }

      result.stamp = this.options;
      if ((bitField0_ & 0x2) == 2) {
         to_bitField0_ |= 2;
      }

      result.tag = this.metadata;
      if ((bitField0_ & 0x4) == 4) {
         to_bitField0_ |= 4;
      }

      result.label = this.title;
      if ((bitField0_ & 0x8) == 8) {
         to_bitField0_ |= 8;
      }

      result.note = this.summary;
      result.bitField = to_bitField0_;
      return result;
   }

   public final ProfileBuilder2 mergeFrom(Summary description) {
      // Merging the shared default Summary does nothing.
      if (description != Summary.getDefaultInstance()) {
         if (description.hasStamp()) {
            CardRecord other = description.getStamp();
            // A held options value is merged with the incoming one only when its bit is set and it
            // is not the default instance. Otherwise the incoming object replaces it outright.
            if ((this.bitField0 & 0x1) == 1 && this.options != CardRecord.getDefaultInstance()) {
               this.options = CardRecord.newBuilder(this.options).mergeFrom(other).build();
            } else {
               this.options = other;
            }

            this.bitField0 |= 1;
         }

         if (description.hasTag()) {
            ItemStatus other = description.getTag();
            if ((this.bitField0 & 0x2) == 2 && this.metadata != ItemStatus.getDefaultInstance()) {
               // metadata is merged with buildPartial, whereas options uses build.
               this.metadata = ItemStatus.newBuilder(this.metadata).mergeFrom(other).buildPartial();
            } else {
               this.metadata = other;
            }

            this.bitField0 |= 2;
         }

         if (description.hasLabel()) {
            this.bitField0 |= 4;
            // The raw field value, String or lV, is taken over and replaces any earlier value.
            this.title = description.label;
         }

         if (description.hasNote()) {
            this.bitField0 |= 8;
            this.summary = description.note;
         }
      }

      return this;
   }

   @Override
   public final boolean h() {
      return true;
   }

   private ProfileBuilder2 mergeFromStream(lX input, ma extensionRegistry) {
      try {
         Summary parsedMessage = null;
         try {
            // A parse failure still merges the partial Summary from e.a() in the finally block,
            // then rethrows.
            parsedMessage = (Summary)Summary.PARSER.a(input, extensionRegistry);
         } catch (me e) {
            parsedMessage = (Summary)e.a();
            throw e;
         } finally {
            if (parsedMessage != null) {
               this.mergeFrom(parsedMessage);
            }

         }

         return this;
      } catch (Throwable t) {
         throw sneakyThrow(t);
      }
   }

   // Rethrows a checked exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
