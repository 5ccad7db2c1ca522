/*
 * Holds one status code field and converts it to and from a wire stream. The stream constructor
 * starts from OK and replaces it only when field 1 carries a number StatusCode3 knows, setting bit
 * 0x1. h() requires that bit, and i() and a(CodedOutputStream) size and write the field only when
 * it is set. parseFrom reads a whole byte array through PARSER, and h() and i() each compute once
 * and then reuse a memo field.
 */
package unnamed;

import java.io.IOException;

public final class StatusResponse2 extends GeneratedMessage implements MessageOrBuilder {
    StatusResponse2(CodedInputStream x,
                    ExtensionRegistry registry) {
        this(x, registry, (byte) 0);
    }


    private StatusCode3 status;

    /**
     * Bit 0x1 tells a status read as OK apart from the OK default.
     */
    private int bitField;

    private StatusResponse2(CodedInputStream x, ExtensionRegistry registry, byte unused) {
        super((byte) 0);
        try {
            status = StatusCode3.OK;
            boolean done = false;
            while (!done) {
                try {
                    int tag = x.a();
                    switch (tag) {
                        default:
                            // Unlisted tags go to a(x, tag); a false result ends reading.
                            if (a(x, tag)) {
                                break;
                            }
                            done = true;
                            break;
                        case 0:
                            done = true;
                            break;
                        // Field 1 with wire type 0 gives tag 1 << 3 = 8. A raw value such as 5
                        // maps to null and is dropped, leaving OK with the bit clear.
                        case 8: {
                            int rawValue = x.k();
                            StatusCode3 value = StatusCode3.forNumber(rawValue);
                            if (value != null) {
                                bitField |= 0x1;
                                status = value;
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
            // Lets the checked parse exception pass through a constructor that declares none.
            throw sneakyThrow(t);
        }
    }

    public static Parser PARSER = new StatusResponseParser2();
    private static final StatusResponse2 DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new StatusResponse2();
        DEFAULT_INSTANCE.status = StatusCode3.OK;
    }

    public final StatusCode3 getStatus() {
        return status;
    }


    /**
     * -1 means unknown, 0 false, 1 true.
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
        // Runs i() first so the size is cached before writing.
        i();
        if ((bitField & 0x1) == 1)
            output.c(1, status.getNumber());
    }

    @Override
    public final int i() {
        int size = memoizedSerializedSize;
        if (size != -1)
            return size;

        // Example: an unset status gives size 0; a set one adds the size of field 1 with its
        // number.
        size = 0;
        if ((bitField & 0x1) == 1)
            size += CodedOutputStream.f(1, status.getNumber());
        memoizedSerializedSize = size;
        return size;
    }

    @Override
    protected final Object writeReplace() {
        return super.writeReplace();
    }

    public static StatusResponse2 parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return (StatusResponse2) PARSER.a(data);
    }


    private StatusResponse2() {
        super((byte) 0);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
