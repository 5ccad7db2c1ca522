/*
 * Protocol buffer message with two optional string fields, each tracked by a presence bit and
 * stored as either a String or raw UTF-8 bytes. Parsing goes through PurchaseDetailsParser into
 * the stream constructor, which sets a bit for each field it reads. Writing walks the same bits,
 * so only fields that were set are emitted. The getters swap the stored form in place, and the
 * size is memoized on first use, so a message must not change after it is handed out.
 */
package unnamed;

import java.io.IOException;

/**
 * The merchant of a saved offer as shown with it: a label (field 1) and a phone number (field 2).
 */
public final class PurchaseDetails extends GeneratedMessage implements MessageOrBuilder {
  public static Parser<PurchaseDetails> PARSER = new PurchaseDetailsParser();
  public static Parser<PurchaseDetails> parser = PARSER;
  /**
   * Created with the private constructor, which skips initFields, so the static block sets both
   * fields to empty strings.
   */
  private static final PurchaseDetails DEFAULT_INSTANCE = new PurchaseDetails();

  static {
    DEFAULT_INSTANCE.initFields();
  }

  private byte memoizedIsInitialized = -1;
  private int memoizedSerializedSize = -1;
  /**
   * Bit 0x1 marks label as set and 0x2 marks phoneNumber. A field that holds "" while its bit is
   * clear counts as absent.
   */
  int bitField0;
  /**
   * Holds a String or a ByteString, and each getter may store the form it returns in place of the
   * other.
   */
  Object label;
  Object phoneNumber;

  private PurchaseDetails() {
    super((byte) 0);
  }

  /** Used by the builder, which fills in the fields. */
  PurchaseDetails(AbstractBuilder builder) {
    super((byte) 0);
    initFields();
  }

  PurchaseDetails(CodedInputStream input, ExtensionRegistry extensionRegistry) {
    super((byte) 0);
    initFields();
    try {
      boolean done = false;
      while (!done) {
        // Each tag is the field number shifted left three bits, or'ed with wire type 2 for
        // length-delimited data: 10 is field 1 and 18 is field 2, while 0 means the input has
        // ended.
        int wireTag = input.readTag();
        switch (wireTag) {
          case 0:
            done = true;
            break;
          case 10:
            bitField0 |= 0x1;
            label = input.readBytes();
            break;
          case 18:
            bitField0 |= 0x2;
            phoneNumber = input.readBytes();
            break;
          default:
            // Fields it doesn't recognise go to parseUnknownField, and a false return ends the
            // loop just as tag 0 does.
            if (!parseUnknownField(input, wireTag)) {
              done = true;
            }
            break;
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // Both error paths attach this partly filled message, so callers can keep the fields read
      // before the failure.
      throw e.setUnfinishedMessage(this);
    } catch (IOException e) {
      throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
    }
  }

  public static PurchaseDetails getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static PurchaseDetails parseFrom(byte[] data) {
    return PARSER.parseFrom(data);
  }

  public final boolean hasLabel() {
    return (bitField0 & 0x1) != 0;
  }

  public final String getLabel() {
    Object ref = label;
    if (ref instanceof String) {
      return (String) ref;
    }
    ByteString bytes = (ByteString) ref;
    String text = bytes.toStringUtf8();
    // Only well-formed text replaces the bytes, so malformed input is written back as read.
    if (bytes.isValidUtf8()) {
      label = text;
    }
    return text;
  }

  /**
   * Encodes a String label to UTF-8 once and keeps the bytes, so sizing and writing reuse the same
   * ByteString.
   */
  final ByteString getLabelBytes() {
    Object ref = label;
    if (ref instanceof String) {
      ByteString bytes = ByteString.copyFromUtf8((String) ref);
      label = bytes;
      return bytes;
    }
    return (ByteString) ref;
  }

  public final boolean hasPhoneNumber() {
    return (bitField0 & 0x2) != 0;
  }

  public final String getPhoneNumber() {
    Object ref = phoneNumber;
    if (ref instanceof String) {
      return (String) ref;
    }
    ByteString bytes = (ByteString) ref;
    String text = bytes.toStringUtf8();
    // Only well-formed text replaces the bytes, so malformed input is written back as read.
    if (bytes.isValidUtf8()) {
      phoneNumber = text;
    }
    return text;
  }

  final ByteString getPhoneNumberBytes() {
    Object ref = phoneNumber;
    if (ref instanceof String) {
      ByteString bytes = ByteString.copyFromUtf8((String) ref);
      phoneNumber = bytes;
      return bytes;
    }
    return (ByteString) ref;
  }

  private void initFields() {
    label = "";
    phoneNumber = "";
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
    if ((bitField0 & 0x1) != 0) {
      output.writeBytes(1, getLabelBytes());
    }
    if ((bitField0 & 0x2) != 0) {
      output.writeBytes(2, getPhoneNumberBytes());
    }
  }

  @Override
  public final int getSerializedSize() {
    // The memo is never reset, so it stays correct only while the fields don't change. For a label
    // of "ab" alone, the size is 1 tag byte, 1 length byte and 2 data bytes, 4 in all.
    int size = memoizedSerializedSize;
    if (size != -1) {
      return size;
    }
    size = 0;
    if ((bitField0 & 0x1) != 0) {
      size += CodedOutputStream.computeBytesSize(1, getLabelBytes());
    }
    if ((bitField0 & 0x2) != 0) {
      size += CodedOutputStream.computeBytesSize(2, getPhoneNumberBytes());
    }
    memoizedSerializedSize = size;
    return size;
  }

  @Override
  protected final Object writeReplace() {
    return super.writeReplace();
  }

  public static PurchaseDetailsBuilder newBuilder() {
    return new PurchaseDetailsBuilder();
  }

  public static PurchaseDetailsBuilder newBuilder(PurchaseDetails prototype) {
    return new PurchaseDetailsBuilder().mergeFrom(prototype);
  }

  public final PurchaseDetailsBuilder toBuilder() {
    return new PurchaseDetailsBuilder().mergeFrom(this);
  }
}
