/*
 * Builds an Item2 by passing input and registry to Item2's package-private parsing constructor;
 * Item2.PARSER holds an instance of this class.
 */
package unnamed;

final class ItemParser3 extends lU {
    @Override
    public final Object a(lX input, ma registry) {
        return new Item2(input, registry);
    }
}
