/*
 * Builds a ClientInfo from a CodedInputStream through its stream constructor.
 */
package unnamed;

final class ClientInfoParser extends AbstractParser
{
	@Override
	public final Object parsePartialFrom(CodedInputStream input,
			ExtensionRegistryLite extensionRegistry)
	{
		return new ClientInfo(input, extensionRegistry);
	}
}
