/*
 * Accumulates Profile4 field values under the same presence bits, then buildPartial copies them
 * into a new Profile4. mergeFrom(Profile4) overwrites the text fields that are set in the other
 * message and merges each set nested message into an existing non-default one. parseAndMerge reads
 * a Profile4 from a stream and merges it, keeping a partial result on failure. clone and the two
 * copy methods all go through buildPartial.
 */
package unnamed;

public final class ProfileBuilder3 extends AbstractBuilder
    implements MessageOrBuilder {
  ProfileBuilder3() {}

  static ProfileBuilder3 create() {
    return new ProfileBuilder3();
  }

  public final AbstractBuilder cloneBuilder() {
    return copy();
  }

  @Override
  public final Object clone() {
    return copy();
  }

  @Override
  public final MessageBuilder cloneMessageBuilder() {
    return copy();
  }

  /**
   * Snapshots the state with buildPartial and merges it into a new builder. Field values are
   * shared by reference, not deep-copied.
   */
  private ProfileBuilder3 copy() {
    return new ProfileBuilder3().mergeFrom(buildPartial());
  }

  @Override
  public final AbstractBuilder clear() {
    super.clear();
    name = "";
    bits = (bits & ~0x1);
    title = "";
    bits = (bits & ~0x2);
    owner = PurchaseDetails.getDefaultInstance();
    bits = (bits & ~0x4);
    note = "";
    bits = (bits & ~0x8);
    tags = Record.getDefaultInstance();
    bits = (bits & ~0x10);
    meta = GeoLocation.getDefaultInstance();
    bits = (bits & ~0x20);
    extra = CardGroup.getDefaultInstance();
    bits = (bits & ~0x40);
    return this;
  }

  @Override
  public final MessageLite2 build() {
    return buildPartial();
  }

  /**
   * Every field value is copied even when unset, but only set bits are carried over, so an unset
   * field shows its default with a false hasX.
   */
  public final Profile4 buildPartial() {
    final Profile4 buildProfile = new Profile4(this);
    int from_bits = bits;
    int to_bits = 0;
    if (((from_bits & 0x1) == 0x1)) {
      to_bits |= 0x1;
    }
     buildProfile.name = name;
    if (((from_bits & 0x2) == 0x2)) {
      to_bits |= 0x2;
    }
     buildProfile.title = title;
    if (((from_bits & 0x4) == 0x4)) {
      to_bits |= 0x4;
    }
     buildProfile.owner = owner;
    if (((from_bits & 0x8) == 0x8)) {
      to_bits |= 0x8;
    }
     buildProfile.note = note;
    if (((from_bits & 0x10) == 0x10)) {
      to_bits |= 0x10;
    }
     buildProfile.tags = tags;
    if (((from_bits & 0x20) == 0x20)) {
      to_bits |= 0x20;
    }
     buildProfile.meta = meta;
    if (((from_bits & 0x40) == 0x40)) {
      to_bits |= 0x40;
    }
     buildProfile.extra = extra;
    buildProfile.bits = to_bits;
    return buildProfile;
  }

  public final ProfileBuilder3 mergeFrom(Profile4 other) {
    // The identity check against the shared default skips all work for an empty message.
    if (other == Profile4.getDefaultInstance()) return this;
    if (other.hasName()) {
      bits |= 0x1;
       // Copies the raw String or ByteString as it is held, with no conversion.
       name = other.name;
    }
    if (other.hasTitle()) {
      bits |= 0x2;
       title = other.title;
    }
    if (other.hasOwner()) {
       PurchaseDetails value = other.getOwner();
      // Merges only when owner is already set and is not the shared default. For example, if this
      // builder's owner has one field set and other's owner sets another, the result has both, and
      // other's values win where they overlap.
      if (((bits & 0x4) == 0x4) &&
          (owner != PurchaseDetails.getDefaultInstance())) {
        owner =
          PurchaseDetails.newBuilder(owner).mergeFrom(value).buildPartial();
      } else {
        owner = value;
      }
      bits |= 0x4;
    }
    if (other.hasNote()) {
      bits |= 0x8;
       note = other.note;
    }
    if (other.hasTags()) {
       Record value = other.getTags();
      if (((bits & 0x10) == 0x10) &&
          (tags != Record.getDefaultInstance())) {
        tags =
          Record.newBuilder(tags).mergeFrom(value).buildPartial();
      } else {
        tags = value;
      }
      bits |= 0x10;
    }
    if (other.hasMeta()) {
       GeoLocation value = other.getMeta();
      if (((bits & 0x20) == 0x20) &&
          (meta != GeoLocation.getDefaultInstance())) {
        meta =
          GeoLocation.newBuilder(meta).mergeFrom(value).buildPartial();
      } else {
        meta = value;
      }
      bits |= 0x20;
    }
    if (other.hasExtra()) {
       CardGroup value = other.getExtra();
      if (((bits & 0x40) == 0x40) &&
          (extra != CardGroup.getDefaultInstance())) {
        extra =
          CardGroup.newBuilder(extra).mergeFrom(value).buildPartial();
      } else {
        extra = value;
      }
      bits |= 0x40;
    }
    return this;
  }

  @Override
  public final boolean isInitialized() {
    return true;
  }

  @Override
  public final MessageBuilder mergeFrom(
      CodedInputStream input,
      ExtensionRegistry extensionRegistry) {
    return parseAndMerge(input, extensionRegistry);
  }

  /**
   * On a parse failure the finally block still merges the unfinished message taken from the
   * exception, and then the exception is rethrown; errors of other types merge nothing.
   */
  private ProfileBuilder3 parseAndMerge(
      CodedInputStream input,
      ExtensionRegistry extensionRegistry) {
    try {
      Profile4 parsedProfile = null;
      try {
        parsedProfile = (Profile4) Profile4.parser.parsePartialFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        parsedProfile = (Profile4) e.getUnfinishedMessage();
        throw e;
      } finally {
        if (parsedProfile != null) {
          mergeFrom(parsedProfile);
        }
      }
      return this;
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }
  /**
   * Same bit layout as Profile4.bits, from 0x1 for name through 0x40 for extra.
   */
  private int bits;

  private Object name = "";
  private Object title = "";
  private PurchaseDetails owner = PurchaseDetails.getDefaultInstance();
  private Object note = "";
  private Record tags = Record.getDefaultInstance();
  private GeoLocation meta = GeoLocation.getDefaultInstance();
  private CardGroup extra = CardGroup.getDefaultInstance();

  // Rethrows a checked exception without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
