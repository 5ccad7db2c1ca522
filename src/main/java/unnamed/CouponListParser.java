/*
 * Builds a CouponList from input through its stream constructor.
 */
package unnamed;

final class CouponListParser extends lU {
   
   @Override
   public final Object a(lX input, ma extensionRegistry) {
      return new CouponList(input, extensionRegistry);
   }
}
