/*
 * Builds a Coupon from input through its stream constructor.
 */
package unnamed;

final class CouponParser extends lU {
   
   @Override
   public final Object a(lX input, ma extensionRegistry) {
      return new Coupon(input, extensionRegistry);
   }
}
