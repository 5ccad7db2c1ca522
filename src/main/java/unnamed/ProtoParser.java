/*
 * Parses a ProtoMessage by passing the input and registry to its reading constructor.
 */
package unnamed;

final class ProtoParser extends
		lU {
	@Override
	public final Object a(
			lX input,
			ma extensionRegistry) throws me {
		return new ProtoMessage(input, extensionRegistry);
	}
}
