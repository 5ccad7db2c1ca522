/*
 * Holds a place record with three optional text fields, title, subtitle and note, and an optional
 * nested Coordinates location, decoded in the streaming constructor and written and sized through
 * a(lY) and i(). Bits 1, 2, 4 and 8 of bitField0_ mark title, subtitle, note and location, and
 * only fields whose bit is set are written or counted, in field order 1 to 4. A repeated location
 * entry in the input is merged into the earlier one through CoordinatesBuilder rather than
 * replacing it. h() fails only when a location is present and that Coordinates lacks latitude or
 * longitude, and VenueBuilder.build relies on that check.
 */
package unnamed;

import java.io.IOException;

public final class Venue extends mb implements ml {
    private static final Venue DEFAULT_INSTANCE = new Venue();
    public static mm PARSER = new VenueParser();
    int bitField0_;
    /**
     * Starts as the Coordinates default instance through initFields; bit 8 rather than this
     * reference decides presence.
     */
    Coordinates location;
    private byte memoizedIsInitialized = (byte) -1;
    private int memoizedSerializedSize = -1;
    Object note;
    Object subtitle;
    Object title;

    static {
        // The private constructor does not call initFields, so the default instance's fields stay
        // null until this runs.
        DEFAULT_INSTANCE.initFields();
    }

    // Reads tagged fields until the input or the enclosing group ends.
    Venue(lX input, ma extensionRegistry) throws me {
        super((byte) 0);
        boolean done = false;
        initFields();
        while (!done) {
            try {
                int tag = input.a();
                if (tag != 0) {
                    // 10, 18 and 26 are fields 1, 2 and 3 with wire type 2; 34 is field 4, the
                    // nested location, handled in the final branch.
                    if (tag == 10) {
                        this.bitField0_ |= 1;
                        this.title = input.i();
                    } else if (tag == 18) {
                        this.bitField0_ |= 2;
                        this.subtitle = input.i();
                    } else if (tag == 26) {
                        this.bitField0_ |= 4;
                        this.note = input.i();
                    } else if (tag != 34) {
                        if (!a(input, tag)) {
                            done = true;
                        }
                    } else {
                        CoordinatesBuilder subBuilder = null;
                        // Example: if one field-4 entry has only latitude and a later one only
                        // longitude, the second is parsed alone, merged into a builder made from
                        // the first, and the result has both bits set.
                        if ((this.bitField0_ & 8) == 8) {
                            subBuilder = this.location.toBuilder();
                        }
                        this.location = (Coordinates) input.a(Coordinates.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(this.location);
                            this.location = subBuilder.buildPartial();
                        }
                        // Set only after the merge, so the check above sees earlier entries only.
                        this.bitField0_ |= 8;
                    }
                } else {
                    done = true;
                }
            } catch (me e) {
                throw e.a(this);
            } catch (IOException e2) {
                throw new me(e2.getMessage()).a(this);
            }
        }
    }

    Venue(mc builder) {
    }

    private Venue() {
        super((byte) 0);
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
    }

    public static Venue getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static VenueBuilder newBuilder() {
        return new VenueBuilder();
    }

    public final boolean hasTitle() {
        return (this.bitField0_ & 1) == 1;
    }

    public final boolean hasSubtitle() {
        return (this.bitField0_ & 2) == 2;
    }

    public final boolean hasNote() {
        return (this.bitField0_ & 4) == 4;
    }

    public final boolean hasLocation() {
        return (this.bitField0_ & 8) == 8;
    }

    public final Coordinates getLocation() {
        return this.location;
    }

    private void initFields() {
        this.title = "";
        this.subtitle = "";
        this.note = "";
        this.location = Coordinates.getDefaultInstance();
    }

    @Override
    public final boolean h() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized != (byte) -1) {
            return isInitialized == (byte) 1;
        } else if (!hasLocation() || this.location.h()) {
            this.memoizedIsInitialized = (byte) 1;
            return true;
        } else {
            this.memoizedIsInitialized = (byte) 0;
            return false;
        }
    }

    @Override
    public final void a(lY output) throws lZ {
        // Fills the size cache first; afterwards any set text field is held as an lV.
        i();
        if ((this.bitField0_ & 1) == 1) {
            output.a(1, getTitleBytes());
        }
        if ((this.bitField0_ & 2) == 2) {
            output.a(2, getSubtitleBytes());
        }
        if ((this.bitField0_ & 4) == 4) {
            output.a(3, getNoteBytes());
        }
        if ((this.bitField0_ & 8) == 8) {
            // The nested Coordinates is handed to output whole, as field 4.
            output.a(4, this.location);
        }
    }

    @Override
    public final int i() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((this.bitField0_ & 1) == 1) {
            // Example: with only title set, the cached size is just lY.b(1, title bytes); each
            // later branch adds its own term.
            size = 0 + lY.b(1, getTitleBytes());
        }
        if ((this.bitField0_ & 2) == 2) {
            size += lY.b(2, getSubtitleBytes());
        }
        if ((this.bitField0_ & 4) == 4) {
            size += lY.b(3, getNoteBytes());
        }
        if ((this.bitField0_ & 8) == 8) {
            size += lY.b(4, this.location);
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    protected final Object writeReplace() {
        return super.writeReplace();
    }

    // Replaces the stored string with its encoded bytes and returns them.
    private lV getTitleBytes() {
        // After this the field holds an lV, so later writes and size checks skip the conversion.
        Object ref = this.title;
        if (!(ref instanceof String)) {
            return (lV) ref;
        }
        lV b = lV.a((String) ref);
        this.title = b;
        return b;
    }

    private lV getSubtitleBytes() {
        // Same lazy conversion as getTitleBytes, applied to subtitle.
        Object ref = this.subtitle;
        if (!(ref instanceof String)) {
            return (lV) ref;
        }
        lV b = lV.a((String) ref);
        this.subtitle = b;
        return b;
    }

    private lV getNoteBytes() {
        // Same lazy conversion as getTitleBytes, applied to note.
        Object ref = this.note;
        if (!(ref instanceof String)) {
            return (lV) ref;
        }
        lV b = lV.a((String) ref);
        this.note = b;
        return b;
    }
}
