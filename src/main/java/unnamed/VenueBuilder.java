/*
 * Gathers the three text fields and the nested location with presence bits, then copies them into
 * a new Venue in buildPartial, with build adding Venue.h(). mergeFrom, used by mergeFromStream and
 * the clone paths, copies set text fields by reference and merges a set location into any location
 * already held. setLocation builds the given CoordinatesBuilder at once, so an incomplete
 * coordinate pair fails there rather than in build.
 */
package unnamed;

public final class VenueBuilder extends mc implements ml {
    private int bitField0_;
    /**
     * The Coordinates default instance stands for no location; mergeFrom checks both bit 8 and
     * identity with it.
     */
    private Coordinates location = Coordinates.getDefaultInstance();
    private Object note = "";
    private Object subtitle = "";
    private Object title = "";

    VenueBuilder() {
    }

    private VenueBuilder mergeFrom(Venue other) {
        if (other != Venue.getDefaultInstance()) {
            if (other.hasTitle()) {
                this.bitField0_ |= 1;
                this.title = other.title;
            }
            if (other.hasSubtitle()) {
                this.bitField0_ |= 2;
                this.subtitle = other.subtitle;
            }
            if (other.hasNote()) {
                this.bitField0_ |= 4;
                this.note = other.note;
            }
            if (other.hasLocation()) {
                Coordinates value = other.getLocation();
                // Replaces outright when no location is set or the held one is the default
                // instance; otherwise incoming set fields overwrite held ones. Example: held
                // latitude 10 and longitude 20, incoming only longitude 30, gives latitude 10 and
                // longitude 30.
                if ((this.bitField0_ & 8) != 8 || this.location == Coordinates.getDefaultInstance()) {
                    this.location = value;
                } else {
                    this.location = Coordinates.newBuilder(this.location).mergeFrom(value).buildPartial();
                }
                this.bitField0_ |= 8;
            }
        }
        return this;
    }

    @Override
    public final boolean h() {
        // Ready unless a location is set and lacks latitude or longitude.
        return (this.bitField0_ & 8) != 8 || this.location.h();
    }

    // Merges whatever was parsed, even when parsing fails part way.
    private VenueBuilder mergeFromStream(lX input, ma extensionRegistry) throws me {
        Venue parsedMessage = null;
        try {
            parsedMessage = (Venue) Venue.PARSER.a(input, extensionRegistry);
        } catch (me e) {
            // e.a() supplies the message that the finally block merges before the exception goes
            // on; null means nothing is merged.
            parsedMessage = (Venue) e.a();
            throw e;
        } finally {
            if (parsedMessage != null) {
                mergeFrom(parsedMessage);
            }
        }
        return this;
    }

    public final VenueBuilder setTitle(String value) {
        // Null is rejected up front; a stored null is not a String, so Venue's byte getters would
        // cast and return it instead of converting it.
        if (value == null) {
            throw new NullPointerException();
        }
        this.bitField0_ |= 1;
        this.title = value;
        return this;
    }

    public final VenueBuilder setSubtitle(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.bitField0_ |= 2;
        this.subtitle = value;
        return this;
    }

    public final VenueBuilder setNote(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.bitField0_ |= 4;
        this.note = value;
        return this;
    }

    public final VenueBuilder setLocation(CoordinatesBuilder value) {
        // build() throws through a(result) when latitude or longitude is missing, and then this
        // builder's location and bits stay unchanged.
        this.location = value.build();
        this.bitField0_ |= 8;
        return this;
    }

    @Override
    public final mc d() {
        super.d();
        this.title = "";
        this.bitField0_ &= -2;
        this.subtitle = "";
        this.bitField0_ &= -3;
        this.note = "";
        this.bitField0_ &= -5;
        this.location = Coordinates.getDefaultInstance();
        // -9 clears bit value 8, the location bit; the lines above clear 1, 2 and 4 the same way.
        this.bitField0_ &= -9;
        return this;
    }

    @Override
    public final Object clone() {
        return new VenueBuilder().mergeFrom(buildPartial());
    }

    public final Venue build() {
        Venue result = buildPartial();
        if (result.h()) {
            return result;
        }
        // a(result) supplies the exception thrown when a set location fails Coordinates.h().
        throw a(result);
    }

    private VenueBuilder cloneBuilder() {
        // Yields a fresh builder holding the same set fields, sharing their stored objects.
        return new VenueBuilder().mergeFrom(buildPartial());
    }

    private Venue buildPartial() {
        Venue result = new Venue(this);
        int fromBitField0 = this.bitField0_;
        int toBitField0 = 0;
        if ((fromBitField0 & 1) == 1) {
            toBitField0 = 1;
        }
        result.title = this.title;
        if ((fromBitField0 & 2) == 2) {
            toBitField0 |= 2;
        }
        result.subtitle = this.subtitle;
        if ((fromBitField0 & 4) == 4) {
            toBitField0 |= 4;
        }
        result.note = this.note;
        if ((fromBitField0 & 8) == 8) {
            toBitField0 |= 8;
        }
        // The Coordinates reference is shared with the builder, not copied.
        result.location = this.location;
        result.bitField0_ = toBitField0;
        return result;
    }

    @Override
    public final lT a(lX input, ma extensionRegistry) throws me {
        return mergeFromStream(input, extensionRegistry);
    }

    @Override
    public final mj f() {
        return buildPartial();
    }

    @Override
    public final lT e() {
        return cloneBuilder();
    }

    @Override
    public final mc c() {
        return cloneBuilder();
    }
}
