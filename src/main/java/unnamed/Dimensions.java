/*
 * Holds up to three optional int values, width, height and depth, each paired with a presence bit
 * in bitField0, and converts them to and from protocol buffer wire format. Parsing runs inside the
 * stream constructor, which DimensionsParser calls, and reads tagged fields until tag 0 or until
 * the inherited a(stream, tag) returns false for an unknown tag. DimensionsBuilder fills a blank
 * instance through the builder constructor and then assigns the fields directly. Writing and size
 * calculation use the same presence bits. The size and the initialization answer are both cached
 * after their first computation, so fields must not change once those have run.
 */
package unnamed;

import java.io.IOException;

public final class Dimensions extends GeneratedMessageLite implements MessageLiteOrBuilder {

    /**
     * Static fields initialize in textual order, so PARSER exists before DEFAULT_INSTANCE and
     * before the static block runs.
     */
    public static Parser PARSER = new DimensionsParser();
    private static final Dimensions DEFAULT_INSTANCE = new Dimensions();

    static {
        // Zeroes the three values on the shared empty instance; its bitField0 stays 0, so every
        // has method on it reports false.
        DEFAULT_INSTANCE.initFields();
    }

    /**
     * Presence bits: 0x1 width, 0x2 height, 0x4 depth; a value whose bit is clear is neither
     * written nor counted in the size.
     */
    int bitField0;
    int width;
    int height;
    int depth;
    /**
     * Cache for h(): -1 means not yet computed, otherwise 1 stands for true.
     */
    private byte memoizedIsInitialized;
    /**
     * Cache for i(): -1 until the first size computation, then the byte count it summed.
     */
    private int memoizedSerializedSize;

    Dimensions(final CodedInputStream codedInputStream,
            final ExtensionRegistryLite extensionRegistry) {
        this(codedInputStream, extensionRegistry, (byte) 0);
    }

    Dimensions(final mc builder) {
        this(builder, (byte) 0);
    }

    /**
     * Leaves every field at its Java default; DimensionsBuilder.build assigns the values and bits
     * right after this returns.
     */
    private Dimensions(final mc builder, final byte marker) {
        memoizedIsInitialized = -1;
        memoizedSerializedSize = -1;
    }

    private Dimensions() {
        super((byte) 0);
        memoizedIsInitialized = -1;
        memoizedSerializedSize = -1;
    }

    /**
     * The same object on every call; builders compare against it by identity in mergeFrom.
     */
    public static Dimensions getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private Dimensions(final CodedInputStream codedInputStream,
            final ExtensionRegistryLite extensionRegistry, final byte marker) {
        super((byte) 0);
        memoizedIsInitialized = -1;
        memoizedSerializedSize = -1;
        try {
            initFields();
            boolean done = false;
            while (!done) {
                try {
                    // Lets the catch clauses below see the checked exception
                    if (false) {
                        throw (InvalidProtocolBufferException) null;
                    }
                    // Each tag packs field number and wire type as number << 3 | type, so 8, 16
                    // and 24 are fields 1, 2 and 3 with type 0, and 0 marks the end of input.
                    final int tag = codedInputStream.a();
                    switch (tag) {
                    case 0:
                        done = true;
                        break;
                    case 8:
                        // A later repeat of the same tag simply overwrites width, and the bit
                        // stays set.
                        bitField0 |= 0x1;
                        width = codedInputStream.f();
                        break;
                    case 16:
                        bitField0 |= 0x2;
                        height = codedInputStream.f();
                        break;
                    case 24:
                        bitField0 |= 0x4;
                        depth = codedInputStream.f();
                        break;
                    default:
                        // Any other tag goes to the inherited a(stream, tag); a false result stops
                        // the loop and keeps the fields read so far.
                        if (!a(codedInputStream, tag)) {
                            done = true;
                        }
                        break;
                    }
                } catch (InvalidProtocolBufferException ex) {
                    throw ex.a(this);
                } catch (IOException ioException) {
                    // An IOException becomes a new InvalidProtocolBufferException carrying its
                    // message, then goes through the same a(this) call as the branch above.
                    throw new InvalidProtocolBufferException(ioException.getMessage()).a(this);
                }
            }
        } catch (Throwable t) {
            // Anything thrown, including the checked exceptions above, leaves the constructor
            // through rethrow, which the compiler treats as unchecked.
            throw rethrow(t);
        }
    }

    /**
     * Each has method tests one presence bit; the paired getter returns the stored value
     * regardless of that bit, which is 0 when the field was never set.
     */
    public final boolean hasWidth() {
        return (bitField0 & 0x1) == 0x1;
    }

    public final int getWidth() {
        return width;
    }

    public final boolean hasHeight() {
        return (bitField0 & 0x2) == 0x2;
    }

    public final int getHeight() {
        return height;
    }

    public final boolean hasDepth() {
        return (bitField0 & 0x4) == 0x4;
    }

    public final int getDepth() {
        return depth;
    }

    private void initFields() {
        width = 0;
        height = 0;
        depth = 0;
    }

    @Override
    public final boolean h() {
        final byte memoizedIsInitialized = this.memoizedIsInitialized;
        if (memoizedIsInitialized != -1) {
            return memoizedIsInitialized == 1;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final void a(final CodedOutputStream codedOutputStream)
            throws lZ {
        i();
        if ((bitField0 & 0x1) == 0x1) {
            codedOutputStream.a(1, width);
        }
        if ((bitField0 & 0x2) == 0x2) {
            codedOutputStream.a(2, height);
        }
        if ((bitField0 & 0x4) == 0x4) {
            codedOutputStream.a(3, depth);
        }
    }

    @Override
    public final int i() {
        int memoizedSerializedSize;
        if ((memoizedSerializedSize = this.memoizedSerializedSize) == -1) {
            memoizedSerializedSize = 0;
            if ((bitField0 & 0x1) == 0x1) {
                memoizedSerializedSize += CodedOutputStream.d(1, width);
            }
            if ((bitField0 & 0x2) == 0x2) {
                memoizedSerializedSize += CodedOutputStream.d(2, height);
            }
            if ((bitField0 & 0x4) == 0x4) {
                memoizedSerializedSize += CodedOutputStream.d(3, depth);
            }
            this.memoizedSerializedSize = memoizedSerializedSize;
        }
        return memoizedSerializedSize;
    }

    @Override
    protected final Object writeReplace() {
        return super.writeReplace();
    }

    /**
     * Only present fields reach the new builder, because mergeFrom checks each has method.
     */
    public final DimensionsBuilder toBuilder() {
        return new DimensionsBuilder().mergeFrom(this);
    }

    // Throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
