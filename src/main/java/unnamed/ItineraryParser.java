/*
 * Adapts Itinerary's stream constructor to the parser type held in Itinerary.PARSER.
 */
package unnamed;

final class ItineraryParser extends AbstractParser
{

    @Override
    public final Object parsePartialFrom(
            CodedInputStream codedinputstream, ExtensionRegistry extensionregistry)
    {
        return new Itinerary(codedinputstream, extensionregistry);
    }

}
