/*
 * Holds a single consent mode field and converts it to and from a wire stream. The private stream
 * constructor reads tags until the input ends and keeps the mode only when its number is known,
 * setting bit 0x1. h() reports whether that bit is set, and i() and a(CodedOutputStream) size and
 * write the field only when it is. h() and i() each compute their answer once and then reuse it
 * from a memo field.
 */
package unnamed;

import java.io.IOException;

public final class ConsentSettings extends GeneratedMessage implements MessageOrBuilder {
    ConsentSettings(CodedInputStream x, ExtensionRegistry registry) {
        this(x, registry, (byte) 0);
    }


    /**
     * Set to ENABLE_BY_DEFAULT before parsing starts, and it stays so when the stream has no valid
     * mode.
     */
    private ConsentMode mode;

    /**
     * Bit 0x1 records that a known mode was read; the value alone cannot show this because the
     * default is also ENABLE_BY_DEFAULT.
     */
    private int bitField;

    private static final ConsentSettings DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new ConsentSettings();
        DEFAULT_INSTANCE.mode = ConsentMode.ENABLE_BY_DEFAULT;
    }

    private ConsentSettings(CodedInputStream x,
                            ExtensionRegistry registry,
                            byte unused) {
        super((byte) 0);
        try {
            mode = ConsentMode.ENABLE_BY_DEFAULT;
            boolean done = false;
            while (!done) {
                try {
                    int tag = x.a();
                    switch (tag) {
                        default:
                            // Tags other than 0 and 8 go to a(x, tag); reading continues only
                            // while it returns true.
                            if (a(x, tag)) {
                                break;
                            }
                            done = true;
                            break;
                        case 0:
                            done = true;
                            break;
                        // Tag 8 is field 1 (1 << 3) with wire type 0. An unknown number such as 7
                        // makes forNumber return null, so the field stays unset and h() later
                        // returns false.
                        case 8: {
                            int rawValue = x.k();
                            ConsentMode value = ConsentMode.forNumber(rawValue);
                            if (value != null) {
                                bitField |= 0x1;
                                mode = value;
                            }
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
            // Lets the checked parse exception leave a constructor that declares none.
            throw sneakyThrow(t);
        }
    }

    private ConsentSettings() {
        super((byte) 0);
    }


    public static Parser PARSER = new ConsentSettingsParser();

    public final ConsentMode getMode() {
        return mode;
    }

    /**
     * -1 means not yet computed, 0 false, 1 true.
     */
    private byte memoizedIsInitialized = -1;

    @Override
    public final boolean h() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1) return isInitialized == 1;
        if ((bitField & 0x1) != 1) {
            memoizedIsInitialized = 0;
            return false;
        }
        memoizedIsInitialized = 1;
        return true;
    }

    private int memoizedSerializedSize = -1;

    @Override
    public final void a(CodedOutputStream output) throws WriteException {
        // Computes and caches the size before writing.
        i();
        if ((bitField & 0x1) == 1)
            output.c(1, mode.getNumber());
    }

    @Override
    public final int i() {
        int size = memoizedSerializedSize;
        if (size != -1)
            return size;

        // Only field 1 counts; an unset mode gives size 0, which is cached like any other result.
        size = 0;
        if ((bitField & 0x1) == 1)
            size += CodedOutputStream.f(1, mode.getNumber());
        memoizedSerializedSize = size;
        return size;
    }

    @Override
    protected final Object writeReplace() {
        return super.writeReplace();
    }

    public static ConsentSettings parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return (ConsentSettings) PARSER.a(data);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
