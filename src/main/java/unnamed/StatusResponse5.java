/*
 * Immutable message holding an optional login status and an optional integer code, read from a
 * CodedInputStream and written to a CodedOutputStream. Bit 0x01 of bitField0_ marks status as
 * present and bit 0x02 marks code; writeTo and getSerializedSize emit only present fields.
 * Instances come either from PARSER through the stream constructor or from
 * StatusResponseBuilder.build through the builder constructor, and builders skip the shared
 * default instance when merging.
 */
package unnamed;

import java.io.IOException;

public final class StatusResponse5
        extends GeneratedMessage
        implements MessageOrBuilder {
    Status2 status;
    int code;
    /**
     * Presence bits: 0x01 for status, 0x02 for code.
     */
    int bitField0_;

    public static Parser PARSER =
            new StatusResponseParser5();
    private static final StatusResponse5 DEFAULT_INSTANCE = new StatusResponse5();


    static {
        // Gives the default instance LOGIN_SUCCESS and 0 with no bits set.
        DEFAULT_INSTANCE.initFields();
    }

    private StatusResponse5() {
        super((byte) 0);
    }


    StatusResponse5(
            CodedInputStream input, ExtensionRegistry extensionRegistry) {
        this(input, extensionRegistry, (byte) 0);
    }

    private StatusResponse5(
            CodedInputStream input, ExtensionRegistry extensionRegistry, byte delegate) {
        this();
        // Defaults first, so a missing field 1 leaves status at LOGIN_SUCCESS.
        initFields();
        boolean done = false;
        try {
            try {
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Tag 8 is field 1 as an enum number; a number Status2.fromCode doesn't
                        // know is consumed and dropped, leaving status and its bit unchanged.
                        case 8: {
                            Status2 value = Status2.fromCode(
                                    input.readEnum());
                            if (value != null) {
                                bitField0_ |= 0x00000001;
                                status = value;
                            }
                            break;
                        }
                        // Tag 16 is field 2, the int32 code.
                        case 16:
                            this.bitField0_ |= 0x00000002;
                            this.code = input.readInt32();
                            break;
                        default:
                            if (!parseUnknownField(
                                    input, tag)) {
                                done = true;
                            }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Carries the partly filled message so StatusResponseBuilder.mergeFromStream can
                // keep fields parsed before the error.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(
                        e.getMessage()).setUnfinishedMessage(this);
            }
        } catch (Throwable e) {
            // Parse errors leave this constructor without being declared
            throw sneakyThrow(e);
        }
    }

    /**
     * getStatus returns LOGIN_SUCCESS when status is absent, so only this tells absent apart from
     * a real success.
     */
    public boolean hasStatus() {
        return (bitField0_ & 0x00000001) == 0x00000001;
    }

    public Status2 getStatus() {
        return status;
    }

    public boolean hasCode() {
        return (bitField0_ & 0x00000002) == 0x00000002;
    }

    public int getCode() {
        return code;
    }

    private void initFields() {
        status = Status2.LOGIN_SUCCESS;
        code = 0;
    }

    private byte memoizedIsInitialized = -1;

    /**
     * No field is required: the first call stores 1 and every call returns true.
     */
    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1) {
            return isInitialized == 1;
        }

        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws WriteException {
        getSerializedSize();
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            // Writes the constant's numeric code, so LOGIN_FAILED goes out as 2.
            output.writeEnum(1, status.getCode());
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            output.writeInt32(2, code);
        }
    }

    /**
     * Cached on the first call and never reset.
     */
    private int memoizedSerializedSize = -1;

    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            size += CodedOutputStream.computeEnumSize(1, status.getCode());
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            size += CodedOutputStream.computeInt32Size(2, code);
        }
        memoizedSerializedSize = size;
        return size;
    }

    @Override
    protected final Object writeReplace() {
        return super.writeReplace();
    }

    /**
     * Returns a new builder holding the prototype's present fields; no bytes are read.
     */
    public static StatusResponseBuilder parseFrom(StatusResponse5 prototype) {
        return StatusResponseBuilder.create().mergeFrom(prototype);
    }

    public StatusResponseBuilder toBuilder() {
        return StatusResponseBuilder.create().mergeFrom(this);
    }

    StatusResponse5(AbstractBuilder builder) {
        this(builder, (byte) 0);
    }

    /**
     * Leaves status null and code 0 until StatusResponseBuilder.build assigns them.
     */
    private StatusResponse5(AbstractBuilder builder, byte delegate) {
    }


    public static StatusResponse5 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // Rethrows the given throwable without having to declare it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
