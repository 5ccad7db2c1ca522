/*
 * Holds an optional latitude and longitude as doubles, decoded from tagged input in the streaming
 * constructor and written and sized through a(lY) and i(). Bit 1 of bitField0_ marks latitude and
 * bit 2 marks longitude, and the has-checks, writing, sizing and h() all read those bits rather
 * than the values. CoordinatesParser creates instances through the streaming constructor, while
 * CoordinatesBuilder fills the package-visible fields of an instance made by the mc constructor.
 * h() is true only when both bits are set, and both h() and i() cache their answers in the
 * memoized fields.
 */
package unnamed;

import java.io.IOException;

public final class Coordinates extends mb implements ml {
    private static final Coordinates DEFAULT_INSTANCE = new Coordinates();
    public static mm PARSER = new CoordinatesParser();
    int bitField0_;
    double latitude;
    double longitude;
    /**
     * Three-state cache for h(): -1 means not yet computed, 1 means true and 0 means false.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * Cache for i(), where -1 means not yet computed; nothing here resets it, so it reflects the
     * fields as they stood on the first call.
     */
    private int memoizedSerializedSize = -1;

    static {
        // The private constructor leaves the doubles at Java defaults, so the shared default
        // instance gets its values set here, once, at class load.
        DEFAULT_INSTANCE.initFields();
    }

    // Reads tagged fields until the input or the enclosing group ends.
    Coordinates(lX input, ma extensionRegistry) throws me {
        super((byte) 0);
        boolean done = false;
        initFields();
        while (!done) {
            try {
                int tag = input.a();
                if (tag != 0) {
                    // Tags pack field number times eight plus wire type: 9 is field 1 with type 1
                    // and 17 is field 2 with type 1, matching the numbers a(lY) writes.
                    if (tag == 9) {
                        this.bitField0_ |= 1;
                        this.latitude = input.b();
                    } else if (tag != 17) {
                        // Any other nonzero tag goes to the inherited a(input, tag), and a false
                        // result ends the loop just as tag 0 does.
                        if (!a(input, tag)) {
                            done = true;
                        }
                    } else {
                        this.bitField0_ |= 2;
                        this.longitude = input.b();
                    }
                } else {
                    done = true;
                }
            } catch (me e) {
                throw e.a(this);
            } catch (IOException e2) {
                // IOExceptions are rewrapped as me, so callers only ever see me, each passed
                // through a(this) first.
                throw new me(e2.getMessage()).a(this);
            }
        }
    }

    Coordinates(mc builder) {
    }

    private Coordinates() {
        super((byte) 0);
    }

    public static Coordinates getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static CoordinatesBuilder newBuilder() {
        return new CoordinatesBuilder();
    }

    public static CoordinatesBuilder newBuilder(Coordinates prototype) {
        return new CoordinatesBuilder().mergeFrom(prototype);
    }

    public final boolean hasLatitude() {
        return (this.bitField0_ & 1) == 1;
    }

    public final double getLatitude() {
        return this.latitude;
    }

    public final boolean hasLongitude() {
        return (this.bitField0_ & 2) == 2;
    }

    public final double getLongitude() {
        return this.longitude;
    }

    private void initFields() {
        this.latitude = 0.0d;
        this.longitude = 0.0d;
    }

    @Override
    public final boolean h() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized != -1) {
            return isInitialized == 1;
        }
        // Example: after parsing only latitude, bitField0_ is 1, so this branch caches 0 and
        // returns false; later calls return the cached answer without rechecking.
        if (!hasLatitude()) {
            this.memoizedIsInitialized = 0;
            return false;
        } else if (hasLongitude()) {
            this.memoizedIsInitialized = 1;
            return true;
        } else {
            this.memoizedIsInitialized = 0;
            return false;
        }
    }

    @Override
    public final void a(lY output) throws lZ {
        // Calls i() first so the size cache is filled before writing; fields go out in
        // field-number order.
        i();
        if ((this.bitField0_ & 1) == 1) {
            output.a(1, this.latitude);
        }
        if ((this.bitField0_ & 2) == 2) {
            output.a(2, this.longitude);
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
            // Only fields whose bit is set count, so with neither bit set the cached size is 0.
            size = 0 + lY.b(1, this.latitude);
        }
        if ((this.bitField0_ & 2) == 2) {
            size += lY.b(2, this.longitude);
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    protected final Object writeReplace() {
        return super.writeReplace();
    }

    public final CoordinatesBuilder toBuilder() {
        return new CoordinatesBuilder().mergeFrom(this);
    }
}
