/*
 * Holds one listing message of nine fields and converts it to and from the protocol buffer wire
 * format. The parsing constructor, reached through ListingParser, reads tags until tag 0 or until
 * the inherited a(input, tag) returns false; it stores each field and sets its bit in bitField0_.
 * The has methods, h(), i() and the writer a(output) all read those bits, so a field is sized and
 * written only if it was read. String fields are held as either String or ByteString and switch
 * form on demand: getters cache a decoded String, while the bytes helpers used by i() and
 * a(output) cache the encoded form.
 */
package unnamed;

import java.io.IOException;

public final class Listing extends mb implements ml
{
   public static Parser PARSER = new ListingParser();
   /**
    * The private no-argument constructor leaves every field null, so the static block below fills
    * this instance with the initFields defaults.
    */
   private static final Listing DEFAULT_INSTANCE = new Listing();
   /**
    * -1 means not computed yet; h() then stores 0 for false or 1 for true and returns the cached
    * answer on later calls.
    */
   private byte memoizedIsInitialized = -1;
   /**
    * -1 means not computed; i() stores the byte size here and later calls return it without
    * rechecking any bits.
    */
   private int memoizedSize = -1;
   private Review product;
   /**
    * Each string field holds either a String or a ByteString; its getter and its bytes helper each
    * store back the form they produce.
    */
   private Object title;
   private Object brand;
   private Object model;
   private Object description;
   private Object category;
   private Condition condition;
   private long expiryTime;
   private Object sellerId;

   static
   {
      DEFAULT_INSTANCE.initFields();
   }

   /**
    * ListingParser calls this; it delegates to the private parsing constructor, whose extra byte
    * argument only selects that overload.
    */
   Listing(CodedInputStream input, ExtensionRegistryLite registry)
   {
      this(input, registry, (byte) 0);
   }

   private Listing()
   {
      super((byte) 0);
   }

   private Listing(CodedInputStream input, ExtensionRegistryLite registry, byte unused) {
      super((byte) 0);
      // Defaults go in first, so any field absent from the input keeps its default instead of
      // null.
      initFields();

      boolean keepReading = true;

      while (keepReading)
      {
         try
         {
            ReviewBuilder subBuilder;
            int tag = input.a();

            // Case values follow the protocol buffer tag layout, field << 3 | wire type: 10 = 1 <<
            // 3 | 2 is field 1 length-delimited, and 56 = 7 << 3 | 0 is field 7 as a varint,
            // matching the field numbers the writer uses.
            switch(tag)
            {
               case 0:
                  keepReading = false;
                  break;
               case 10:
                  subBuilder = null;
                  // If field 1 already appeared, the earlier product's toBuilder() result gets
                  // mergeFrom with the new value and buildPartial() becomes the field, rather than
                  // the new value simply replacing it.
                  if ((bitField0_ & 0x1) == 1)
                  {
                     subBuilder = product.toBuilder();
                  }

                  product = (Review) input.a(Review.PARSER, registry);

                  if (subBuilder != null)
                  {
                     subBuilder.mergeFrom(product);
                     product = subBuilder.buildPartial();
                  }

                  bitField0_ |= 0x1;
                  break;
               case 18:
                  bitField0_ |= 0x2;
                  title = input.i();
                  break;
               case 26:
                  bitField0_ |= 0x4;
                  brand = input.i();
                  break;
               case 34:
                  bitField0_ |= 0x8;
                  model = input.i();
                  break;
               case 42:
                  bitField0_ |= 0x10;
                  description = input.i();
                  break;
               case 50:
                  bitField0_ |= 0x20;
                  category = input.i();
                  break;
               case 56:
                  // A number forNumber does not know, e.g. 5, yields null; the bit stays clear and
                  // condition keeps NEW from initFields.
                  Condition value = Condition.forNumber(input.k());
                  if (value != null)
                  {
                     bitField0_ |= 0x40;
                     condition = value;
                  }
                  break;
               case 64:
                  bitField0_ |= 0x80;
                  expiryTime = input.d();
                  break;
               case 74:
                  bitField0_ |= 0x100;
                  sellerId = input.i();
                  break;
               default:
                  // Any other tag goes to the inherited a(input, tag); a false result ends the
                  // loop.
                  if (!a(input, tag))
                  {
                     keepReading = false;
                  }
                  break;
            }
         }
         catch (InvalidProtocolBufferException e)
         {
            // Parse errors leave unchecked after e.a(this) is applied; plain I/O errors are first
            // wrapped with their message and then handled the same way.
            throw sneakyThrow(e.a(this));
         }
         catch (IOException e)
         {
            throw sneakyThrow(new InvalidProtocolBufferException(e.getMessage()).a(this));
         }
      }
   }

