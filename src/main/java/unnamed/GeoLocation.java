/*
 * Parses a location from tags 9, 17 and 29 and records in presenceFlags which of the three fields
 * arrived, so the has methods can tell a sent 0 from an absent field. getSerializedSize counts,
 * and writeTo writes, only fields whose bit is set, and the size is memoized with -1 meaning not
 * computed. LocationBuilder builds instances, and GeoLocationParser sends parsing through the
 * stream constructor.
 */
package unnamed;

import java.io.IOException;

/**
 * A point on the earth: latitude and longitude in degrees (fields 1, 2) and accuracy in metres
 * (field 3). Its builder is LocationBuilder.
 */
public final class GeoLocation extends GeneratedMessage implements MessageOrBuilder {
  public static Parser<GeoLocation> PARSER = new GeoLocationParser();
  /**
   * Refers to the same parser object as PARSER.
   */
  public static Parser<GeoLocation> parser = PARSER;
  private static final GeoLocation DEFAULT_INSTANCE = new GeoLocation();

  static {
    DEFAULT_INSTANCE.initFields();
  }

  private byte memoizedIsInitialized = -1;
  private int memoizedSerializedSize = -1;
  /**
   * Bit 0x1 marks latitude, 0x2 longitude and 0x4 accuracyMeters; a set bit means the field was
   * read or set.
   */
  int presenceFlags;
  double latitude;
  double longitude;
  float accuracyMeters;

  private GeoLocation() {
    super((byte) 0);
  }

  /** Used by the builder, which fills in the fields. */
  GeoLocation(AbstractBuilder builder) {
    super((byte) 0);
    initFields();
  }

  GeoLocation(CodedInputStream input, ExtensionRegistry extensionRegistry) {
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
          // Tag 9 is field 1 with wire type 1 for 64-bit values, (1 << 3) | 1; tag 17 is field 2,
          // (2 << 3) | 1.
          case 9:
            presenceFlags |= 0x1;
            latitude = input.b();
            break;
          case 17:
            presenceFlags |= 0x2;
            longitude = input.b();
            break;
          // Tag 29 is (3 << 3) | 5, field 3 as a 32-bit value, matching the float.
          case 29:
            presenceFlags |= 0x4;
            accuracyMeters = input.readFloat();
            break;
          default:
            // Tags of other fields are skipped, and a false result ends parsing.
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

  public static GeoLocation getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static GeoLocation parseFrom(byte[] data) {
    return PARSER.parseFrom(data);
  }

  /**
   * Only the presence bit shows whether latitude was sent, since an absent latitude also reads as
   * 0.
   */
  public final boolean hasLatitude() {
    return (presenceFlags & 0x1) != 0;
  }

  public final double getLatitude() {
    return latitude;
  }

  public final boolean hasLongitude() {
    return (presenceFlags & 0x2) != 0;
  }

  public final double getLongitude() {
    return longitude;
  }

  public final boolean hasAccuracyMeters() {
    return (presenceFlags & 0x4) != 0;
  }

  public final float getAccuracyMeters() {
    return accuracyMeters;
  }

  private void initFields() {
    // These are the same values Java gives the fields by default, and presenceFlags stays 0.
    latitude = 0D;
    longitude = 0D;
    accuracyMeters = 0F;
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
    if ((presenceFlags & 0x1) != 0) {
      output.writeDouble(1, latitude);
    }
    if ((presenceFlags & 0x2) != 0) {
      output.writeDouble(2, longitude);
    }
    if ((presenceFlags & 0x4) != 0) {
      output.writeFloat(3, accuracyMeters);
    }
  }

  @Override
  public final int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) {
      return size;
    }
    // With all three fields set the size is 9 + 9 + 5 = 23 bytes: each double takes a tag byte and
    // 8 data bytes, and the float a tag byte and 4.
    size = 0;
    if ((presenceFlags & 0x1) != 0) {
      size += CodedOutputStream.computeDoubleSize(1, latitude);
    }
    if ((presenceFlags & 0x2) != 0) {
      size += CodedOutputStream.computeDoubleSize(2, longitude);
    }
    if ((presenceFlags & 0x4) != 0) {
      size += CodedOutputStream.computeFloatSize(3, accuracyMeters);
    }
    memoizedSerializedSize = size;
    return size;
  }

  @Override
  protected final Object writeReplace() {
    return super.writeReplace();
  }

  public static LocationBuilder newBuilder() {
    return LocationBuilder.create();
  }

  public static LocationBuilder newBuilder(GeoLocation prototype) {
    // Starts a fresh LocationBuilder and merges the prototype into it.
    return LocationBuilder.create().mergeFrom(prototype);
  }

  public final LocationBuilder toBuilder() {
    return LocationBuilder.create().mergeFrom(this);
  }
}
