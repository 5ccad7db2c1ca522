/*
 * Parser that builds a BoolMessage by running its stream constructor over the input.
 */
package unnamed;

final class BoolMessageParser  extends AbstractParser
{
    @Override
    public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistry extensionRegistry)
    {
        return new BoolMessage(input, extensionRegistry);
    }
}
