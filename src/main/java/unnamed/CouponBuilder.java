/*
 * Collects values for the four Coupon fields, with matching presence bits, and turns them into
 * Coupon instances. buildPartial copies every value and the bits into a fresh Coupon, and build
 * adds the h() check. mergeFrom copies only the fields the source marks present. mergeFromStream
 * parses a Coupon and merges it in, keeping any partial result when parsing fails.
 */
package unnamed;

public final class CouponBuilder extends mc implements ml {
   private int bitField;
   private Object code;
   private Object description;
   private boolean enabled;
   private boolean hidden;

   @Override
   public final lT a(lX x, ma extensionRegistry) {
      return this.mergeFromStream(x, extensionRegistry);
   }

   @Override
   public final mc c() {
      return this.cloneBuilder();
   }

   @Override
   public final Object clone() {
      return this.cloneBuilder();
   }

   @Override
   public final mc d() {
      super.d();
      this.code = "";
      // Each mask has exactly one bit cleared: -2, -3, -5 and -9 clear bits 1, 2, 4 and 8. For
      // example, 0b1111 & -3 = 0b1101, which drops only description.
      this.bitField &= -2;
      this.description = "";
      this.bitField &= -3;
      this.enabled = false;
      this.bitField &= -5;
      this.hidden = false;
      this.bitField &= -9;
      return this;
   }

   @Override
   public final lT e() {
      return this.cloneBuilder();
   }

   @Override
   public final mj f() {
      return this.buildPartial();
   }

   CouponBuilder() {
      // Non-null starting strings mean buildPartial never gives a Coupon a null code or
      // description.
      this.code = "";
      this.description = "";
   }

   private CouponBuilder cloneBuilder() {
      return (new CouponBuilder()).mergeFrom(this.buildPartial());
   }

   public final Coupon build() {
      Coupon result = this.buildPartial();
      if (!result.h()) {
         throw a((mj)result);
      } else {
         return result;
      }
   }

   private Coupon buildPartial() {
      Coupon result = new Coupon(this);
      int from = this.bitField;
      int to = 0;
      // Values are copied whether or not their bit is set; only the bits decide what the has
      // methods report and what gets serialized.
      if ((from & 1) == 1) {
         to |= 1;
      }

      result.code = this.code;
      if ((from & 2) == 2) {
         to |= 2;
      }

      result.description = this.description;
      if ((from & 4) == 4) {
         to |= 4;
      }

      result.enabled = this.enabled;
      if ((from & 8) == 8) {
         to |= 8;
      }

      result.hidden = this.hidden;
      result.bitField = to;
      return result;
   }

   private CouponBuilder mergeFrom(Coupon other) {
      if (other != Coupon.getDefaultInstance()) {
         boolean value;
         if (other.hasCode()) {
            this.bitField |= 1;
            // Takes the raw field reference, so an lV stays an lV and no conversion runs.
            this.code = other.code;
         }

         if (other.hasDescription()) {
            this.bitField |= 2;
            this.description = other.description;
         }

         if (other.hasEnabled()) {
            value = other.getEnabled();
            this.bitField |= 4;
            this.enabled = value;
         }

         if (other.hasHidden()) {
            value = other.getHidden();
            this.bitField |= 8;
            this.hidden = value;
         }
      }

      return this;
   }

   @Override
   public final boolean h() {
      // Matches Coupon.h, which has nothing to reject.
      return true;
   }

   private CouponBuilder mergeFromStream(lX x, ma extensionRegistry) {
      try {
         Coupon parsed = null;

         try {
            if(false) {
               throw (me)null;
            }

            parsed = (Coupon) Coupon.PARSER.a(x, extensionRegistry);
         } catch (me e) {
            // The partial Coupon from a failed parse is merged in by the finally block before the
            // exception continues.
            parsed = (Coupon)e.a();
            throw e;
         } finally {
            if(parsed != null) {
               this.mergeFrom(parsed);
            }

         }

         return this;
      } catch (Throwable t) {
         throw sneakyThrow(t);
      }
   }

   public final CouponBuilder setCode(String value) {
      // A null value throws before the bit or the field changes.
      if (value == null) {
         throw new NullPointerException();
      } else {
         this.bitField |= 1;
         this.code = value;
         return this;
      }
   }

   public final CouponBuilder setDescription(String value) {
      if (value == null) {
         throw new NullPointerException();
      } else {
         this.bitField |= 2;
         this.description = value;
         return this;
      }
   }

   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
