/*
 * Collects latitude and longitude with their own presence bits, copies them into a new Coordinates
 * in buildPartial, and lets build add the h() check. mergeFrom and mergeFromStream fold in an
 * existing or parsed message, overwriting only the fields that message has set, while d() clears
 * both values and bits. The clone paths clone, e and c each pass through buildPartial into a fresh
 * builder.
 */
package unnamed;

public final class CoordinatesBuilder extends mc implements ml {
    private int bitField0_;
    private double latitude;
    private double longitude;

    CoordinatesBuilder() {
    }

    public final CoordinatesBuilder mergeFrom(Coordinates other) {
        // Identity check: merging the shared default instance does nothing, and since its
        // bitField0_ is 0 nothing would be copied anyway.
        if (other != Coordinates.getDefaultInstance()) {
            if (other.hasLatitude()) {
                setLatitude(other.getLatitude());
            }
            if (other.hasLongitude()) {
                setLongitude(other.getLongitude());
            }
        }
        return this;
    }

    @Override
    public final boolean h() {
        // Both presence bits must be set, mirroring Coordinates.h().
        return ((this.bitField0_ & 1) == 1) && (this.bitField0_ & 2) == 2;
    }

    // Merges whatever was parsed, even when parsing fails part way.
    private CoordinatesBuilder mergeFromStream(lX input, ma extensionRegistry) throws me {
        Coordinates parsedMessage = null;
        try {
            parsedMessage = (Coordinates) Coordinates.PARSER.a(input, extensionRegistry);
        } catch (me e) {
            // The message to merge comes from e.a(), so the finally block still merges it before
            // the exception propagates; if it is null, nothing is merged.
            parsedMessage = (Coordinates) e.a();
            throw e;
        } finally {
            if (parsedMessage != null) {
                mergeFrom(parsedMessage);
            }
        }
        return this;
    }

    public final CoordinatesBuilder setLatitude(double value) {
        this.bitField0_ |= 1;
        this.latitude = value;
        return this;
    }

    public final CoordinatesBuilder setLongitude(double value) {
        this.bitField0_ |= 2;
        this.longitude = value;
        return this;
    }

    @Override
    public final mc d() {
        super.d();
        this.latitude = 0.0d;
        // -2 is all ones except bit value 1, so this clears the latitude bit and keeps the
        // longitude bit; -3 below clears bit value 2 the same way.
        this.bitField0_ &= -2;
        this.longitude = 0.0d;
        this.bitField0_ &= -3;
        return this;
    }

    @Override
    public final Object clone() {
        return new CoordinatesBuilder().mergeFrom(buildPartial());
    }

    public final Coordinates build() {
        Coordinates result = buildPartial();
        if (result.h()) {
            return result;
        }
        // a(result) supplies the exception thrown when latitude or longitude is unset.
        throw a(result);
    }

    public final Coordinates buildPartial() {
        Coordinates result = new Coordinates(this);
        int fromBitField0 = this.bitField0_;
        int toBitField0 = 0;
        if ((fromBitField0 & 1) == 1) {
            toBitField0 = 1;
        }
        // Values are copied even when unset, holding 0.0 from the builder's initial state or d();
        // only the copied bits decide presence.
        result.latitude = this.latitude;
        if ((fromBitField0 & 2) == 2) {
            toBitField0 |= 2;
        }
        result.longitude = this.longitude;
        result.bitField0_ = toBitField0;
        return result;
    }

    private CoordinatesBuilder cloneBuilder() {
        // Yields a fresh builder holding the same set fields as this one.
        return new CoordinatesBuilder().mergeFrom(buildPartial());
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
