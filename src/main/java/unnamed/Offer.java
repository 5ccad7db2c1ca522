/*
 * Holds one offer message of seven optional fields and converts it to and from the protocol buffer
 * wire format. Instances come from two paths: the parsing constructor, reached through
 * OfferParser, which reads tags into fields and sets bits in bitField0_, and OfferBuilder, which
 * constructs an Offer and then assigns the package-private fields and bits directly. The has
 * methods, i() and the writer a(output) all key off the same bits, so only fields marked present
 * are sized and written. String fields hold either String or ByteString, and the bytes helpers
 * cache the encoded form.
 */
package unnamed;

import java.io.IOException;

public final class Offer extends mb implements ml
{
   public static Parser PARSER = new OfferParser();
   /**
    * Given defaults in the static block; OfferBuilder.mergeFrom compares against this instance by
    * identity and returns without merging.
    */
   private static final Offer DEFAULT_INSTANCE = new Offer();
   private byte memoizedIsInitialized = -1;
   private int memoizedSize = -1;

   static
   {
      DEFAULT_INSTANCE.initFields();
   }

   Offer(CodedInputStream input, ExtensionRegistryLite registry)
   {
      this(input, registry, (byte) 0);
   }

   /**
    * Used by OfferBuilder.buildPartialOffer, which fills the fields and bits after construction.
    */
   Offer(mc builder)
   {
      this(builder, (byte) 0);
   }

   private Offer(mc builder, byte unused) {}

   private Offer()
   {
      super((byte) 0);
   }

   public static Offer getDefaultInstance()
   {
      return DEFAULT_INSTANCE;
   }

   private Offer(CodedInputStream input, ExtensionRegistryLite registry, byte unused) {
      super((byte) 0);
      // Defaults go in first, so fields missing from the input keep them instead of null.
      initFields();

      boolean done = true;

      while (done)
      {
         try
         {
            int tag = input.a();

            // Tags follow field << 3 | wire type: 8 = 1 << 3 | 0 is available as a varint, 32 = 4
            // << 3 | 0 is offerType, and 18, 26, 42, 50 and 58 are fields 2, 3, 5, 6 and 7
            // length-delimited.
            switch(tag)
            {
               case 0:
                  done = false;
                  break;
               case 8:
                  bitField0_ |= 0x1;
                  available = input.h();
                  break;
               case 18:
                  bitField0_ |= 0x2;
                  note = input.i();
                  break;
               case 26:
                  bitField0_ |= 0x4;
                  reason = input.i();
                  break;
               case 32:
                  // A number forNumber rejects leaves bit 0x8 clear and offerType at OFFER.
                  OfferType2 value = OfferType2.forNumber(input.k());
                  if (value != null)
                  {
                     bitField0_ |= 0x8;
                     offerType = value;
                  }
                  break;
               case 42:
                  bitField0_ |= 0x10;
                  label = input.i();
                  break;
               case 50:
                  bitField0_ |= 0x20;
                  url = input.i();
                  break;
               case 58:
                  bitField0_ |= 0x40;
                  trackingId = input.i();
                  break;
               default:
                  // Unmatched tags go to the inherited a(input, tag); a false result ends the
                  // loop.
                  if (!a(input, tag))
                  {
                     done = false;
                  }
                  break;
            }
         }
         catch (InvalidProtocolBufferException e)
         {
            // Parse errors leave unchecked after e.a(this); I/O errors are wrapped with their
            // message first.
            throw sneakyThrow(e.a(this));
         }
         catch (IOException e)
         {
            throw sneakyThrow(new InvalidProtocolBufferException(e.getMessage()).a(this));
         }
      }
   }

   /**
    * Presence bits that OfferBuilder also writes directly: 0x1 available, 0x2 note, 0x4 reason,
    * 0x8 offerType, 0x10 label, 0x20 url, 0x40 trackingId.
    */
   int bitField0_;
   /**
    * Package-private like the other field values below, so OfferBuilder assigns them without
    * setters.
    */
   boolean available;

   public final boolean hasAvailable()
   {
      return (bitField0_ & 0x1) == 1;
   }

   public final boolean getAvailable()
   {
      return available;
   }

   /**
    * Holds a String or a ByteString; OfferBuilder.mergeFrom copies whichever form is present.
    */
   Object note;

   public final boolean hasNote()
   {
      return (bitField0_ & 0x2) == 2;
   }

   /**
    * Encodes a String once via ByteString.a and stores the bytes back; only the size and write
    * passes call it, and the other bytes helpers follow the same pattern.
    */
   private ByteString noteBytes()
   {
      Object ref = note;
      if (ref instanceof String)
      {
         ByteString b = ByteString.a((String) ref);
         note = b;
         return b;
      }
      else
      {
         return (ByteString) ref;
      }
   }

   Object reason;

   public final boolean hasReason()
   {
      return (bitField0_ & 0x4) == 4;
   }

