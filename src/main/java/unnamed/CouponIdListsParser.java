/*
 * Builds a CouponIdLists from input through its stream constructor.
 */
package unnamed;

final class CouponIdListsParser extends lU
{
    @Override
    public final Object a(lX input, ma extensionRegistry) {
        return new CouponIdLists(input, extensionRegistry);
    }
}
