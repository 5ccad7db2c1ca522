package unnamed;

/**
 * Turns a CodedInputStream into an RpcStatusResponse by running its stream constructor.
 */
final class RpcStatusResponseParser extends AbstractParser
{
	@Override
	public final Object parsePartialFrom(
			CodedInputStream input,
			ExtensionRegistryLite extensionRegistry)
	{
		return new RpcStatusResponse(input, extensionRegistry);
	}
}
