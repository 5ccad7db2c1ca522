/*
 * Builds GeoLocation messages from latitude, longitude and accuracy, and tracks which of them were
 * set in the bit mask bits 0x1, 0x2 and 0x4. mergeFrom copies only the fields the source reports
 * as present. The stream mergeFrom parses a GeoLocation and merges whatever was read, even when
 * parsing fails. copy, clone and newBuilderForType each return a separate builder by sending
 * buildPartial's result through mergeFrom.
 */
package unnamed;

public final class LocationBuilder extends AbstractBuilder implements MessageOrBuilder {
  private int bitField;
  private double latitude;
  private double longitude;
  private float accuracy;

  static LocationBuilder create() {
    return new LocationBuilder();
  }

  private LocationBuilder parsePartialFrom(CodedInputStream input, ExtensionRegistry extensionRegistry) {
    try {
      GeoLocation parsedMessage = null;
      try {
        parsedMessage = (GeoLocation) GeoLocation.parser.parsePartialFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        // The message taken from the exception is merged in the finally block before the exception
        // propagates, so fields read before the failure are kept.
        parsedMessage = (GeoLocation) e.a();
        throw e;
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }
  
  private LocationBuilder copy() {
    return new LocationBuilder().mergeFrom(buildPartial());
  }
  
  LocationBuilder() {
    }
  
  /**
   * All three values are copied whether or not their bit is set, and only presenceFlags limits
   * what the message reports as present. Bits map one to one: for example, a builder mask of 0x5
   * gives presenceFlags 0x5, meaning latitude and accuracy are present.
   */
  public final GeoLocation buildPartial() {
      GeoLocation result = new GeoLocation(this);
      int from_bitField = bitField;
      int to_bitField = 0;
      if (((from_bitField & 0x00000001) == 0x00000001)) {
        to_bitField |= 0x00000001;
      }
      result.latitude = latitude;
      if (((from_bitField & 0x00000002) == 0x00000002)) {
        to_bitField |= 0x00000002;
      }
      result.longitude = longitude;
      if (((from_bitField & 0x00000004) == 0x00000004)) {
        to_bitField |= 0x00000004;
      }
      result.accuracyMeters = accuracy;
      result.presenceFlags = to_bitField;
      return result;
    }
  
  public final LocationBuilder mergeFrom(GeoLocation other) {
      // The shared default instance is matched by identity and leaves the builder unchanged.
      if (other == GeoLocation.getDefaultInstance()) {
        return this;
      }
      if (other.hasLatitude()) {
        double latitude = other.getLatitude();
        bitField |= 0x00000001;
        this.latitude = latitude;
      }
      if (other.hasLongitude()) {
        double longitude = other.getLongitude();
        bitField |= 0x00000002;
        this.longitude = longitude;
      }
      if (other.hasAccuracyMeters()) {
        float accuracy = other.getAccuracyMeters();
        bitField |= 0x00000004;
        this.accuracy = accuracy;
      }
      return this;
    }
  
  public final MessageLite cloneBuilder() {
      return copy();
    }
  
  @Override
  public final AbstractBuilder clear() {
      // Each value is reset and its bit is cleared, so a later buildPartial reports no field as
      // present.
      super.clear();
      latitude = 0D;
      bitField = (bitField & ~0x00000001);
      longitude = 0D;
      bitField = (bitField & ~0x00000002);
      accuracy = 0F;
      bitField = (bitField & ~0x00000004);
      return this;
    }

@Override
public final MessageLite2 build() {
	return buildPartial();
}

@Override
public final MessageLite mergeFrom(
    CodedInputStream input,
    ExtensionRegistry extensionRegistry) {
  return parsePartialFrom(input, extensionRegistry);
}

@Override
public final AbstractBuilder newBuilderForType() {
    return copy();
  }

@Override
public final Object clone() {
    return copy();
  }

@Override
public final boolean isInitialized() {
    return true;
  }

  // Throws a checked exception without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

}
