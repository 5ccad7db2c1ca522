/*
 * A protocol buffer message with no known fields: parsing reads tags to the end and skips each
 * one, writing emits no bytes, and the size is always 0. It keeps the usual generated pattern of a
 * shared parser, a default instance and memoized checks. PARSER and parser refer to the same
 * parser.
 */
package unnamed;

import java.io.IOException;

/**
 * A message whose fields the app never reads; all of them are skipped when parsing.
 */
public final class Rule extends GeneratedMessage implements MessageOrBuilder {
  public static Parser<Rule> PARSER = new RuleParser();
  public static Parser<Rule> parser = PARSER;
  private static final Rule DEFAULT_INSTANCE = new Rule();

  static {
    // initFields sets nothing here, but it runs once so that the default instance goes through the
    // same setup as every other instance.
    DEFAULT_INSTANCE.initFields();
  }

  /**
   * -1 means not yet computed. isInitialized stores 1 on its first call, and later calls return
   * the stored answer.
   */
  private byte memoizedIsInitialized = -1;
  private int memoizedSerializedSize = -1;

  private Rule() {
    super((byte) 0);
  }

  /** Used by the builder, which fills in the fields. */
  Rule(AbstractBuilder builder) {
    super((byte) 0);
    initFields();
  }

  /**
   * Loops until tag 0, which marks the end of input, or until parseUnknownField returns false.
   * Every other tag is skipped as unknown.
   */
  Rule(CodedInputStream input, ExtensionRegistry extensionRegistry) {
    super((byte) 0);
    initFields();
    try {
      boolean done = false;
      while (!done) {
        int wireTag = input.readTag();
        switch (wireTag) {
          case 0:
            done = true;
            break;
          default:
            if (!parseUnknownField(input, wireTag)) {
              done = true;
            }
            break;
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // The message as parsed so far travels with the exception, so a caller can still reach the
      // partial result.
      throw e.setUnfinishedMessage(this);
    } catch (IOException e) {
      // Other I/O failures are wrapped, so every parse failure reaches callers as an
      // InvalidProtocolBufferException.
      throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
    }
  }

  public static Rule getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Rule parseFrom(byte[] data) {
    return PARSER.parseFrom(data);
  }

  private void initFields() {
  }

  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized != -1) {
      return isInitialized == 1;
    }
    // No field is required.
    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public final void writeTo(CodedOutputStream output) throws IOException {
    // Fills the size memo, nested messages included, before any bytes are written.
    getSerializedSize();
  }

  @Override
  public final int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) {
      return size;
    }
    // With no fields the encoded size is always 0. It is memoized the same way a real size would
    // be.
    size = 0;
    memoizedSerializedSize = size;
    return size;
  }

  @Override
  protected final Object writeReplace() {
    return super.writeReplace();
  }
}
