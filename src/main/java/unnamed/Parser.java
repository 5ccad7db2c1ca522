/*
 * A subclass overrides one link of the ring and inherits the rest; if none is overridden, any call
 * recurses until a StackOverflowError. Each link only casts its arguments between the stream and
 * registry types, so the objects passed in must be instances of all of those types, or a
 * ClassCastException is thrown. All byte-array entry points share a(byte[]), which parses with
 * ma.a() as the registry and then checks the result before returning it.
 */
package unnamed;

/**
 * The parser base. Each parser overrides one of the names of parsePartialFrom; each name calls
 * the next in a ring, so that any of them reaches the one that is overridden.
 */
public abstract class Parser<T> implements Parser2 {
  @Override
  public Object a(lX input, ma extensionRegistry) {
    return a((CodedInputStream) input, (ExtensionRegistry) extensionRegistry);
  }

  public Object a(CodedInputStream input, ExtensionRegistry extensionRegistry) {
    return a(input, (ExtensionRegistryLite) extensionRegistry);
  }

  public Object a(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
    return parse(input, (ExtensionRegistry) extensionRegistry);
  }

  public Object parse(CodedInputStream input, ExtensionRegistry extensionRegistry) {
    return parsePartialFrom(input, extensionRegistry);
  }

  @Override
  public T parsePartialFrom(CodedInputStream input, ExtensionRegistry extensionRegistry) {
    return parsePartialFrom(input, (ExtensionRegistryLite) extensionRegistry);
  }

  @Override
  public T parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
    return (T) parsePartialFrom((ByteInput) input, extensionRegistry);
  }

  @Override
  public Object parsePartialFrom(ByteInput input, ExtensionRegistryLite extensionRegistry) {
    return a((lX) input, (ma) extensionRegistry);
  }

  @Override
  public final T a(byte[] data) {
    ByteInput input = CodedInputStream.newInstance(data);
    MessageLite message = (MessageLite) a((lX) input, ma.a());
    // A nonzero m() after parsing fails the whole parse, even though a message was read.
    if (input.m() != 0) {
      throw me.malformed("ended with an end-group tag where none was open");
    }
    // The message is returned only when h() is true on it; otherwise the thrown exception carries
    // the message.
    if (!((mj) message).h()) {
      throw new UninitializedMessageException(message).a().a(message);
    }
    return (T) message;
  }

  @Override
  public final T parseFrom(byte[] data) {
    return a(data);
  }

  public final T parse(byte[] data) {
    return a(data);
  }
}
