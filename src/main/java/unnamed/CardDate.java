/*
 * Parses a date message by reading wire tags in a loop, storing each known field and marking it in
 * bitField0, and the has methods test those bits. Serializing writes only marked fields, so a
 * field explicitly set to 0 is kept while an absent one is not. Changes go through
 * CardDateBuilder, obtained from newBuilder or toBuilder.
 */
package unnamed;

import java.io.IOException;

/**
 * A calendar date: year (field 1), month 1 to 12 (field 2) and day of the month (field 3).
 */
public final class CardDate extends GeneratedMessage implements MessageOrBuilder {
  public static Parser<CardDate> PARSER = new CardDateParser();
  private static final CardDate DEFAULT_INSTANCE = new CardDate();

  static {
    // The private constructor skips initFields, so the shared default gets its values here; its
    // bitField0 stays 0, so every has method on it returns false.
    DEFAULT_INSTANCE.initFields();
  }

  private byte memoizedIsInitialized = -1;
  private int memoizedSerializedSize = -1;
  /**
   * Bits 0x1, 0x2 and 0x4 mark year, month and day as present; the builder sets each bit together
   * with its value.
   */
  int bitField0;
  int year;
  int month;
  int day;

  private CardDate() {
    super((byte) 0);
  }

  /** Used by the builder, which fills in the fields. */
  CardDate(AbstractBuilder builder) {
    super((byte) 0);
    initFields();
  }

  CardDate(CodedInputStream input, ExtensionRegistry extensionRegistry) {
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
          // Tag 8 is field 1 with wire type 0, a varint (1 << 3 | 0); 16 and 24 are fields 2 and
          // 3. A repeated tag overwrites the field, keeping the last value.
          case 8:
            bitField0 |= 0x1;
            year = input.readInt32();
            break;
          case 16:
            bitField0 |= 0x2;
            month = input.readInt32();
            break;
          case 24:
            bitField0 |= 0x4;
            day = input.readInt32();
            break;
          default:
            // Unknown fields are skipped; a false return from the skip stops reading and keeps
            // what was read so far.
            if (!parseUnknownField(input, wireTag)) {
              done = true;
            }
            break;
        }
      }
    } catch (InvalidProtocolBufferException e) {
      throw e.setUnfinishedMessage(this);
    } catch (IOException e) {
      throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
    }
  }

  public static CardDate getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static CardDate parseFrom(byte[] data) {
    return PARSER.parseFrom(data);
  }

  public final boolean hasYear() {
    return (bitField0 & 0x1) != 0;
  }

  public final int getYear() {
    return year;
  }

  public final boolean hasMonth() {
    return (bitField0 & 0x2) != 0;
  }

  public final int getMonth() {
    return month;
  }

  public final boolean hasDay() {
    return (bitField0 & 0x4) != 0;
  }

  public final int getDay() {
    return day;
  }

  private void initFields() {
    year = 0;
    month = 0;
    day = 0;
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
      output.writeInt32(1, year);
    }
    if ((bitField0 & 0x2) != 0) {
      output.writeInt32(2, month);
    }
    if ((bitField0 & 0x4) != 0) {
      output.writeInt32(3, day);
    }
  }

  @Override
  public final int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) {
      return size;
    }
    // Each present field costs a 1-byte tag plus its varint: month 12 takes 2 bytes, a value of
    // 300 takes 3, and a negative value takes 11, since it is written as ten varint bytes.
    size = 0;
    if ((bitField0 & 0x1) != 0) {
      size += CodedOutputStream.computeInt32Size(1, year);
    }
    if ((bitField0 & 0x2) != 0) {
      size += CodedOutputStream.computeInt32Size(2, month);
    }
    if ((bitField0 & 0x4) != 0) {
      size += CodedOutputStream.computeInt32Size(3, day);
    }
    memoizedSerializedSize = size;
    return size;
  }

  @Override
  protected final Object writeReplace() {
    return super.writeReplace();
  }

  public static CardDateBuilder newBuilder() {
    return new CardDateBuilder();
  }

  public static CardDateBuilder newBuilder(CardDate prototype) {
    return new CardDateBuilder().mergeFrom(prototype);
  }

  public final CardDateBuilder toBuilder() {
    return new CardDateBuilder().mergeFrom(this);
  }
}
