/*
 * mb's deserialization finds a static field of this type on the message class and calls a(byte[])
 * to rebuild the message.
 */
package unnamed;

/**
 * Parses one kind of message from the wire format.
 */
public interface mm {
  /** Parses a message from the input, without checking required fields. */
  Object a(lX input, ma extensionRegistry);

  /** Parses a whole message from bytes and checks its required fields. */
  Object a(byte[] data);

  Object parsePartialFrom(CodedInputStream input, ExtensionRegistry extensionRegistry);

  Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry);
}
