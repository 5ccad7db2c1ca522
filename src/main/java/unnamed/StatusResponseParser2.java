/*
 * Builds a StatusResponse2 by running its stream constructor on the input.
 */
package unnamed;

final class StatusResponseParser2 extends AbstractParser {
    @Override
    public final java.lang.Object a(CodedInputStream x, ExtensionRegistry registry) {
        return new StatusResponse2(x, registry);
    }
}
