/*
 * Holds four int values, each with a presence bit in bitField0, and converts them to and from a
 * tagged encoding. The private parsing constructor reads tags until tag 0, or until a(input, tag)
 * returns false, and sets one value and its bit per tag. a(lY) writes only the values whose bits
 * are set, in field order 1 to 4, and i() computes and caches the matching size. h() is true only
 * when all four bits are set. DimensionsBuilder2 parses through PARSER and fills the
 * package-private fields directly in buildPartial.
 */
package unnamed;

import java.io.IOException;

public final class Dimensions2 extends mb implements ml {

    // Default instance
    private static final Dimensions2 DEFAULT_INSTANCE = new Dimensions2();
    // The parser for this message
    public static mm PARSER = new DimensionsParser2();
    // The bits that define the presence of each field
    int bitField0;
    /**
     * Bit 0x1 of bitField0 marks first as present, 0x2 marks second, 0x4 third and 0x8 fourth; a
     * value of 0 with its bit clear still counts as absent.
     */
    int first;
    int second;
    int third;
    int fourth;
    /**
     * -1 means not yet computed, 0 means h() found a gap and 1 means h() returned true.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * -1 means not yet computed; once set, i() returns it without reading the fields again, so the
     * fields must not change after the first i() call.
     */
    private int memoizedSerializedSize = -1;

    Dimensions2(lX input, ma extensionRegistry) {
        this(input, extensionRegistry, (byte) 0);
    }

    Dimensions2(mc builder) {
        this(builder, (byte) 0);
    }

    /**
     * Leaves every field at its Java default; buildPartial assigns the values and bitField0 right
     * after this returns.
     */
    private Dimensions2(mc builder, byte b) {
    }

    static {
        // Runs after both static fields are set, so the default instance holds zero values with
        // bitField0 empty, and every has method returns false on it.
        Dimensions2.DEFAULT_INSTANCE.initFields();
    }

    private Dimensions2() {
        super((byte) 0);
    }


    public static Dimensions2 getDefaultInstance() {
        return Dimensions2.DEFAULT_INSTANCE;
    }

    private Dimensions2(lX input, ma extensionRegistry, byte b) {
        super((byte) 0);
        try {
            Dimensions2 message = this;
            message.initFields();
            boolean done = false;
            // Each pass reads one tag; 8, 16, 24 and 32 are field numbers 1 to 4 shifted left by
            // three, matching the numbers a(lY) writes with.
            while (!done) {
                try {
                    // Keeps the checked catch clauses below valid
                    if (false) {
                        throw (me) null;
                    }
                    int tag = input.a();
                    switch (tag) {
                        default: {
                            // Any other tag is handed to a(input, tag); the loop ends when that
                            // returns false and otherwise moves on to the next tag.
                            if (!a(input, tag)) {
                                done = true;
                            }
                            continue;
                        }
                        case 8: {
                            // A repeated tag overwrites the earlier value and the bit simply stays
                            // set.
                            message.bitField0 |= 0x1;
                            message.first = input.f();
                            continue;
                        }
                        case 16: {
                            message.bitField0 |= 0x2;
                            message.second = input.f();
                            continue;
                        }
                        case 24: {
                            message.bitField0 |= 0x4;
                            message.third = input.f();
                            continue;
                        }
                        case 32: {
                            message.bitField0 |= 0x8;
                            message.fourth = input.f();
                            continue;
                        }
                        // Tag 0 also ends the loop.
                        case 0: {
                            done = true;
                            continue;
                        }
                    }
                } catch (me ex) {
                    throw ex.a(this);
                } catch (IOException ex) {
                    // IOException is rewrapped as me with the same message, so callers of this
                    // constructor only see me.
                    throw new me(ex.getMessage()).a(this);
                }
            }
        } catch (Throwable thrown) {
            // Anything thrown, me included, leaves through sneakyThrow, so the constructor needs
            // no throws clause.
            throw sneakyThrow(thrown);
        }
    }

    public final boolean hasFirst() {
        // Example: bitField0 = 0b0101 makes this true, hasSecond false and hasThird true.
        return (bitField0 & 0x1) == 1;
    }

    public final int getFirst() {
        return first;
    }

    public final boolean hasSecond() {
        return (bitField0 & 0x2) == 2;
    }

    public final int getSecond() {
        return second;
    }

    public final boolean hasThird() {
        return (bitField0 & 0x4) == 4;
    }

    public final int getThird() {
        return third;
    }

    public final boolean hasFourth() {
        return (bitField0 & 0x8) == 8;
    }

    public final int getFourth() {
        return fourth;
    }

    private void initFields() {
        Dimensions2 message = this;
        message.first = 0;
        message.second = 0;
        message.third = 0;
        message.fourth = 0;
    }

    @Override
    public final boolean h() {
        // The cached byte is read once; any value other than -1 is returned as the stored answer.
        final byte memoizedIsInitialized = this.memoizedIsInitialized;
        if (memoizedIsInitialized != -1) {
            return memoizedIsInitialized == 1;
        }
        // All four values are required, so the first gap caches 0 and stops the checks.
        if (!this.hasFirst()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        if (!this.hasSecond()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        if (!this.hasThird()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        if (!this.hasFourth()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final void a(lY output) throws lZ {
        // Fills the size cache before writing; the writes below use the same presence tests as
        // i(), so the cached size covers exactly what is written.
        i();
        Dimensions2 message = this;
        if ((bitField0 & 0x1) == 0x1) {
            output.a(1, message.first);
        }
        if ((bitField0 & 0x2) == 0x2) {
            output.a(2, message.second);
        }
        if ((bitField0 & 0x4) == 0x4) {
            output.a(3, message.third);
        }
        if ((bitField0 & 0x8) == 0x8) {
            output.a(4, message.fourth);
        }
    }

    @Override
    public final int i() {
        int computeMessageSize = this.memoizedSerializedSize;
        Dimensions2 message = this;
        if (computeMessageSize != -1) {
            return computeMessageSize;
        }
        computeMessageSize = 0;
        // The first present field starts the sum with an assignment, and later fields add to it.
        if ((bitField0 & 0x1) == 0x1) {
            computeMessageSize = 0 + lY.d(1, message.first);
        }
        if ((bitField0 & 0x2) == 0x2) {
            computeMessageSize += lY.d(2, message.second);
        }
        if ((bitField0 & 0x4) == 0x4) {
            computeMessageSize += lY.d(3, message.third);
        }
        if ((bitField0 & 0x8) == 0x8) {
            computeMessageSize += lY.d(4, message.fourth);
        }
        // Stores and returns the total in one step; a message with no bits set yields and caches
        // 0.
        return this.memoizedSerializedSize = computeMessageSize;
    }

    @Override
    protected final Object writeReplace() {
        return super.writeReplace();
    }

    /**
     * Returns a new builder preloaded with the present values of dimensions; passing the default
     * instance gives an empty builder.
     */
    public static DimensionsBuilder2 newBuilder(Dimensions2 dimensions) {
        return new DimensionsBuilder2().mergeFrom(dimensions);
    }

    public final DimensionsBuilder2 toBuilder() {
        return new DimensionsBuilder2().mergeFrom(this);
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
