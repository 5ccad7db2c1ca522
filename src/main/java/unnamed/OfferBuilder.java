/*
 * Accumulates offer fields and produces Offer instances from them. Each setter null-checks its
 * value, stores it and sets the matching bit in bitField0_, and buildPartialOffer copies every
 * value plus those bits into a new Offer. mergeFrom goes the other way, copying only the fields an
 * Offer marks present; copy() uses it, and so does parseFrom, which merges whatever the parser
 * produced even when parsing fails. d() returns the builder to its starting state.
 */
package unnamed;

public final class OfferBuilder extends mc implements ml
{
   /**
    * Merges the parsed stream into this builder and returns this builder.
    */
   @Override
   public final lT a(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
   {
      return parseFrom(input, extensionRegistry);
   }

   /**
    * Same bit layout as Offer.bitField0_, so buildPartialOffer carries the bits across one for
    * one.
    */
   private int bitField0_;
   private boolean available_;
   /**
    * These starting values match Offer.initFields, so a field never set builds to the same value
    * an unread field parses to.
    */
   private Object note_ = "";
   private Object reason_ = "";
   private OfferType2 offerType_ = OfferType2.OFFER;
   private Object label_ = "";
   private Object url_ = "";
   private Object trackingId_ = "";

   /**
    * c(), clone() and e() each return a separate builder made by copy().
    */
   @Override
   public final mc c()
   {
      return copy();
   }

   @Override
   public final Object clone()
   {
      return copy();
   }

   @Override
   public final mc d()
   {
      // The superclass reset runs first; then each field returns to its initFields default and its
      // bit is cleared.
      super.d();
      available_ = false;
      bitField0_ = bitField0_ & (~0x00000001);

      note_ = "";
      bitField0_ = bitField0_ & (~0x00000002);
      reason_ = "";
      bitField0_ = bitField0_ & (~0x00000004);
      offerType_ = OfferType2.OFFER;
      bitField0_ = bitField0_ & (~0x00000008);
      label_ = "";
      bitField0_ = bitField0_ & (~0x00000010);
      url_ = "";
      bitField0_ = bitField0_ & (~0x00000020);
      trackingId_ = "";
      bitField0_ = bitField0_ & (~0x00000040);
      return this;
   }

   @Override
   public final lT e()
   {
      return copy();
   }

   @Override
   public final mj f()
   {
      // Returns the result without the h() check that build() applies.
      return buildPartialOffer();
   }

   OfferBuilder()
   {
   }

   private OfferBuilder copy()
   {
      // Builds a partial Offer and merges it into a new builder, so the copy starts with the same
      // values and bits.
      return new OfferBuilder().mergeFrom(buildPartialOffer());
   }

   public final Offer build()
   {
      Offer result = buildPartialOffer();
      // A result whose h() is false makes build() throw whatever the inherited a(result) returns.
      if (!result.h())
      {
         throw a(result);
      }
      return result;
   }
   private Offer buildPartialOffer()
   {
      Offer result = new Offer(this);
      int from_bitField0_ = bitField0_;
      int to_bitField0_ = 0;
      // Every value is copied whether set or not, but only set bits pass to the result: after
      // setNote and setUrl the bits are 0x2 | 0x20 = 0x22, so only fields 2 and 6 are written and
      // the rest hold defaults.
      if ((from_bitField0_ & 0x00000001) == 0x00000001)
      {
         to_bitField0_ |= 0x00000001;
      }
      result.available = available_;
      if ((from_bitField0_ & 0x00000002) == 0x00000002)
      {
         to_bitField0_ |= 0x00000002;
      }
      result.note = note_;
      if ((from_bitField0_ & 0x00000004) == 0x00000004)
      {
         to_bitField0_ |= 0x00000004;
      }
      result.reason = reason_;
      if ((from_bitField0_ & 0x00000008) == 0x00000008)
      {
         to_bitField0_ |= 0x00000008;
      }
      result.offerType = offerType_;
      if ((from_bitField0_ & 0x00000010) == 0x00000010)
      {
         to_bitField0_ |= 0x00000010;
      }
      result.label = label_;
      if ((from_bitField0_ & 0x00000020) == 0x00000020)
      {
         to_bitField0_ |= 0x00000020;
      }
      result.url = url_;
      if ((from_bitField0_ & 0x00000040) == 0x00000040)
      {
         to_bitField0_ |= 0x00000040;
      }
      result.trackingId = trackingId_;
      result.bitField0_ = to_bitField0_;
      return result;
   }

   private OfferBuilder mergeFrom(Offer other)
   {
      // The shared default instance returns at once; any other Offer with no bits set passes every
      // check and changes nothing.
      if (other == Offer.getDefaultInstance())
      {
         return this;
      }
      if (other.hasAvailable())
      {
         setAvailable(other.getAvailable());
      }
      // String fields are assigned directly instead of through the setters, which keeps a
      // ByteString form and skips the String-only null check.
      if (other.hasNote())
      {
         bitField0_ = bitField0_ | 0x00000002;
         note_ = other.note;
      }
      if (other.hasReason())
      {
         bitField0_ = bitField0_ | 0x00000004;
         reason_ = other.reason;
      }
      if (other.hasOfferType())
      {
         setOfferType(other.getOfferType());
      }
      if (other.hasLabel())
      {
         bitField0_ = bitField0_ | 0x00000010;
         label_ = other.label;
      }
      if (other.hasUrl())
      {
         bitField0_ = bitField0_ | 0x00000020;
         url_ = other.url;
      }
      if (other.hasTrackingId())
      {
         bitField0_ = bitField0_ | 0x00000040;
         trackingId_ = other.trackingId;
      }
      return this;
   }

   @Override
   public final boolean h()
   {
      // The builder reports true unconditionally.
      return true;
   }

   /**
    * On failure the exception's a() result is cast to Offer, merged in the finally block if not
    * null, and the exception then propagates unchecked; on success the parsed Offer is merged and
    * the builder returned.
    */
   private OfferBuilder parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
   {
      Offer parsedMessage = null;
      try {
         parsedMessage = (Offer) Offer.PARSER.a(input, extensionRegistry);
      }
      catch (InvalidProtocolBufferException e)
      {
         parsedMessage = (Offer) e.a();
         throw sneakyThrow(e);
      }
      finally
      {
         if (parsedMessage != null)
         {
            mergeFrom(parsedMessage);
         }
      }
      return this;
   }

   /**
    * A false value still sets bit 0x1, so it is written as an explicit false.
    */
   public final OfferBuilder setAvailable(boolean value)
   {
      bitField0_ |= 0x1;
      available_ = value;
      return this;
   }

   public final OfferBuilder setNote(String value)
   {
      // A null argument throws before the bit or the field changes, here and in each later String
      // or enum setter.
      if (value == null)
      {
         throw new NullPointerException();
      }
      bitField0_ |= 0x2;
      note_ = value;
      return this;
   }

   public final OfferBuilder setReason(String value)
   {
      if (value == null)
      {
         throw new NullPointerException();
      }
      bitField0_ |= 0x4;
      reason_ = value;
      return this;
   }

   public final OfferBuilder setOfferType(OfferType2 value)
   {
      if (value == null)
      {
         throw new NullPointerException();
      }
      bitField0_ |= 0x8;
      offerType_ = value;
      return this;
   }

   public final OfferBuilder setLabel(String value)
   {
      if (value == null)
      {
         throw new NullPointerException();
      }
      bitField0_ |= 0x10;
      label_ = value;
      return this;
   }

   public final OfferBuilder setUrl(String value)
   {
      if (value == null)
      {
         throw new NullPointerException();
      }
      bitField0_ |= 0x20;
      url_ = value;
      return this;
   }

   public final OfferBuilder setTrackingId(String value)
   {
      if (value == null)
      {
         throw new NullPointerException();
      }
      bitField0_ |= 0x40;
      trackingId_ = value;
      return this;
   }

   // Rethrows a checked exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
   {
      throw (T) thrown;
   }
}
