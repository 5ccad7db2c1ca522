/*
 * Parser that reads a StringListMessage through its stream constructor.
 */
package unnamed;

final class StringListMessageParser  extends AbstractParser
{
    @Override
    public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistry extensionRegistry)
    {
        return new StringListMessage(input, extensionRegistry);
    }
}
