/*
 * Creates a Label by running its stream constructor on the given input and extension registry.
 */
package unnamed;

final class LabelParser extends lU {
    LabelParser() {
    }

    @Override
    public final Object a(lX input, ma extensionRegistry) {
        return new Label(input, extensionRegistry);
    }
}
