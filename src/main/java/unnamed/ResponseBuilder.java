/*
 * Collects a payload and a boolean flag and turns them into a Chunk. Values come from the setters,
 * from merging an existing Chunk, or from a stream that Chunk.PARSER decodes and this builder then
 * merges. bitField records which values were set, 0x1 for payload and 0x2 for flag, and
 * buildPartial copies those bits into the Chunk's bitField0_.
 */
package unnamed;

/**
 * Builder for Chunk messages.
 */
public final class ResponseBuilder extends AbstractBuilder implements MessageOrBuilder {
  private int bitField;
  private ByteString payload = ByteString.EMPTY;
  private boolean flag;

  @Override
  public MessageLite mergeFrom(CodedInputStream codedInputStream,
                               ExtensionRegistry extensionRegistry) {
    return mergeFromStream(codedInputStream, extensionRegistry);
  }

  public AbstractBuilder copyBuilder() {
    return buildCopy();
  }

  @Override
  public Object clone() {
    return buildCopy();
  }

  @Override
  public AbstractBuilder clear() {
    super.clear();
    payload = ByteString.EMPTY;
    // Clearing the bits as well as the values ensures a later build does not report these fields
    // as present.
    bitField &= ~0x00000001;
    flag = false;
    bitField &= ~0x00000002;
    return this;
  }

  @Override
  public MessageLite newBuilderForType() {
    return buildCopy();
  }

  @Override
  public MessageLite2 getDefaultInstanceForType() {
    // Returns the shared default instance, independent of this builder's state.
    return Chunk.getDefaultInstance();
  }

  ResponseBuilder() {}

  /**
   * Make a copy of this builder, copying the builder's state in its
   * entirety.
   *
   * @return a new builder instance initialized with this builder's state.
   */
  private ResponseBuilder buildCopy() {
    // Copies through buildPartial, which skips the initialization check that build performs.
    return new ResponseBuilder().mergeFrom(buildPartial());
  }

  public Chunk build() {
    Chunk result = buildPartial();
    // Throws when the resulting Chunk reports that it is not initialized.
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  public Chunk buildPartial() {
    Chunk result = new Chunk(this);
    int from_bitField = bitField;
    int to_bitField = 0;
    if ((from_bitField & 0x00000001) == 0x00000001) {
      to_bitField |= 0x00000001;
    }
    // Values are copied even when unset, so an unset payload arrives as the empty ByteString with
    // its bit clear.
    result.data_ = payload;
    if ((from_bitField & 0x00000002) == 0x00000002) {
      to_bitField |= 0x00000002;
    }
    result.flag_ = flag;
    result.bitField0_ = to_bitField;
    return result;
  }

  public ResponseBuilder mergeFrom(Chunk chunk) {
    if (chunk == Chunk.getDefaultInstance()) {
      return this;
    }
    // Only the fields the Chunk marks as present are merged, and they go through the setters so
    // presence bits are set the same way as for direct callers.
    if (chunk.hasData()) {
      setPayload(chunk.getData());
    }
    if (chunk.hasFlag()) {
      setFlag(chunk.getFlag());
    }

    return this;
  }

  @Override
  public boolean isInitialized() {
    return true;
  }

  private ResponseBuilder mergeFromStream(CodedInputStream codedInputStream,
      ExtensionRegistry extensionRegistry) {
    try {
      Chunk parsedMessage = null;
      try {
        parsedMessage = (Chunk) Chunk.PARSER
            .parsePartialFrom(codedInputStream, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        // A partial Chunk attached to the parse error is still merged before the error is
        // rethrown.
        parsedMessage = (Chunk) e.getUnfinishedMessage();
        throw e;
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    } catch (Throwable e) {
      // Rethrows checked parse errors without declaring them.
      throw sneakyThrow(e);
    }
  }

  public ResponseBuilder setPayload(ByteString value) {
    // Null is refused; pass ByteString.EMPTY when there is no data.
    if (value == null) {
      throw new NullPointerException();
    }
    bitField |= 0x00000001;
    payload = value;
    return this;
  }

  public ResponseBuilder setFlag(boolean value) {
    bitField |= 0x00000002;
    flag = value;
    return this;
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
