/*
 * Serves as TimeWindow.PARSER, and parsePartialFrom hands the stream to TimeWindow's constructor,
 * which does all decoding.
 */
package unnamed;

final class TimeWindowParser extends AbstractParser
{

    TimeWindowParser()
    {
    }

    @Override
    public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
    {
        return new TimeWindow(input, extensionRegistry);
    }
}
