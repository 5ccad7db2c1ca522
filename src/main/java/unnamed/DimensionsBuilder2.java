/*
 * Collects the four int values of a Dimensions2, with its own presence bits that use the same
 * masks 0x1 to 0x8 as the message. Values arrive through mergeFrom, either from a given message
 * or, in parsePartialFrom, from one parsed by Dimensions2.PARSER. buildPartial copies them out
 * into a new message. c(), clone() and e() build that way and then merge into a fresh builder, and
 * d() clears everything back to empty.
 */
package unnamed;

public final class DimensionsBuilder2 extends mc implements ml {
    /**
     * The bit layout matches Dimensions2.bitField0, so buildPartial can carry the bits across one
     * for one.
     */
    private int bitField0;
    private int first;
    private int second;
    private int third;
    private int fourth;

    DimensionsBuilder2() {
    }

    @Override
    public final lT a(lX codedInputStream, ma extensionRegistry) {
        return this.parsePartialFrom(codedInputStream, extensionRegistry);
    }

    @Override
    public final mc c() {
        return this.copyOfBuilt();
    }

    @Override
    public final Object clone() {
        return this.copyOfBuilt();
    }

    @Override
    public final mc d() {
        // Each value is zeroed along with its bit; a mask such as 0xFFFFFFFE keeps every bit
        // except the one being cleared.
        super.d();
        DimensionsBuilder2 builder = this;
        builder.first = 0;
        bitField0 &= 0xFFFFFFFE;
        builder.second = 0;
        bitField0 &= 0xFFFFFFFD;
        builder.third = 0;
        bitField0 &= 0xFFFFFFFB;
        builder.fourth = 0;
        bitField0 &= 0xFFFFFFF7;
        return this;
    }

    @Override
    public final lT e() {
        return this.copyOfBuilt();
    }

    @Override
    public final mj f() {
        return this.buildPartial();
    }

    /**
     * Builds without checking h(), so the message may lack required values, and its own h() then
     * returns false.
     */
    public final Dimensions2 buildPartial() {
        final Dimensions2 dimensions2 = new Dimensions2(this);
        final DimensionsBuilder2 builder = this;
        final int bitField0 = builder.bitField0;
        // Rebuilds the bits one at a time; values are copied even when absent, so an absent value
        // still carries the builder's current number.
        int n = 0;
        if ((bitField0 & 0x1) == 0x1) {
            n = 1;
        }
        dimensions2.first = builder.first;
        if ((bitField0 & 0x2) == 0x2) {
            n |= 0x2;
        }
        dimensions2.second = builder.second;
        if ((bitField0 & 0x4) == 0x4) {
            n |= 0x4;
        }
        dimensions2.third = builder.third;
        if ((bitField0 & 0x8) == 0x8) {
            n |= 0x8;
        }
        dimensions2.fourth = builder.fourth;
        // bitField0 is set after all values are copied and before anyone can call i() on the new
        // message, so its size cache sees final values.
        dimensions2.bitField0 = n;
        return dimensions2;
    }

    public final DimensionsBuilder2 mergeFrom(Dimensions2 dimensions) {
        final DimensionsBuilder2 builder = this;
        // Identity check: the default instance has no bits set, so merging it would change nothing
        // anyway.
        if (dimensions == Dimensions2.getDefaultInstance()) {
            return builder;
        }
        // Only present values overwrite; for example, a builder holding first = 5 merged with a
        // message holding only second = 7 ends with first = 5 and second = 7.
        if (dimensions.hasFirst()) {
            final int first = dimensions.getFirst();
            builder.bitField0 |= 0x1;
            builder.first = first;
        }
        if (dimensions.hasSecond()) {
            final int second = dimensions.getSecond();
            builder.bitField0 |= 0x2;
            builder.second = second;
        }
        if (dimensions.hasThird()) {
            final int third = dimensions.getThird();
            builder.bitField0 |= 0x4;
            builder.third = third;
        }
        if (dimensions.hasFourth()) {
            final int fourth = dimensions.getFourth();
            builder.bitField0 |= 0x8;
            builder.fourth = fourth;
        }
        return builder;
    }

    @Override
    public final boolean h() {
        final int bitField0 = this.bitField0;
        // True only when all four bits are set, the same rule as Dimensions2.h().
        return (bitField0 & 0x1) == 1 && (bitField0 & 0x2) == 2 && (bitField0 & 0x4) == 4 && (bitField0 & 0x8) == 0x8;
    }

    private DimensionsBuilder2 parsePartialFrom(lX input, ma extensionRegistry) {
        try {
            Dimensions2 parsedMessage = null;
            try {
                // Keeps the checked catch clause below valid
                if (false) {
                    throw (me) null;
                }
                parsedMessage = (Dimensions2) Dimensions2.PARSER.a(input, extensionRegistry);
            } catch (me ex) {
                // On me, whatever ex.a() returns is still merged by the finally block when it is
                // non-null, and then the exception is rethrown.
                parsedMessage = (Dimensions2) ex.a();
                throw ex;
            } finally {
                if (parsedMessage != null) {
                    this.mergeFrom(parsedMessage);
                }
            }
            return this;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private DimensionsBuilder2 copyOfBuilt() {
        // Going through buildPartial gives the copy only the present values and bits, not a
        // reference to this builder.
        return new DimensionsBuilder2().mergeFrom(this.buildPartial());
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
