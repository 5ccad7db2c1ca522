/*
 * Serves as CardDetails.PARSER, and parsePartialFrom hands all decoding to the CardDetails stream
 * constructor.
 */
package unnamed;

final class CardDetailsParser extends AbstractParser
{

    CardDetailsParser()
    {
    }

    @Override
    public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
    {
        return new CardDetails(input, extensionRegistry);
    }
}
