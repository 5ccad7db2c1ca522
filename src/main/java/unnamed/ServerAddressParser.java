package unnamed;

/**
 * Builds a ServerAddress from a CodedInputStream through its stream constructor.
 */
final class ServerAddressParser extends AbstractParser
{
	@Override
	public final Object parsePartialFrom(CodedInputStream input,
			ExtensionRegistryLite extensionRegistry)
	{
		return new ServerAddress(input, extensionRegistry);
	}
}