   private ByteString reasonBytes()
   {
      Object ref = reason;
      if (ref instanceof String)
      {
         ByteString b = ByteString.a((String) ref);
         reason = b;
         return b;
      }
      else
      {
         return (ByteString) ref;
      }
   }

   OfferType2 offerType;

   public final boolean hasOfferType()
   {
      return (bitField0_ & 0x8) == 8;
   }

   public final OfferType2 getOfferType()
   {
      return offerType;
   }

   Object label;

   public final boolean hasLabel()
   {
      return (bitField0_ & 0x10) == 16;
   }

   private ByteString labelBytes()
   {
      Object ref = label;
      if (ref instanceof String)
      {
         ByteString b = ByteString.a((String) ref);
         label = b;
         return b;
      }
      else
      {
         return (ByteString) ref;
      }
   }

   Object url;

   public final boolean hasUrl()
   {
      return (bitField0_ & 0x20) == 32;
   }

   /**
    * Decodes with toStringUtf8 and caches the String only when the bytes are valid UTF-8; invalid
    * bytes stay in place and are decoded again on every call.
    */
   public final String getUrl()
   {
      Object ref = url;
      if (ref instanceof String)
      {
         return (String) ref;
      }
      ByteString bytes = (ByteString) ref;
      String s = bytes.toStringUtf8();
      if (bytes.isValidUtf8())
      {
         url = s;
      }
      return s;
   }

   private ByteString urlBytes()
   {
      Object ref = url;
      if (ref instanceof String)
      {
         ByteString b = ByteString.a((String) ref);
         url = b;
         return b;
      }
      else
      {
         return (ByteString) ref;
      }
   }

   Object trackingId;

   public final boolean hasTrackingId()
   {
      return (bitField0_ & 0x40) == 64;
   }

   private ByteString trackingIdBytes()
   {
      Object ref = trackingId;
      if (ref instanceof String)
      {
         ByteString b = ByteString.a((String) ref);
         trackingId = b;
         return b;
      }
      else
      {
         return (ByteString) ref;
      }
   }

   /**
    * Called by the static block and the parsing constructor; an Offer made by OfferBuilder gets
    * its values from the builder instead.
    */
   private void initFields()
   {
      available = false;
      note = "";
      reason = "";
      offerType = OfferType2.OFFER;
      label = "";
      url = "";
      trackingId = "";
   }

   /**
    * No field is required, so the first call caches 1 and every call returns true.
    */
   @Override
   public final boolean h()
   {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1)
      {
         return isInitialized == 1;
      }
      memoizedIsInitialized = 1;
      return true;
   }

   @Override
   public final void a(CodedOutputStream output)
      throws lZ
   {
      // i() runs first so the size is cached and each present string field is in ByteString form
      // before writing.
      i();

      if ((bitField0_ & 0x1) == 1)
      {
         output.a(1, available);
      }
      if ((bitField0_ & 0x2) == 2)
      {
         output.a(2, noteBytes());
      }
      if ((bitField0_ & 0x4) == 4)
      {
         output.a(3, reasonBytes());
      }
      if ((bitField0_ & 0x8) == 8)
      {
         // offerType is written as its getNumber() value.
         output.c(4, offerType.getNumber());
      }
      if ((bitField0_ & 0x10) == 16)
      {
         output.a(5, labelBytes());
      }
      if ((bitField0_ & 0x20) == 32)
      {
         output.a(6, urlBytes());
      }
      if ((bitField0_ & 0x40) == 64)
      {
         output.a(7, trackingIdBytes());
      }
   }

   @Override
   public final int i()
   {
      // Computed once and cached; a later change to the package-private fields would not alter the
      // returned size.
      int size = memoizedSize;

      if (size != -1)
      {
         return size;
      }

      size = 0;
      if ((bitField0_ & 0x1) == 1)
      {
         size += CodedOutputStream.b(1, available);
      }
      if ((bitField0_ & 0x2) == 2)
      {
         size += CodedOutputStream.b(2, noteBytes());
      }
      if ((bitField0_ & 0x4) == 4)
      {
         size += CodedOutputStream.b(3, reasonBytes());
      }
      if ((bitField0_ & 0x8) == 8)
      {
         size += CodedOutputStream.f(4, offerType.getNumber());
      }
      if ((bitField0_ & 0x10) == 16)
      {
         size += CodedOutputStream.b(5, labelBytes());
      }
      if ((bitField0_ & 0x20) == 32)
      {
         size += CodedOutputStream.b(6, urlBytes());
      }
      if ((bitField0_ & 0x40) == 64)
      {
         size += CodedOutputStream.b(7, trackingIdBytes());
      }
      memoizedSize = size;
      return size;
   }

   @Override
   protected final Object writeReplace()
   {
      // Defers to the superclass for Java serialization's writeReplace hook.
      return super.writeReplace();
   }

   /**
    * Returns a fresh builder with default values and no presence bits.
    */
   public static OfferBuilder newBuilder()
   {
      return new OfferBuilder();
   }

   // Rethrows a checked exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
   {
      throw (T) thrown;
   }

}
