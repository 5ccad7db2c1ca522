/*
 * Accumulates width, height and depth with their own presence bits and turns them into Dimensions
 * instances. Values arrive through mergeFrom, which copies only fields present in the source, or
 * through mergeFromStream, which parses a whole message with Dimensions.PARSER and then merges it.
 * d() resets everything to zero with the bits cleared. build() copies the values and the set bits
 * into a fresh message, and the copy methods e, c and clone go through build() into a new builder.
 */
package unnamed;

public final class DimensionsBuilder extends mc implements MessageLiteOrBuilder {

    /**
     * Same bit layout as Dimensions: 0x1 width, 0x2 height, 0x4 depth.
     */
    private int bitField0;
    private int width;
    private int height;
    private int depth;

    @Override
    public final mj f() {
        return build();
    }

    @Override
    public final lT e() {
        return copyBuilder();
    }

    @Override
    public final mc d() {
        super.d();
        this.width = 0;
        // Each mask clears one bit, e.g. 0x7 & 0xFFFFFFFE gives 0x6, so the cleared field no
        // longer counts as present.
        this.bitField0 &= 0xFFFFFFFE;
        this.height = 0;
        this.bitField0 &= 0xFFFFFFFD;
        this.depth = 0;
        this.bitField0 &= 0xFFFFFFFB;
        return this;
    }

    @Override
    public final lT a(final CodedInputStream codedInputStream,
            final ExtensionRegistryLite extensionRegistry) {
        return this.mergeFromStream(codedInputStream, extensionRegistry);
    }

    @Override
    public final mc c() {
        return copyBuilder();
    }

    private DimensionsBuilder mergeFromStream(final CodedInputStream codedInputStream,
            final ExtensionRegistryLite extensionRegistry) {
        try {
            Dimensions mergeFrom = null;
            try {
                // Lets the catch clause below see the checked exception
                if (false) {
                    throw (InvalidProtocolBufferException) null;
                }
                // A failed parse still hands its ex.a() result to the finally block, which merges
                // it before the exception propagates; other throwables leave mergeFrom null, so
                // nothing is merged.
                mergeFrom = (Dimensions) Dimensions.PARSER.a(codedInputStream, extensionRegistry);
            } catch (InvalidProtocolBufferException ex) {
                mergeFrom = (Dimensions) ex.a();
                throw ex;
            } finally {
                if (mergeFrom != null) {
                    this.mergeFrom(mergeFrom);
                }
            }
            return this;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public final Object clone() {
        return copyBuilder();
    }

    DimensionsBuilder() {
        super();
    }

    private DimensionsBuilder copyBuilder() {
        // Building and merging back gives an independent builder with the same values for every
        // field whose bit is set.
        return new DimensionsBuilder().mergeFrom(build());
    }

    public final Dimensions build() {
        // Copies all three values unconditionally but only the set bits; with these masks the
        // result equals this.bitField0 & 0x7.
        final Dimensions dimensions = new Dimensions(this);
        final int bitField0 = this.bitField0;
        int bitField2 = 0;
        if ((bitField0 & 0x1) == 0x1) {
            bitField2 |= 0x1;
        }
        dimensions.width = width;
        if ((bitField0 & 0x2) == 0x2) {
            bitField2 |= 0x2;
        }
        dimensions.height = height;
        if ((bitField0 & 0x4) == 0x4) {
            bitField2 |= 0x4;
        }
        dimensions.depth = depth;
        dimensions.bitField0 = bitField2;
        return dimensions;
    }

    public final DimensionsBuilder mergeFrom(final Dimensions dimensions) {
        // The identity check skips the shared empty instance, whose bits are all clear, so merging
        // it would change nothing anyway.
        if (dimensions == Dimensions.getDefaultInstance()) {
            return this;
        }
        // Only present fields overwrite this builder, so merging a message that has only height
        // keeps width and depth as they were.
        if (dimensions.hasWidth()) {
            final int width = dimensions.getWidth();
            this.bitField0 |= 0x1;
            this.width = width;
        }
        if (dimensions.hasHeight()) {
            final int height = dimensions.getHeight();
            this.bitField0 |= 0x2;
            this.height = height;
        }
        if (dimensions.hasDepth()) {
            final int depth = dimensions.getDepth();
            this.bitField0 |= 0x4;
            this.depth = depth;
        }
        return this;
    }

    @Override
    public final boolean h() {
        return true;
    }

    // Throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
