/*
 * Holds an immutable message with two optional strings, name (field 1) and value (field 2), each
 * stored in an Object field as either a String or a ByteString. Parsing fills the fields and sets
 * presence bits 0x1 and 0x2. The getters convert to String and the private byte getters convert to
 * ByteString, each storing the converted form back in place. Writing emits only present fields, in
 * bytes form, after caching the size.
 */
package unnamed;

import java.io.IOException;

public final class KeyValue3 extends GeneratedMessageLite
    implements ml {

  public static Parser PARSER =
      new KeyValueParser3();

  private static final KeyValue3 DEFAULT_INSTANCE = new KeyValue3();

  static {
    DEFAULT_INSTANCE.initFields();
  }

  KeyValue3(final CodedInputStream input,
                 final ExtensionRegistryLite extensions) {
    this(input, extensions, (byte) 0);
  }

  private KeyValue3(final CodedInputStream input,
                         final ExtensionRegistryLite extensions,
                         final byte unused) {
    super((byte) 0);
    try {
      initFields();
      boolean done = false;
      // Each pass reads one tag. 10 is field 1 and 18 is field 2, both length-delimited: (1 << 3)
      // | 2 and (2 << 3) | 2.
      while (!done) {
        try {
          final int tag = input.a();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              // A false result ends the loop the same way tag 0 does, keeping the fields read so
              // far.
              if (!a(input, tag)) {
                done = true;
              }
              break;
            }
            case 10: {
              bits |= 0x00000001;
              name = input.i();
              break;
            }
            case 18: {
              bits |= 0x00000002;
              value = input.i();
              break;
            }
          }
        } catch (InvalidProtocolBufferException e) {
          // The partly filled instance is passed to a(...) on the exception before it is rethrown.
          throw e.a(this);
        } catch (IOException e) {
          throw new InvalidProtocolBufferException(
              e.getMessage()).a(this);
        }
      }
    } catch (Throwable t) {
      // Rethrows any failure unchanged; sneakyThrow never returns.
      throw sneakyThrow(t);
    }
  }

  KeyValue3(final mc builder) {
    this(builder, (byte) 0);
  }

  private KeyValue3(final mc builder,
                         final byte unused) { }

  private KeyValue3() {
    super((byte) 0);
  }

  private byte memoizedIsInitialized = -1;
  private int memoizedSerializedSize = -1;

  public static KeyValue3 getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  int bits;
  /**
   * Holds either a String or a ByteString; readers must check the type, as getName and
   * getNameBytes do.
   */
  Object name;
  public final boolean hasName() {
    return ((bits & 0x00000001) == 0x00000001);
  }
  // Keeps the decoded string once the bytes are known to be valid UTF-8.
  public final String getName() {
    final Object ref = name;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      final ByteString bs = (ByteString) ref;
      final String s = bs.d();
      // If this check fails, the decoded String is returned but not stored, so each later call
      // decodes the bytes again.
      if (bs.e()) {
        name = s;
      }
      return s;
    }
  }
  // Keeps the encoded bytes for later serialization.
  private ByteString getNameBytes() {
    final Object ref = name;
    if (ref instanceof String) {
      final ByteString b =
          ByteString.a((String) ref);
      // This swaps the stored String for its bytes, so the next getName decodes again.
      name = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  Object value;
  public final boolean hasValue() {
    return ((bits & 0x00000002) == 0x00000002);
  }
  /**
   * Same conversion and caching as getName, applied to value.
   */
  public final String getValue() {
    final Object ref = value;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      final ByteString bs = (ByteString) ref;
      final String s = bs.d();
      if (bs.e()) {
        value = s;
      }
      return s;
    }
  }
  private ByteString getValueBytes() {
    final Object ref = value;
    if (ref instanceof String) {
      final ByteString b =
              ByteString.a((String) ref);
      value = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  /**
   * Defaults are empty Strings, so an unset field reads as "" without any decoding.
   */
  private void initFields() {
    name = "";
    value = "";
  }

  @Override
  public final boolean h() {
    // -1 means unchecked. With no required fields, the first call stores 1 and every call returns
    // true.
    final byte isInitialized = memoizedIsInitialized;
    if (isInitialized != -1) return isInitialized == 1;

    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public final void a(final CodedOutputStream output)
      throws lZ {
    // Fills memoizedSerializedSize before writing.
    i();
    if (((bits & 0x00000001) == 0x00000001)) {
      output.a(1, getNameBytes());
    }
    if (((bits & 0x00000002) == 0x00000002)) {
      output.a(2, getValueBytes());
    }
  }

  @Override
  public final int i() {
    // Cached after the first call. The byte getters used here may leave both fields stored as
    // ByteString, which the write step reuses.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (((bits & 0x00000001) == 0x00000001)) {
      size += CodedOutputStream
        .b(1, getNameBytes());
    }
    if (((bits & 0x00000002) == 0x00000002)) {
      size += CodedOutputStream
        .b(2, getValueBytes());
    }
    memoizedSerializedSize = size;
    return size;
  }

  @Override
  protected final Object writeReplace() {
    return super.writeReplace();
  }

  /**
   * The new builder copies only the fields the prototype has present.
   */
  public static KeyValueBuilder2 newBuilder(KeyValue3 prototype) {
    return new KeyValueBuilder2().mergeFrom(prototype);
  }
  public final KeyValueBuilder2 toBuilder() {
    return newBuilder(this);
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

}
