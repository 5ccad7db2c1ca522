/*
 * Base for builders in which each operation goes by several names chained into a loop. The loops
 * are initialized (h, isInitialized), copying (clone through c, e and ten more names back to
 * clone), building (f, build, buildMessage, buildPartialMessage) and merging (six overloads of a
 * and mergeFrom). A builder that overrides one name of a loop serves all of that loop's names; one
 * that overrides none recurses until the stack overflows. Streams are read fully into memory
 * before merging.
 */
package unnamed;

import java.io.IOException;
import java.util.Collection;

/**
 * The builder base. The builders name their operations in many ways; each operation's names call
 * one another in a ring, so that a builder overrides any one name and the others reach it.
 */
public abstract class mc implements MessageBuilder, BaseBuilder, AbstractMessageLite, Message2, Cloneable {
  protected mc() {
  }

  /** Clears the builder. */
  public mc d() {
    return this;
  }

  public MessageLite clear() {
    return d();
  }

  public boolean h() {
    return isInitialized();
  }

  public boolean isInitialized() {
    return h();
  }

  // The copy of the builder.

  @Override
  public Object clone() {
    // Start of the copy loop; after c(), e(), duplicate() and the rest, copyAbstractBuilder()
    // calls clone() again.
    return c();
  }

  public mc c() {
    return (mc) e();
  }

  public MessageLite e() {
    return duplicate();
  }

  public MessageLite duplicate() {
    return cloneMessage();
  }

  public MessageLite cloneMessage() {
    return copyMessage();
  }

  public MessageLite copyMessage() {
    return copyMessageLite();
  }

  public MessageLite copyMessageLite() {
    return cloneLiteBuilder();
  }

  public MessageLite cloneLiteBuilder() {
    return cloneForMessage();
  }

  public MessageLite cloneForMessage() {
    return cloneMessageBuilder();
  }

  public MessageLite cloneMessageBuilder() {
    return duplicateMessage();
  }

  public MessageLite duplicateMessage() {
    return newBuilderForType();
  }

  public MessageLite newBuilderForType() {
    return newBuilderInstance();
  }

  public MessageLite newBuilderInstance() {
    return copyAbstractBuilder();
  }

  public MessageLite copyAbstractBuilder() {
    return (MessageLite) clone();
  }

  // The built message.

  public mj f() {
    // Build loop: f, build, buildMessage, buildPartialMessage, then f again; the cast makes f fail
    // for an override that returns a MessageLite that isn't an mj.
    return (mj) build();
  }

  public MessageLite build() {
    return buildMessage();
  }

  public MessageLite buildMessage() {
    return buildPartialMessage();
  }

  public MessageLite buildPartialMessage() {
    return f();
  }

  public MessageLite getDefaultInstanceForType() {
    // Always throws, for every builder that doesn't override it.
    throw new UnsupportedOperationException(getClass().getSimpleName() + " has no default instance");
  }

  // Merging a message read from the input.

  public MessageLite a(lX input, ma extensionRegistry) throws IOException {
    // Merge loop of six overloads; each cast only picks which overload runs next, and the chain
    // ends back at a(lX, ma).
    return a((CodedInputStream) input, (ExtensionRegistry) extensionRegistry);
  }

  public MessageLite a(CodedInputStream input, ExtensionRegistry extensionRegistry) throws IOException {
    return a(input, (ExtensionRegistryLite) extensionRegistry);
  }

  public MessageLite a(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return mergeFrom(input, (ExtensionRegistry) extensionRegistry);
  }

  public MessageLite mergeFrom(CodedInputStream input, ExtensionRegistry extensionRegistry) throws IOException {
    return mergeFrom(input, (ExtensionRegistryLite) extensionRegistry);
  }

  public MessageLite mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return mergeFrom((ByteInput) input, extensionRegistry);
  }

  public MessageLite mergeFrom(ByteInput input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return a((lX) input, (ma) extensionRegistry);
  }

  /** Merges a message read to the end of the stream. */
  public MessageLite mergeFrom(java.io.InputStream input) throws IOException {
    // Reads in 4096-byte chunks until read returns -1 and holds everything in memory; the stream
    // is left open, and a stream that never ends blocks here.
    java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
    byte[] buffer = new byte[4096];
    for (int n; (n = input.read(buffer)) != -1; ) {
      bytes.write(buffer, 0, n);
    }
    // Merges with the empty registry, since this overload takes none.
    return a((lX) CodedInputStream.newInstance(bytes.toByteArray()), ExtensionRegistry.getEmptyRegistry());
  }

  // Errors and helpers.

  public static UninitializedMessageException a(MessageLite message) {
    return new UninitializedMessageException(message);
  }

  public static UninitializedMessageException newUninitializedMessageException(MessageLite message) {
    return a(message);
  }

  public static UninitializedMessageException newUninitializedException(MessageLite message) {
    return a(message);
  }

  /** Adds all values to a repeated field's list; null values are refused. */
  public static void a(Iterable values, Collection list) {
    // Elements before a null are already in the list when the exception is thrown: values [x,
    // null] leave x added.
    for (Object value : values) {
      if (value == null) {
        throw new NullPointerException();
      }
      list.add(value);
    }
  }

  /**
   * Same as a(values, list), including the partial add before a null.
   */
  public static void addAll(Iterable values, Collection list) {
    a(values, list);
  }
}
