/*
 * Holds a pair of int64 values, start and end, read from and written to the protocol buffer wire
 * format as fields 1 and 2. The stream constructor reads tags until the end, marking each field it
 * sees in bitField0_. writeTo and getSerializedSize emit only fields whose bit is set, and the
 * size is cached after its first computation. A shared DEFAULT_INSTANCE is built in the static
 * block with both values zero and no bit set.
 */
package unnamed;

import java.io.IOException;

public final class TimeWindow extends GeneratedMessage
    implements MessageOrBuilder {

    TimeWindow(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
        this(input, extensionRegistry, (byte) 0);
    }

    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;
    public static Parser PARSER = new TimeWindowParser();
    /**
     * Bit 1 marks start_ as read and bit 2 marks end_; a zero read from the wire is still written
     * back, because the bit decides, not the value.
     */
    private int bitField0_;
    private long start_;
    private long end_;

    private TimeWindow() {
        super((byte) 0);
    }

    private TimeWindow(CodedInputStream input, ExtensionRegistryLite extensionRegistry, byte unused) {
        super((byte) 0);
        try {
            initFields();
            boolean done = false;
            while (!done) {
                try {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;

                        // Tag 8 is field 1 with varint type (1 << 3 | 0), and tag 16 is field 2;
                        // if a field repeats, the last value read wins.
                        case 8:
                            bitField0_ |= 1;
                            start_ = input.readInt64();
                            break;

                        case 16:
                            bitField0_ |= 2;
                            end_ = input.readInt64();
                            break;

                        default:
                            if (!parseUnknownField(input, tag)) {
                                done = true;
                            }
                            break;
                    }
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(this);
                } catch (IOException ioexception) {
                    throw (new InvalidProtocolBufferException(ioexception.getMessage())).setUnfinishedMessage(this);
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private void initFields() {
        start_ = 0L;
        end_ = 0L;
    }

    @Override
    public final boolean isInitialized() {
        byte cached = memoizedIsInitialized;
        if (cached != -1) {
            return cached == 1;
        }
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws SerializationException {
        getSerializedSize();
        if ((bitField0_ & 1) == 1) {
            output.writeInt64(1, start_);
        }
        if ((bitField0_ & 2) == 2) {
            output.writeInt64(2, end_);
        }
    }

    @Override
    public final int getSerializedSize() {
        // Example: start_ 5 with end_ unset gives one tag byte plus one value byte, 2 in all; a
        // negative value takes ten value bytes.
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((bitField0_ & 1) == 1) {
            size += CodedOutputStream.computeInt64Size(1, start_);
        }
        if ((bitField0_ & 2) == 2) {
            size += CodedOutputStream.computeInt64Size(2, end_);
        }
        memoizedSerializedSize = size;
        return size;
    }

    @Override
    protected final Object writeReplace() {
        return super.writeReplace();
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static final TimeWindow DEFAULT_INSTANCE;

    static
    {
        DEFAULT_INSTANCE = new TimeWindow();
        DEFAULT_INSTANCE.initFields();
    }
}
