/*
 * Holds one string field, number 2, as either a String or its ByteString form, and converts it to
 * and from a wire stream. DisplayNameBuilder fills the package-private fields through the builder
 * constructor; the stream constructor fills them while reading. h() requires the field to be
 * present, and i() and a(CodedOutputStream) size and write it only when bit 0x1 is set, reusing
 * the ByteString that getValueBytes caches in value.
 */
package unnamed;

import java.io.IOException;

public final class DisplayName extends GeneratedMessage implements MessageOrBuilder {
    DisplayName(CodedInputStream x, ExtensionRegistry registry) {
        this(x, registry, (byte) 0);
    }

    DisplayName(AbstractBuilder builder) {
        this(builder, (byte) 0);
    }


    /**
     * Bit 0x1 marks value as present; an empty string set explicitly still counts as present.
     */
    int bitField;

    /**
     * Either a String or a ByteString; getValueBytes swaps a String for its ByteString form.
     */
    Object value;

    private static final DisplayName DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new DisplayName();
        DEFAULT_INSTANCE.value = "";
    }

    /**
     * Fields are assigned afterwards by DisplayNameBuilder.buildPartial.
     */
    private DisplayName(AbstractBuilder builder, byte unused) {
    }

    private DisplayName(CodedInputStream x,
                        ExtensionRegistry registry,
                        byte unused) {
        super((byte) 0);
        try {
            value = "";
            boolean done = false;
            while (!done) {
                try {
                    int tag = x.a();
                    switch (tag) {
                        default:
                            if (a(x, tag)) {
                                break;
                            }
                            done = true;
                            break;
                        case 0:
                            done = true;
                            break;
                        // Tag 18 is field 2 (2 << 3) with wire type 2, a length-delimited value.
                        case 18: {
                            bitField |= 0x1;
                            value = x.i();
                            break;
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    throw e.a(this);
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e.getMessage()).a(this);
                }
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    private DisplayName() {
        super((byte) 0);
    }

    public static DisplayName getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser PARSER = new DisplayNameParser();

    public final boolean hasValue() {
        return (bitField & 0x1) == 1;
    }

    /**
     * The first call replaces a String with the ByteString built from it, so later size and write
     * calls skip the conversion.
     */
    private ByteString getValueBytes() {
        Object ref = value;
        ByteString b;
        if (ref instanceof String) {
            b =
                    ByteString.a((String) ref);
            value = b;
        } else {
            b = (ByteString) ref;
        }
        return b;
    }

    /**
     * Cached result of h(): -1 unknown, 0 false, 1 true.
     */
    private byte memoizedIsInitialized = -1;

    @Override
    public final boolean h() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1) return isInitialized == 1;
        if (!hasValue()) {
            memoizedIsInitialized = 0;
            return false;
        }
        memoizedIsInitialized = 1;
        return true;
    }

    private int memoizedSerializedSize = -1;

    @Override
    public final void a(CodedOutputStream output) throws WriteException {
        // Fills the size cache first, which also converts value to a ByteString when the field is
        // set.
        i();
        if ((bitField & 0x1) == 1)
            output.a(2, getValueBytes());
    }

    @Override
    public final int i() {
        int size = memoizedSerializedSize;
        if (size != -1)
            return size;

        size = 0;
        if ((bitField & 0x1) == 1)
            size += CodedOutputStream.b(2, getValueBytes());
        memoizedSerializedSize = size;
        return size;
    }

    @Override
    protected final Object writeReplace() {
        return super.writeReplace();
    }

    /**
     * Starts an empty builder; nothing is copied from the default instance.
     */
    public static DisplayNameBuilder newBuilder() {
        return DisplayNameBuilder.create();
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
