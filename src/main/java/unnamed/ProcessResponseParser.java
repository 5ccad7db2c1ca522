/*
 * Creates a ProcessResponse from the stream through its parsing constructor and returns it as
 * Object.
 */
package unnamed;

final class ProcessResponseParser extends AbstractParser {
    @Override
    public final Object parsePartialFrom(CodedInputStream x, ExtensionRegistry registry) { return new ProcessResponse(x, registry); }
}
