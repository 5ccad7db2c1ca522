/*
 * Holds a repeated list of messages read with Profile3.PARSER and an optional long count whose
 * presence is bit 0x1 of bits. The stream constructor, reached through TallyParser, collects
 * field-1 messages into a fresh list and wraps it unmodifiable in a finally block. Serialization
 * writes every entry as field 1 in list order, then count as field 2 only when its bit is set,
 * using a cached size.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Tally extends
    GeneratedMessage implements MessageOrBuilder {
  Tally(AbstractBuilder builder) {
  }
  private Tally() {
    super((byte) 0);
  }

  private static final Tally DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new Tally();
    DEFAULT_INSTANCE.initFields();
  }

  public static Tally getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  Tally(
      CodedInputStream input,
      ExtensionRegistry extensionRegistry) {
    this();
    initFields();
    // Tracks whether entries has been swapped for a fresh ArrayList in this parse, so the first
    // entry never goes into the shared empty default list.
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
              // Tag 10 is field 1, length-delimited, since (1 << 3) | 2 = 10.
              case 10: {
                if (!((mutable_bitField0_ & 0x1) == 0x1)) {
                  entries = new ArrayList<Profile3>();
                  mutable_bitField0_ |= 0x1;
                }
                  entries.add(
                    input.readMessage(Profile3.PARSER, extensionRegistry));
                break;
              }
              // Tag 16 is field 2 as a varint; a repeated count simply overwrites the earlier one.
              case 16: {
                 bits |= 0x1;
                count = input.readInt64();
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
        // Applied even when parsing throws, so a partial Tally attached to the exception also
        // holds a read-only list.
        if (((mutable_bitField0_ & 0x1) == 0x1)) {
          entries = Collections.unmodifiableList(entries);
        }
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Bit 0x1 marks count as set; the entries list has no presence bit.
   */
  int bits;
  public static Parser parser = new TallyParser();

  List entries;

  public final boolean hasCount() {
    return ((bits & 0x1) == 0x1);
  }
  long count;
  public final long getCount() {
    return count;
  }

  private void initFields() {
    entries = Collections.emptyList();
    // getCount returns -1 while hasCount is false.
    count = -1L;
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
    for (int i = 0; i < entries.size(); i++) {
      output.writeMessage(1, (MessageLite2) entries.get(i));
    }
    if (((bits & 0x1) == 0x1)) {
      output.writeInt64(2, count);
    }
  }

  /**
   * -1 means not computed. For example, one entry of 10 encoded bytes and count 1 give (1+1+10) +
   * (1+1) = 14, cached for later calls.
   */
  private int memoizedSerializedSize = -1;
  @Override
  public final int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    for (int i = 0; i < entries.size(); i++) {
      size += CodedOutputStream
        .computeMessageSize(1, (MessageLite2) entries.get(i));
    }
    if (((bits & 0x1) == 0x1)) {
      size += CodedOutputStream
        .computeInt64Size(2, count);
    }
    memoizedSerializedSize = size;
    return size;
  }

  @Override
  protected final Object writeReplace() {
    return super.writeReplace();
  }

  public static TallyBuilder newBuilder(Tally prototype) {
    return TallyBuilder.create().mergeFrom(prototype);
  }
  public final TallyBuilder toBuilder() {
    return newBuilder(this);
  }

  // Rethrows a checked exception without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
