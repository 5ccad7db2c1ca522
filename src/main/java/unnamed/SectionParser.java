/*
 * Builds a Section by passing input and registry to Section's package-private parsing constructor;
 * Section.PARSER holds an instance of this class.
 */
package unnamed;

final class SectionParser extends lU {

    @Override
    public final Object a(lX input, ma registry) {
        return new Section(input, registry);
    }
}
