/*
 * Carries an RPC outcome: a StatusCode2 status as field 1 and a text message as field 2, with
 * presence in bits 1 and 2 of bitField_i. The parsing constructor collects presence bits in a
 * local and stores them in bitField_i from a finally block, so they are recorded even when parsing
 * fails. Defaults are UNKNOWN_ERROR and an empty string, and size and validity are cached on first
 * use.
 */
package unnamed;

import java.io.IOException;

public final class RpcResponse extends mb
    implements ml {
  RpcResponse(lX _from_, ma er) {
    this(_from_, er, (byte) 0);
  }
  
  private RpcResponse() {
    super((byte) 0);
  }
  
  private RpcResponse(lX _from_, ma er,
                      byte _b) {
    super((byte) 0);
    // Presence bits collect here and reach bitField_i only in the finally block.
    int bi = 0;
    try {
      initFields();
      boolean done = false;
      while (!done) {
        try {
          if (false) {
            throw (me) null;
          }
          int x = _from_.a();
          switch (x) {
            case 0:
              done = true;
              break;
            default:
              if (!a(_from_, x)) {
                done = true;
              }
              break;
            // Tag 8 is field 1 with wire type 0; the number read is mapped through forNumber.
            case 8:  {
              int val = _from_.k();
              StatusCode2 v = StatusCode2.forNumber(val);
              // An unknown number such as 7 gives null, so the entry is dropped, the bit stays
              // clear and status keeps UNKNOWN_ERROR.
              if (v != null) {
                bi |= 0x1;
                status_ = v;
              }
              break;
            }
            case 18:  {
              bi |= 0x2;
              message_ = _from_.i();
              break;
            }
          }
        } catch (me e) {
          throw e.a(this);
        } catch (IOException e) {
          throw new me(
              e.getMessage()).a(this);
        }
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    } finally {
      bitField_i = bi;
    }
  }
  
  /**
   * Field initializers run before the constructor body wherever they are declared, so both memo
   * fields are -1 when parsing starts.
   */
  private byte memoizedIsInitialized = -1;
  @Override
  public boolean h() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized != -1) return isInitialized == 1;

    memoizedIsInitialized = 1;
    return true;
  }
  
  @Override
  public void a(lY _output_)
                      throws lZ {
    i();
    if (((bitField_i & 0x1) == 0x1)) {
      // The status is written as its declared number rather than as its ordinal.
      _output_.c(1, status_.getNumber());
    }
    if (((bitField_i & 0x2) == 0x2)) {
      _output_.a(2, getMessageBytes());
    }
  }
  
  private int memoizedSerializedSize = -1;
  @Override
  public int i() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;
  
    size = 0;
    if (((bitField_i & 0x1) == 0x1)) {
      size += lY
        .f(1, status_.getNumber());
    }
    if (((bitField_i & 0x2) == 0x2)) {
      size += lY
        .b(2, getMessageBytes());
    }
    memoizedSerializedSize = size;
    return size;
  }
  
  @Override
  protected Object writeReplace() {
    return super.writeReplace();
  }
  
  public static RpcResponse parseFrom(
      byte[] data)
      throws me {
    return (RpcResponse) PARSER.a(data);
  }
  private int bitField_i;
  private StatusCode2 status_;
  
  public final StatusCode2 getStatus() {
    return status_;
  }
  
  private Object message_;
  
  /**
   * Converts a String message to lV once and keeps the result, so later writes and size checks
   * reuse it.
   */
  private lV getMessageBytes() {
    Object ref = message_;
    if (ref instanceof String) {
      lV b = lV
        .a((String) ref);
      message_ = b;
      return b;
    } else {
      return (lV) ref;
    }
  }
  
  private void initFields() {
    status_ = StatusCode2.UNKNOWN_ERROR;
    message_ = "";
  }
  public static mm PARSER = new RpcResponseParser();
  private static final RpcResponse DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new RpcResponse();
    // The no-argument constructor sets no fields, so initFields gives the default instance
    // UNKNOWN_ERROR and an empty message, with no bits set.
    DEFAULT_INSTANCE.initFields();
  }

  // Rethrows a checked exception without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
