/*
 * Adds to mm a byte-array parse and a partial parse from a ByteInput with an extension registry.
 */
package unnamed;

/**
 * Readable name of the parser {@link mm}.
 */
public interface Parser2 extends mm {
  Object parseFrom(byte[] data);

  Object parsePartialFrom(ByteInput input, ExtensionRegistryLite extensionRegistry);
}
