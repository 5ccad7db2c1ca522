/*
 * Parses and serializes a response that carries one optional Status field. The parsing constructor
 * sets status to SUCCESS first, then reads tag 8 (field 1, varint) and keeps only numbers that
 * Status recognizes. Bit 1 of bitField0 records whether a value was read, and that bit decides
 * what writeTo and getSerializedSize emit. parseFrom(byte[]) hands raw bytes to PARSER.
 */
package unnamed;

import java.io.IOException;

public final class StatusResponse extends GeneratedMessage implements MessageOrBuilder {
  public static Parser            PARSER = new StatusResponseParser();
  private static final StatusResponse DEFAULT_INSTANCE = new StatusResponse();
  private              byte           memoizedIsInitialized = -1;
  private              int            memoizedSerializedSize = -1;

  private StatusResponse() {
    super((byte)0);
  }

  StatusResponse(CodedInputStream x, ExtensionRegistry extensionRegistry){
    this(x, extensionRegistry, (byte)0);
  }

  private StatusResponse(CodedInputStream x, ExtensionRegistry extensionRegistry,
                         byte y) {
    super((byte)0);
    try {
      // Set before parsing, so an absent or unrecognized status reads as SUCCESS while bit 1 stays
      // clear and nothing is written back.
      status = Status.SUCCESS;

      boolean done = false;
      while (!done) {
        try {
          int length = x.readTag();
          switch (length) {
            case 0: done = true; break;

            case 8: {
              int rawValue = x.readEnum();
              // For example, tag 8 followed by number 2 gives ERROR and sets bit 1, while number 5
              // gives null and is ignored.
              Status value = Status.forNumber(rawValue);
              if (value != null) {
                bitField0 |= 1;
                status = value;
              }
              break;
            }

            // Unrecognized tags are passed to a; a false result ends parsing.
            default: if (!a(x, length)) done = true;
          }}
        catch (InvalidProtocolBufferException e) {
          // Exposes the partly parsed response on the exception.
          throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
          throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
        }
      }}
    catch (Throwable t) { throw sneakyThrow(t); }
  }

  public static StatusResponse parseFrom(byte[] x) throws InvalidProtocolBufferException {
    // PARSER returns a plain Object, so the result is cast to this type.
    return (StatusResponse)PARSER.parseFrom(x);
  }

  private int            bitField0;

  private Status status;

  public final Status getStatus() { return status; }

  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized != -1) return isInitialized == 1;

    // No field is required, so the result is always true once computed.
    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public final void writeTo(CodedOutputStream y) throws WriteException {
    // Fills the size memo before the field is written.
    getSerializedSize();
    if ((bitField0 & 1) == 1) { y.writeEnum(1, status.getNumber()); }
  }

  @Override
  public final int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) { return size; }

    size = 0;
    if ((bitField0 & 1) == 1) {
      size += CodedOutputStream.computeEnumSize(1, status.getNumber());
    }

    memoizedSerializedSize = size;
    return size;
  }

  @Override
  protected final Object writeReplace() {
    return super.writeReplace();
  }

  static {
    // Gives the default instance the same SUCCESS value that the parsing constructor starts from.
    DEFAULT_INSTANCE.status = Status.SUCCESS;
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
