/*
 * Creates a Response by running its stream constructor on the given input and extension registry.
 */
package unnamed;

final class ResponseParser extends lU {
    ResponseParser() {
    }

    @Override
    public final Object a(lX input, ma extensionRegistry) {
        return new Response(input, extensionRegistry);
    }
}
