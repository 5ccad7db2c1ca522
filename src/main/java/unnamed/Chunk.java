/*
 * Immutable message with two optional fields, a byte string and a boolean, each with a presence
 * bit in bitField0_. The stream constructor fills the fields by reading protocol buffer tags until
 * the input ends. The has methods test the presence bits, and writeTo and getSerializedSize handle
 * only present fields, in field-number order. Builders come from ResponseBuilder, and toBuilder or
 * newBuilder(prototype) seed one from an existing message. getDefaultInstance returns a shared
 * instance holding empty bytes and false.
 */
package unnamed;

import java.io.IOException;

public final class Chunk extends GeneratedMessage implements MessageOrBuilder {
    public static Parser PARSER = new ResponseParserFactory();

    private static final Chunk DEFAULT_INSTANCE = new Chunk();

    /**
     * Cache for isInitialized: -1 means not yet computed and 1 means true.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * Cached wire size, where -1 means not yet computed. The cache is never reset, so fields must
     * not change after the first size or write call.
     */
    private int memoizedSerializedSize = -1;
    /**
     * Presence bits: 1 means data_ was set and 2 means flag_ was set.
     */
    int bitField0_;
    ByteString data_;
    boolean flag_;

    static {
        // The default instance comes from the no-argument constructor, which does not call
        // initFields, so its fields are set to empty bytes and false here.
        DEFAULT_INSTANCE.initFields();
    }

    Chunk(CodedInputStream codedInputStream, ExtensionRegistry extensionRegistry) {
        this(codedInputStream, extensionRegistry, (byte) 0);
    }

    Chunk(AbstractBuilder builder) {
        this(builder, (byte) 0);
    }

    private Chunk(AbstractBuilder builder, byte b) {}

    private Chunk() {
        super((byte) 0);
    }

    public static Chunk getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private Chunk(CodedInputStream input, ExtensionRegistry extensionRegistry, byte b) {
        super((byte) 0);
        try {
            // Defaults come first, so a field absent from the input keeps empty bytes or false.
            initFields();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        if (false) {
                            throw (InvalidProtocolBufferException) null;
                        }
                        int tag = input.readTag();
                        // A tag is the field number shifted left by three, ORed with the wire
                        // type. 10 is field 1, length-delimited, and 16 is field 2, varint.
                        switch (tag) {
                            // A tag of zero marks the end of input.
                            case 0:
                                done = true;
                                break;
                            case 10:
                                this.bitField0_ |= 1;
                                this.data_ = input.readBytes();
                                break;
                            case 16:
                                this.bitField0_ |= 2;
                                this.flag_ = input.readBool();
                                break;
                            default:
                                // Any other tag goes to parseUnknownField, and a false result
                                // stops parsing.
                                if (!parseUnknownField(input, tag)) {
                                    done = true;
                                }
                                break;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Attaches the partly filled message, so callers can keep the fields read
                        // before the failure.
                        InvalidProtocolBufferException instrumentedSave = e.setUnfinishedMessage(this);
                        throw instrumentedSave;
                    } catch (IOException e2) {
                        // Other I/O failures are rethrown as the protocol exception, which also
                        // carries the partial message.
                        throw new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this);
                    }
                } catch (Throwable e) {
                    throw e;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final boolean hasData() {
        return (this.bitField0_ & 1) == 1;
    }

    public final ByteString getData() {
        return this.data_;
    }

    public final boolean hasFlag() {
        return (this.bitField0_ & 2) == 2;
    }

    public final boolean getFlag() {
        return this.flag_;
    }

    private void initFields() {
        this.data_ = ByteString.EMPTY;
        this.flag_ = false;
    }

    @Override
    public final boolean isInitialized() {
        // No field is checked, so the first call stores 1 and every call returns true.
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == -1) {
            isInitialized = 1;
            this.memoizedIsInitialized = (byte) 1;
        }
        if (isInitialized == 1) {
            return true;
        }
        return false;
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws WriteException {
        // Computes and caches the size before any bytes are written.
        getSerializedSize();
        if ((this.bitField0_ & 1) == 1) {
            output.writeBytes(1, this.data_);
        }
        if ((this.bitField0_ & 2) == 2) {
            output.writeBool(2, this.flag_);
        }
    }

    @Override
    public final int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        // Example: with 3 bytes of data and the flag set, field 1 costs 1 tag byte, 1 length byte
        // and 3 data bytes (5 in all). Field 2 costs 1 tag byte and 1 value byte, so the total is
        // 7.
        size = 0;
        if ((this.bitField0_ & 1) == 1) {
            size = 0 + CodedOutputStream.computeBytesSize(1, this.data_);
        }
        if ((this.bitField0_ & 2) == 2) {
            size += CodedOutputStream.computeBoolSize(2, this.flag_);
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    protected final Object writeReplace() {
        return super.writeReplace();
    }

    public static ResponseBuilder newBuilder() {
        return new ResponseBuilder();
    }

    public static ResponseBuilder newBuilder(Chunk prototype) {
        return new ResponseBuilder().mergeFrom(prototype);
    }

    public final ResponseBuilder toBuilder() {
        return new ResponseBuilder().mergeFrom(this);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown unchanged.
        // The return type only lets callers write throw.
        throw (T) thrown;
    }
}