   /**
    * Presence bits, one per field in declaration order: 0x1 product, 0x2 title, 0x4 brand, 0x8
    * model, 0x10 description, 0x20 category, 0x40 condition, 0x80 expiryTime, 0x100 sellerId.
    */
   private int bitField0_;

   /**
    * Returns the default Review from initFields when field 1 never appeared.
    */
   public final Review getProduct()
   {
      return product;
   }

   /**
    * Bytes are decoded with bs.d(); the String replaces the bytes only when bs.e() is true,
    * otherwise each call decodes again.
    */
   public final String getTitle()
   {
      Object ref = title;
      if (ref instanceof String)
      {
         return (String) ref;
      }
      else
      {
         ByteString bs = (ByteString) ref;
         String s = bs.d();
         if (bs.e())
         {
            title = s;
         }
         return s;
      }
   }

   /**
    * Works the other way from the getter: a String is encoded once with ByteString.a and stored
    * back, so later size and write passes reuse the same bytes; the brand, model, description,
    * category and sellerId helpers follow the same pattern.
    */
   private ByteString titleBytes()
   {
      Object ref = title;
      if (ref instanceof String)
      {
         ByteString b = ByteString.a((String) ref);
         title = b;
         return b;
      }
      else
      {
         return (ByteString) ref;
      }
   }

   private ByteString brandBytes()
   {
      Object ref = brand;
      if (ref instanceof String)
      {
         ByteString b = ByteString.a((String) ref);
         brand = b;
         return b;
      }
      else
      {
         return (ByteString) ref;
      }
   }

   private ByteString modelBytes()
   {
      Object ref = model;
      if (ref instanceof String)
      {
         ByteString b = ByteString.a((String) ref);
         model = b;
         return b;
      }
      else
      {
         return (ByteString) ref;
      }
   }

   private ByteString descriptionBytes()
   {
      Object ref = description;
      if (ref instanceof String)
      {
         ByteString b = ByteString.a((String) ref);
         description = b;
         return b;
      }
      else
      {
         return (ByteString) ref;
      }
   }

   public final String getCategory()
   {
      Object ref = category;
      if (ref instanceof String)
      {
         return (String) ref;
      }
      else
      {
         ByteString bs = (ByteString) ref;
         String s = bs.d();
         if (bs.e())
         {
            category = s;
         }
         return s;
      }
   }

   private ByteString categoryBytes()
   {
      Object ref = category;
      if (ref instanceof String)
      {
         ByteString b = ByteString.a((String) ref);
         category = b;
         return b;
      }
      else
      {
         return (ByteString) ref;
      }
   }

   public final boolean hasCondition()
   {
      // 64 is 0x40, so this is true only if the input held a condition number that forNumber
      // accepted.
      return (bitField0_ & 0x40) == 64;
   }

   public final Condition getCondition()
   {
      return condition;
   }

   public final boolean hasExpiryTime()
   {
      // 128 is 0x80; without that bit getExpiryTime returns the 0 set by initFields.
      return (bitField0_ & 0x80) == 128;
   }

   public final long getExpiryTime()
   {
      return expiryTime;
   }

   public final boolean hasSellerId()
   {
      return (bitField0_ & 0x100) == 256;
   }

   public final String getSellerId()
   {
      Object ref = sellerId;
      if (ref instanceof String)
      {
         return (String) ref;
      }
      else
      {
         ByteString bs = (ByteString) ref;
         String s = bs.d();
         if (bs.e())
         {
            sellerId = s;
         }
         return s;
      }
   }

   private ByteString sellerIdBytes()
   {
      Object ref = sellerId;
      if (ref instanceof String)
      {
         ByteString b = ByteString.a((String) ref);
         sellerId = b;
         return b;
      }
      else
      {
         return (ByteString) ref;
      }
   }

