/*
 * Holds a repeated list of Record messages and an optional long timestamp whose presence is
 * tracked in bits. The stream constructor, reached through SequenceParser, appends each field-1
 * message to a fresh list. It makes that list unmodifiable when parsing ends, even on failure.
 * writeTo and getSerializedSize emit every list element as field 1 in order, then the timestamp as
 * field 2 if it is set.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Sequence extends
    GeneratedMessage implements MessageOrBuilder {
  Sequence(AbstractBuilder builder) {
  }
  private Sequence() {
    super((byte) 0);
  }

  private static final Sequence DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new Sequence();
    DEFAULT_INSTANCE.initFields();
  }

  public static Sequence getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  Sequence(
      CodedInputStream input,
      ExtensionRegistry extensionRegistry) {
    this();
    initFields();
    // Bit 0x1 records whether items was already replaced by a fresh ArrayList in this parse, so
    // the shared empty default list is never appended to.
    int mutable_bitField0_ = 0;
    boolean done = false;
    try {
      try {
        while (!done) {
          try {
            int tag = input.readTag();
            switch (tag) {
              case 0: {
                done = true;
                break;
              }
              case 10: {
                if (!((mutable_bitField0_ & 0x1) == 0x1)) {
                  items = new ArrayList<Record>();
                  mutable_bitField0_ |= 0x1;
                }
                  items.add(
                    input.readMessage(Record.parser, extensionRegistry));
                break;
              }
              // Tag 16 is field 2 as a varint, since (2 << 3) | 0 = 16.
              case 16: {
                 bits |= 0x1;
                timestamp = input.readInt64();
                break;
              }
            default: {
              if (!parseUnknownField(input, tag)) {
                done = true;
              }
              break;
            }
            }
          } catch (InvalidProtocolBufferException e) {
            throw e.setUnfinishedMessage(this);
          } catch (IOException e) {
            throw new InvalidProtocolBufferException(
                e.getMessage()).setUnfinishedMessage(this);
          }
        }
      } finally {
        // Runs on success and failure alike, so an unfinished message attached to an exception
        // also carries a read-only list.
        if (((mutable_bitField0_ & 0x1) == 0x1)) {
          items = Collections.unmodifiableList(items);
        }
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Only bit 0x1 is used here, for the timestamp. The list has no presence bit, and an empty list
   * counts as unset.
   */
  int bits;
  public static Parser parser = new SequenceParser();

  List items;

  public final boolean hasTimestamp() {
    return ((bits & 0x1) == 0x1);
  }
  long timestamp;
  public final long getTimestamp() {
    return timestamp;
  }

  private void initFields() {
    items = Collections.emptyList();
    // getTimestamp returns this -1 while hasTimestamp is false.
    timestamp = -1L;
  }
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
    for (int i = 0; i < items.size(); i++) {
      output.writeMessage(1, (MessageLite2) items.get(i));
    }
    if (((bits & 0x1) == 0x1)) {
      output.writeInt64(2, timestamp);
    }
  }

  /**
   * -1 means not yet computed. For example, two items of 3 encoded bytes each plus a timestamp of
   * 5 give 2*(1+1+3) + (1+1) = 12.
   */
  private int memoizedSerializedSize = -1;
  @Override
  public final int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    for (int i = 0; i < items.size(); i++) {
      size += CodedOutputStream
        .computeMessageSize(1, (MessageLite2) items.get(i));
    }
    if (((bits & 0x1) == 0x1)) {
      size += CodedOutputStream
        .computeInt64Size(2, timestamp);
    }
    memoizedSerializedSize = size;
    return size;
  }

  @Override
  protected final Object writeReplace() {
    return super.writeReplace();
  }

  public static SequenceBuilder newBuilder(Sequence prototype) {
    return SequenceBuilder.create().mergeFrom(prototype);
  }
  public final SequenceBuilder toBuilder() {
    return newBuilder(this);
  }

  // Rethrows a checked exception without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
