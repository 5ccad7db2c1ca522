/*
 * Parser object that builds a ProtoBundle by reading it from the given input and registry.
 */
package unnamed;

final class BundleParser extends lU {
	@Override
	public final Object a(lX input,
						  ma extensionRegistry) throws me {
		return new ProtoBundle(input, extensionRegistry);
	}
}