   /**
    * Called by the static block and by the parsing constructor; the private constructors set no
    * field themselves.
    */
   private void initFields()
   {
      product = Review.getDefaultInstance();
      title = "";
      brand = "";
      model = "";
      description = "";
      category = "";
      condition = Condition.NEW;
      expiryTime = 0L;
      sellerId = "";
   }

   /**
    * Product (0x1), title (0x2) and category (0x20) must be present and product.h() must return
    * true; the other six fields are optional. A listing with product and title but no category
    * returns false and caches 0.
    */
   @Override
   public final boolean h()
   {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1)
      {
         return isInitialized == 1;
      }

      if ((bitField0_ & 0x1) == 1)
      {
      }
      else
      {
         memoizedIsInitialized = 0;
         return false;
      }
      if ((bitField0_ & 0x2) == 2)
      {
      }
      else
      {
         memoizedIsInitialized = 0;
         return false;
      }
      if ((bitField0_ & 0x20) == 32)
      {
      }
      else
      {
         memoizedIsInitialized = 0;
         return false;
      }
      // Reached only after all three presence tests pass.
      if (!product.h())
      {
         memoizedIsInitialized = 0;
         return false;
      }
      memoizedIsInitialized = 1;
      return true;
   }

   @Override
   public final void a(CodedOutputStream output)
      throws lZ
   {
      // i() runs first, so memoizedSize is filled and every present string field is already in
      // ByteString form before anything is written.
      i();

      // Fields go out in field-number order, each only when its bit is set; condition is written
      // as its getNumber() value.
      if ((bitField0_ & 0x1) == 1)
      {
         output.a(1, product);
      }
      if ((bitField0_ & 0x2) == 2)
      {
         output.a(2, titleBytes());
      }
      if ((bitField0_ & 0x4) == 4)
      {
         output.a(3, brandBytes());
      }
      if ((bitField0_ & 0x8) == 8)
      {
         output.a(4, modelBytes());
      }
      if ((bitField0_ & 0x10) == 16)
      {
         output.a(5, descriptionBytes());
      }
      if ((bitField0_ & 0x20) == 32)
      {
         output.a(6, categoryBytes());
      }
      if ((bitField0_ & 0x40) == 64)
      {
         output.c(7, condition.getNumber());
      }
      if ((bitField0_ & 0x80) == 128)
      {
         output.a(8, (long) expiryTime);
      }
      if ((bitField0_ & 0x100) == 256)
      {
         output.a(9, sellerIdBytes());
      }
   }

   @Override
   public final int i()
   {
      // The cached size is never reset here, so it reflects the fields as they were at the first
      // call.
      int size = memoizedSize;

      if (size != -1)
      {
         return size;
      }

      // For a listing with only product, title and category present, the size is the sum of the
      // three b(...) terms for fields 1, 2 and 6.
      size = 0;
      if ((bitField0_ & 0x1) == 1)
      {
         size += CodedOutputStream.b(1, product);
      }
      if ((bitField0_ & 0x2) == 2)
      {
         size += CodedOutputStream.b(2, titleBytes());
      }
      if ((bitField0_ & 0x4) == 4)
      {
         size += CodedOutputStream.b(3, brandBytes());
      }
      if ((bitField0_ & 0x8) == 8)
      {
         size += CodedOutputStream.b(4, modelBytes());
      }
      if ((bitField0_ & 0x10) == 16)
      {
         size += CodedOutputStream.b(5, descriptionBytes());
      }
      if ((bitField0_ & 0x20) == 32)
      {
         size += CodedOutputStream.b(6, categoryBytes());
      }
      if ((bitField0_ & 0x40) == 64)
      {
         size += CodedOutputStream.f(7, condition.getNumber());
      }
      if ((bitField0_ & 0x80) == 128)
      {
         size += CodedOutputStream.d(8, expiryTime);
      }
      if ((bitField0_ & 0x100) == 256)
      {
         size += CodedOutputStream.b(9, sellerIdBytes());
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

   // Rethrows a checked exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
   {
      throw (T) thrown;
   }

}
