package unnamed;

/**
 * Turns a CodedInputStream into a LogRecord through LogRecord's stream constructor.
 */
final class LogRecordParser extends AbstractParser
{
	@Override
	public final Object parsePartialFrom(
			CodedInputStream input,
			ExtensionRegistryLite extensionRegistry)
	{
		return new LogRecord(input, extensionRegistry);
	}
}
