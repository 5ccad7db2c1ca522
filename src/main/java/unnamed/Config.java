/*
 * Config is a message with six optional fields, each with a presence bit in bitField0_: three
 * strings (name, label, description), two ints (number, priority) and a nested Coordinates
 * (settings). The stream constructor fills fields by tag and sets their bits, while ConfigBuilder2
 * fills them directly through buildPartial0. Writing and sizing visit only fields whose bit is
 * set, in field order 1 to 6. The size and the validity check are each computed once and cached,
 * so fields must hold their final values before the first call.
 */
package unnamed;

import java.io.IOException;

public final class Config
    extends mb
    implements ml
{
  public static mm PARSER = new ConfigParser();
  private static final Config DEFAULT_INSTANCE = new Config();
  private byte memoizedIsInitialized;
  private int memoizedSerializedSize;
  /**
   * Presence bits: 0x1 name, 0x2 number, 0x4 label, 0x8 description, 0x10 settings, 0x20 priority.
   */
  int bitField0_;
  /**
   * Holds a String until getNameBytes replaces it with its encoded lV form; label and description
   * are handled the same way.
   */
  Object name;
  int number;
  Object label;
  Object description;
  Coordinates settings;
  int priority;

  static {
    // The private constructor leaves the fields unset, so the shared default instance gets empty
    // strings, zero numbers and the Coordinates default here.
    DEFAULT_INSTANCE.initFields();
  }

  Config(lX input, ma extensionRegistry) throws me {
    super((byte) 0);
    boolean done = false;
    memoizedIsInitialized = -1;
    memoizedSerializedSize = -1;
    // Defaults are set before reading, so fields absent from the stream read back as empty or
    // zero.
    initFields();
    try {
      while (!done) {
        int tag = input.a();
        switch (tag) {
          case 0:
            done = true;
            break;
          // Each tag is the field number times 8 plus a wire-type code, for example 10 = 1*8+2 for
          // field 1 and 16 = 2*8+0 for field 2, matching the field numbers used when writing.
          case 10: {
            bitField0_ |= 0x00000001;
            name = input.i();
            break;
          }
          case 16: {
            bitField0_ |= 0x00000002;
            number = input.f();
            break;
          }
          case 26: {
            bitField0_ |= 0x00000004;
            label = input.i();
            break;
          }
          case 34: {
            bitField0_ |= 0x00000008;
            description = input.i();
            break;
          }
          case 42: {
            CoordinatesBuilder subBuilder = null;
            // When settings has already appeared in this stream, the new value is merged onto the
            // earlier one through a builder instead of replacing it.
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
              subBuilder = settings.toBuilder();
            }
            settings = (Coordinates) input.a(Coordinates.PARSER, extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom(settings);
              settings = subBuilder.buildPartial();
            }
            bitField0_ |= 0x00000010;
            break;
          }
          case 48: {
            bitField0_ |= 0x00000020;
            priority = input.f();
            break;
          }
          default: {
            // Unrecognised tags go to the inherited handler, and a false result ends reading.
            if (!a(input, tag)) {
              done = true;
            }
            break;
          }
        }
      }
    } catch (me e) {
      throw e.a(this);
    } catch (IOException e) {
      throw new me(
          e.getMessage()).a(this);
    }
  }

  Config(mc builder) {
    memoizedIsInitialized = -1;
    memoizedSerializedSize = -1;
  }

  private Config() {
    super((byte) 0);
    memoizedIsInitialized = -1;
    memoizedSerializedSize = -1;
  }

  public static Config getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public final boolean hasName() {
    return ((bitField0_ & 0x00000001) == 0x00000001);
  }

  // Replaces a stored string with its encoded bytes so later calls reuse them.
  private lV getNameBytes() {
    Object ref = name;
    lV b;
    if (ref instanceof String) {
      b = lV.a((String) ref);
      name = b;
    } else {
      b = (lV) ref;
    }
    return b;
  }

  public final boolean hasNumber() {
    return ((bitField0_ & 0x00000002) == 0x00000002);
  }

  public final int getNumber() {
    return number;
  }

  public final boolean hasLabel() {
    return ((bitField0_ & 0x00000004) == 0x00000004);
  }

  private lV getLabelBytes() {
    Object ref = label;
    lV b;
    if (ref instanceof String) {
      b = lV.a((String) ref);
      label = b;
    } else {
      b = (lV) ref;
    }
    return b;
  }

  public final boolean hasDescription() {
    return ((bitField0_ & 0x00000008) == 0x00000008);
  }

  private lV getDescriptionBytes() {
    Object ref = description;
    lV b;
    if (ref instanceof String) {
      b = lV.a((String) ref);
      description = b;
    } else {
      b = (lV) ref;
    }
    return b;
  }

  public final boolean hasSettings() {
    return ((bitField0_ & 0x00000010) == 0x00000010);
  }

  public final Coordinates getSettings() {
    return settings;
  }

  public final boolean hasPriority() {
    return ((bitField0_ & 0x00000020) == 0x00000020);
  }

  public final int getPriority() {
    return priority;
  }

  private void initFields() {
    name = "";
    number = 0;
    label = "";
    description = "";
    settings = Coordinates.getDefaultInstance();
    priority = 0;
  }

  @Override
  public final boolean h() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized != -1) {
      return isInitialized == 1;
    }

    // Only a present settings message can make Config invalid; the answer is cached as 1 or 0 so
    // the nested check runs once.
    if (hasSettings() && !settings.h()) {
      memoizedIsInitialized = 0;
      return false;
    }
    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public final void a(lY output) throws lZ {
    // Computes and caches the size before any field is written.
    i();
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      output.a(1, getNameBytes());
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      output.a(2, number);
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      output.a(3, getLabelBytes());
    }
    if (((bitField0_ & 0x00000008) == 0x00000008)) {
      output.a(4, getDescriptionBytes());
    }
    if (((bitField0_ & 0x00000010) == 0x00000010)) {
      output.a(5, settings);
    }
    if (((bitField0_ & 0x00000020) == 0x00000020)) {
      output.a(6, priority);
    }
  }

  @Override
  public final int i() {
    int size = memoizedSerializedSize;
    if (size == -1) {
      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        // lY.b sizes the string and message fields and lY.d the int fields, each for its own field
        // number.
        size += lY.b(1, getNameBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += lY.d(2, number);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += lY.b(3, getLabelBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += lY.b(4, getDescriptionBytes());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += lY.b(5, settings);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += lY.d(6, priority);
      }
      // Cached once, so a field changed after this call would not change the reported size.
      memoizedSerializedSize = size;
    }
    return size;
  }

  @Override
  protected final Object writeReplace() {
    return super.writeReplace();
  }

  public static ConfigBuilder2 newBuilder() {
    return ConfigBuilder2.create();
  }
}
