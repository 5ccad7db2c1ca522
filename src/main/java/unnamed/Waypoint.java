/*
 * Holds an optional nested Coordinates position and an optional label string, decoded in the
 * streaming constructor and written and sized through a(lY) and i(), with parseFrom taking raw
 * bytes. Bit 1 of bitField0_ marks position and bit 2 marks label, and only set fields are written
 * or counted. The label switches between String and lV forms: getLabelBytes converts it to lV for
 * encoding, while getLabel decodes it back to a String on request. h() fails only when a position
 * is present but lacks latitude or longitude.
 */
package unnamed;

import java.io.IOException;

public final class Waypoint extends mb implements ml {
    private static final Waypoint DEFAULT_INSTANCE = new Waypoint();
    public static mm PARSER = new WaypointParser();
    private int bitField0_;
    /**
     * Either a String or an lV, depending on which getter ran last and whether the decoded form
     * was kept.
     */
    private Object label;
    private byte memoizedIsInitialized = (byte) -1;
    /**
     * Cache for i(), where -1 means not yet computed; nothing resets it.
     */
    private int memoizedSerializedSize = -1;
    private Coordinates position;

    static {
        // The private constructor does not call initFields, so the default instance's position and
        // label stay null until this runs.
        DEFAULT_INSTANCE.initFields();
    }

    // Reads tagged fields until the input or the enclosing group ends.
    Waypoint(lX input, ma extensionRegistry) throws me {
        super((byte) 0);
        boolean done = false;
        initFields();
        while (!done) {
            try {
                int tag = input.a();
                if (tag != 0) {
                    // 10 is field 1 with wire type 2, the nested position; 18 below is field 2,
                    // the label.
                    if (tag == 10) {
                        CoordinatesBuilder subBuilder = null;
                        // A repeated position entry is merged into the earlier one: fields set in
                        // the later entry overwrite, the rest are kept.
                        if ((this.bitField0_ & 1) == 1) {
                            subBuilder = this.position.toBuilder();
                        }
                        this.position = (Coordinates) input.a(Coordinates.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(this.position);
                            this.position = subBuilder.buildPartial();
                        }
                        // Set only after the merge, so the check above sees earlier entries only.
                        this.bitField0_ |= 1;
                    } else if (tag != 18) {
                        // Any other nonzero tag goes to the inherited a(input, tag); false ends
                        // the loop.
                        if (!a(input, tag)) {
                            done = true;
                        }
                    } else {
                        this.bitField0_ |= 2;
                        this.label = input.i();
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

    private Waypoint() {
        super((byte) 0);
    }

    public final boolean hasLabel() {
        return (this.bitField0_ & 2) == 2;
    }

    public final String getLabel() {
        Object ref = this.label;
        if (ref instanceof String) {
            return (String) ref;
        }
        lV byteString = (lV) ref;
        String s = byteString.d();
        // The decoded String replaces the stored lV only when byteString.e() is true; otherwise
        // the field stays an lV and each call decodes again.
        if (byteString.e()) {
            this.label = s;
        }
        return s;
    }

    private void initFields() {
        this.position = Coordinates.getDefaultInstance();
        this.label = "";
    }

    @Override
    public final boolean h() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized != (byte) -1) {
            return isInitialized == (byte) 1;
        } else if (((this.bitField0_ & 1) == 1) && !this.position.h()) {
            this.memoizedIsInitialized = (byte) 0;
            return false;
        } else {
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }
    }

    @Override
    public final void a(lY output) throws lZ {
        // Fills the size cache first; afterwards a set label is held as an lV.
        i();
        if ((this.bitField0_ & 1) == 1) {
            output.a(1, this.position);
        }
        if ((this.bitField0_ & 2) == 2) {
            output.a(2, getLabelBytes());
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
            // Example: with only the label set, the cached size is just lY.b(2, label bytes).
            size = 0 + lY.b(1, this.position);
        }
        if ((this.bitField0_ & 2) == 2) {
            size += lY.b(2, getLabelBytes());
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    protected final Object writeReplace() {
        return super.writeReplace();
    }

    // Replaces the stored string with its encoded bytes and returns them.
    private lV getLabelBytes() {
        Object ref = this.label;
        // Anything that is not a String is cast to lV and returned without conversion.
        if (!(ref instanceof String)) {
            return (lV) ref;
        }
        lV b = lV.a((String) ref);
        this.label = b;
        return b;
    }

    public static Waypoint parseFrom(byte[] data) throws me {
        // Any me thrown by PARSER.a(data) reaches the caller unchanged.
        return (Waypoint) PARSER.a(data);
    }
}
