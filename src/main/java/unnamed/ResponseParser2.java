/*
 * Parser whose partial parse builds a Response2 by reading fields from the coded stream.
 */
package unnamed;

final class ResponseParser2 extends AbstractParser {
    @Override
    public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistry extensionRegistry) {
        return new Response2(input, extensionRegistry);
    }
}
