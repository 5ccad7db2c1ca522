/*
 * Parses a SessionBatch by handing the stream and registry to its package-private constructor.
 */
package unnamed;

final class SessionBatchParser extends AbstractParser {
    @Override
    public final Object parsePartialFrom(CodedInputStream input,
                                         ExtensionRegistry extensionRegistry) {

        return new SessionBatch(input, extensionRegistry);
    }
}
