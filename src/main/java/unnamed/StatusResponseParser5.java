/*
 * Decodes a StatusResponse5 by running its stream constructor on the given input.
 */
package unnamed;

final class StatusResponseParser5
        extends AbstractParser {
    @Override
    public Object parsePartialFrom(
            CodedInputStream input2,
            ExtensionRegistry extensionRegistry) {
        return new StatusResponse5(input2, extensionRegistry);
    }
}
