/*
 * Holds a message with three text fields and four nested-message fields, each guarded by a bit in
 * bits that records whether it was set. The stream constructor, reached through ProfileParser4,
 * reads tagged fields until end of input and merges a nested field that appears twice.
 * ProfileBuilder3 fills an instance through the builder constructor instead. Text fields hold
 * either a String or a ByteString and switch form lazily when accessed. getSerializedSize caches
 * its result, and writeTo emits only fields whose bit is set, in field-number order.
 */
package unnamed;

import java.io.IOException;

public final class Profile4 extends
    GeneratedMessage implements MessageOrBuilder {
  /**
   * Leaves every field unset; ProfileBuilder3.buildPartial assigns all fields and the bits right
   * after construction.
   */
  Profile4(AbstractBuilder builder) {
  }
  private Profile4() {
    super((byte) 0);
  }

  /**
   * Shared instance holding all defaults; the builder's mergeFrom compares against it by identity
   * to skip merging an empty message.
   */
  private static final Profile4 DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new Profile4();
    DEFAULT_INSTANCE.initFields();
  }

  public static Profile4 getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Each tag packs field number and wire type as (number << 3) | type, so 10, 18, through 58 are
   * fields 1 to 7 as length-delimited values; for example, 26 = (3 << 3) | 2 is owner.
   */
  Profile4(
      CodedInputStream input,
      ExtensionRegistry extensionRegistry) {
    this();
    // Runs before reading so that fields absent from the input keep their defaults rather than
    // null.
    initFields();
    boolean done = false;
    try {
      while (!done) {
        try {
          int tag = input.readTag();
          switch (tag) {
            // readTag returns 0 at end of input, which ends the loop.
            case 0: {
              done = true;
              break;
            }
            case 10: {
               // Name is kept as raw bytes; writeTo re-emits them unchanged through getNameBytes.
               bits |= 0x1;
              name = input.readBytes();
              break;
            }
            case 18: {
               bits |= 0x2;
              title = input.readBytes();
              break;
            }
            case 26: {
              PurchaseDetailsBuilder subBuilder = null;
              // If owner already arrived earlier in this stream, the new copy is merged into the
              // old one instead of replacing it, so its set fields win and unset ones keep the
              // earlier values.
              if (((bits & 0x4) == 0x4)) {
                 subBuilder = owner.toBuilder();
              }
              owner = (PurchaseDetails)
                   input.readMessage(PurchaseDetails.parser,extensionRegistry);
               if ((subBuilder != null)) {
                 subBuilder.mergeFrom(owner);
                owner = subBuilder.buildPartial();
              }
                bits |= 0x4;
              break;
            }
            case 34: {
               bits |= 0x8;
              note = input.readBytes();
              break;
            }
            case 42: {
              RecordBuilder subBuilder = null;
              // Same merge-on-repeat rule as owner, applied to tags.
              if (((bits & 0x10) == 0x10)) {
                 subBuilder = tags.toBuilder();
              }
              tags = (Record)
                   input.readMessage(Record.parser,extensionRegistry);
               if ((subBuilder != null)) {
                 subBuilder.mergeFrom(tags);
                tags = subBuilder.buildPartial();
              }
                bits |= 0x10;
              break;
            }
            case 50: {
              LocationBuilder subBuilder = null;
              if (((bits & 0x20) == 0x20)) {
                 subBuilder = meta.toBuilder();
              }
              meta = (GeoLocation)
                   input.readMessage(GeoLocation.parser,extensionRegistry);
               if ((subBuilder != null)) {
                 subBuilder.mergeFrom(meta);
                meta = subBuilder.buildPartial();
              }
                bits |= 0x20;
              break;
            }
            case 58: {
              CardGroupBuilder subBuilder = null;
              if (((bits & 0x40) == 0x40)) {
                 subBuilder = extra.toBuilder();
              }
              extra = (CardGroup)
                   input.readMessage(CardGroup.PARSER,extensionRegistry);
               if ((subBuilder != null)) {
                 subBuilder.mergeFrom(extra);
                extra = subBuilder.buildPartial();
              }
                bits |= 0x40;
              break;
            }
          default: {
            // parseUnknownField skips fields this class does not read; a false return ends the
            // loop like tag 0.
            if (!parseUnknownField(input, tag)) {
              done = true;
            }
            break;
          }
          }
        } catch (InvalidProtocolBufferException e) {
          // Attaching this partly filled message lets ProfileBuilder3.parseAndMerge keep the
          // fields read before the failure.
          throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
          // Other I/O failures are wrapped the same way, so callers see only one exception type.
          throw new InvalidProtocolBufferException(
              e.getMessage()).setUnfinishedMessage(this);
        }
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  
  /**
   * Presence flags: 0x1 name, 0x2 title, 0x4 owner, 0x8 note, 0x10 tags, 0x20 meta, 0x40 extra. A
   * getter still returns a default when its bit is clear.
   */
  int bits;
  /**
   * Shared parser that ProfileBuilder3.parseAndMerge uses to read a whole Profile4 from a stream.
   */
  public static Parser parser = new ProfileParser4();

  public final boolean hasName() {
    return ((bits & 0x1) == 0x1);
  }
  /**
   * Holds a String or a ByteString; the byte form is cached here after the first getNameBytes
   * call.
   */
  Object name;
  private ByteString
      getNameBytes() {
    final Object ref = name;
    if (ref instanceof String) {
      final ByteString b = 
          ByteString.copyFromUtf8((String) ref);
      name = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public final boolean hasTitle() {
    return ((bits & 0x2) == 0x2);
  }
  Object title;
  /**
   * Decodes the bytes to a String on each call until the bytes prove valid UTF-8; only then is the
   * String cached, so invalid input keeps its exact bytes for re-serialization.
   */
  public final String getTitle() {
    final Object ref = title;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      final ByteString bs =
          (ByteString) ref;
      final String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        title = s;
      }
      return s;
    }
  }
  /**
   * Encodes a String form to UTF-8 once and caches the ByteString back into title, so later sizing
   * and writing reuse it.
   */
  private ByteString
      getTitleBytes() {
    final Object ref = title;
    if (ref instanceof String) {
      final ByteString b = 
          ByteString.copyFromUtf8((String) ref);
      title = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public final boolean hasOwner() {
    return ((bits & 0x4) == 0x4);
  }
  PurchaseDetails owner;
  public final PurchaseDetails getOwner() {
    return owner;
  }

  public final boolean hasNote() {
    return ((bits & 0x8) == 0x8);
  }
  Object note;
  public final String getNote() {
    final Object ref = note;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      final ByteString bs =
          (ByteString) ref;
      final String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        note = s;
      }
      return s;
    }
  }
  private ByteString
      getNoteBytes() {
    final Object ref = note;
    if (ref instanceof String) {
      final ByteString b = 
          ByteString.copyFromUtf8((String) ref);
      note = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public final boolean hasTags() {
    return ((bits & 0x10) == 0x10);
  }
  Record tags;
  public final Record getTags() {
    return tags;
  }

  public final boolean hasMeta() {
    return ((bits & 0x20) == 0x20);
  }
  GeoLocation meta;
  public final GeoLocation getMeta() {
    return meta;
  }

  public final boolean hasExtra() {
    return ((bits & 0x40) == 0x40);
  }
  CardGroup extra;
  public final CardGroup getExtra() {
    return extra;
  }

  /**
   * Sets empty strings and each nested type's shared default instance, so getters return these
   * rather than null for unset fields.
   */
  private void initFields() {
    name = "";
    title = "";
    owner = PurchaseDetails.getDefaultInstance();
    note = "";
    tags = Record.getDefaultInstance();
    meta = GeoLocation.getDefaultInstance();
    extra = CardGroup.getDefaultInstance();
  }
  /**
   * -1 means not yet computed and 1 means true; with no required fields the check always succeeds.
   */
  private byte memoizedIsInitialized = -1;
  @Override
  public final boolean isInitialized() {
    final byte isInitialized = memoizedIsInitialized;
    if (isInitialized != -1) return isInitialized == 1;

    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public final void writeTo(CodedOutputStream output)
                      throws WriteException {
    getSerializedSize();
    if (((bits & 0x1) == 0x1)) {
      output.writeBytes(1, getNameBytes());
    }
    if (((bits & 0x2) == 0x2)) {
      output.writeBytes(2, getTitleBytes());
    }
    if (((bits & 0x4) == 0x4)) {
      output.writeMessage(3, owner);
    }
    if (((bits & 0x8) == 0x8)) {
      output.writeBytes(4, getNoteBytes());
    }
    if (((bits & 0x10) == 0x10)) {
      output.writeMessage(5, tags);
    }
    if (((bits & 0x20) == 0x20)) {
      output.writeMessage(6, meta);
    }
    if (((bits & 0x40) == 0x40)) {
      output.writeMessage(7, extra);
    }
  }

  /**
   * -1 marks the size as not yet computed. Once set it is reused without recomputation, so fields
   * must not change after the first call.
   */
  private int memoizedSerializedSize = -1;
  @Override
  public final int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (((bits & 0x1) == 0x1)) {
      size += CodedOutputStream
        .computeBytesSize(1, getNameBytes());
    }
    if (((bits & 0x2) == 0x2)) {
      size += CodedOutputStream
        .computeBytesSize(2, getTitleBytes());
    }
    if (((bits & 0x4) == 0x4)) {
      size += CodedOutputStream
        .computeMessageSize(3, owner);
    }
    if (((bits & 0x8) == 0x8)) {
      size += CodedOutputStream
        .computeBytesSize(4, getNoteBytes());
    }
    if (((bits & 0x10) == 0x10)) {
      size += CodedOutputStream
        .computeMessageSize(5, tags);
    }
    if (((bits & 0x20) == 0x20)) {
      size += CodedOutputStream
        .computeMessageSize(6, meta);
    }
    if (((bits & 0x40) == 0x40)) {
      size += CodedOutputStream
        .computeMessageSize(7, extra);
    }
    memoizedSerializedSize = size;
    return size;
  }

  @Override
  protected final Object writeReplace() {
    return super.writeReplace();
  }

  /**
   * Starts a fresh builder and merges prototype into it, which copies only fields whose bit is
   * set.
   */
  public static ProfileBuilder3 newBuilder(Profile4 prototype) {
    return ProfileBuilder3.create().mergeFrom(prototype);
  }
  public final ProfileBuilder3 toBuilder() {
    return newBuilder(this);
  }

  // Rethrows a checked exception without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
