/*
 * Holds a repeated list of SessionConfig messages and an optional long timestamp, and converts
 * them to and from the protocol-buffer wire format. The stream constructor loops over tags until
 * it meets a zero tag or until a(input, tag) returns false for an unlisted tag. Field 1 entries
 * collect in a new list, which is made unmodifiable once parsing ends or fails. getSerializedSize
 * computes and caches the encoded length, and writeTo emits the sessions first and then the
 * timestamp. SessionBatchParser calls the stream constructor, and the static block prepares the
 * shared default instance.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SessionBatch extends GeneratedMessage implements
        MessageOrBuilder {
    /**
     * Starts as the immutable empty list from initFields. Parsing replaces it with an unmodifiable
     * list when at least one field 1 entry is read.
     */
    List sessions;
    /**
     * Bit 0x1 marks the timestamp as present, and it is set only when tag 16 is read.
     */
    int bitField0_;
    long timestamp;
    public static Parser PARSER;
    private static final SessionBatch DEFAULT_INSTANCE;

    SessionBatch(CodedInputStream input,
                 ExtensionRegistry extensionRegistry) {

        this(input, extensionRegistry, (byte) 0);
    }

    private SessionBatch(CodedInputStream input,
                              ExtensionRegistry extensionRegistry, byte unused) {

        super((byte) 0);
        try {
            boolean done = false;
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            initFields();
            // Records whether sessions was replaced by a new ArrayList during this parse. It is
            // kept apart from bitField0_ because a list's presence is its length, not a bit.
            int mutable_bitField0_ = 0;
            while (!done) {
                try {
                    try {
                        int tag = input.a();
                        // A tag is (field number << 3) | wire type. So 10 = (1 << 3) | 2 is field
                        // 1, length-delimited, holding a SessionConfig; 16 = (2 << 3) | 0 is field
                        // 2, a varint holding the timestamp; 0 ends the loop.
                        switch (tag) {
                            case 0: {
                                done = true;
                                break;
                            }
                            case 10: {
                                // The first entry swaps the immutable empty list for a mutable
                                // ArrayList, and later entries append to it.
                                if ((mutable_bitField0_ & 0x00000001) != 0x00000001) {
                                    sessions = new ArrayList();
                                    mutable_bitField0_ |= 0x00000001;
                                }
                                sessions.add(input.a(SessionConfig.PARSER,
                                        extensionRegistry));
                                break;
                            }
                            case 16: {
                                bitField0_ |= 0x00000001;
                                timestamp = input.e();
                                break;
                            }

                            default: {
                                if (!a(input, tag)) {
                                    done = true;
                                }
                                break;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw e.a(this);
                    } catch (IOException e) {
                        // IOExceptions are wrapped in InvalidProtocolBufferException with the same
                        // message, so stream failures surface as a parse exception.
                        throw new InvalidProtocolBufferException(
                                e.getMessage()).a(this);
                    }
                } catch (Throwable e) {
                    // The list is also made unmodifiable on the failure path, so sessions is never
                    // left mutable when the constructor exits.
                    if (((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                        sessions = Collections.unmodifiableList(sessions);
                    }
                    throw e;
                }
            }
            if (((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                sessions = Collections.unmodifiableList(sessions);
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    private SessionBatch() {
        super((byte) 0);

        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
    }

    SessionBatch(AbstractBuilder builder) {
        this(builder, (byte) 0);
    }

    private SessionBatch(AbstractBuilder builder, byte unused) {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
    }

    public static LimitsBuilder newBuilder(SessionBatch prototype) {
        return LimitsBuilder.create().mergeFrom(prototype);
    }

    public final LimitsBuilder toBuilder() {
        return LimitsBuilder.create().mergeFrom(this);
    }

    public final boolean hasTimestamp() {
        return (bitField0_ & 0x00000001) == 0x00000001;
    }

    public final long getTimestamp() {
        return timestamp;
    }

    /**
     * Sets the values seen for absent fields in stream-built instances and the default instance:
     * no sessions, and a timestamp of -1 that getTimestamp returns while hasTimestamp is false.
     */
    private void initFields() {
        sessions = Collections.emptyList();
        timestamp = -1L;
    }

    private byte memoizedIsInitialized;

    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        // A value of -1 means the check has not run yet. No field is required, so once cached the
        // answer is 1, meaning true.
        if (isInitialized != -1) return isInitialized == 1;
        memoizedIsInitialized = 1;
        return true;
    }

    private int memoizedSerializedSize;

    @Override
    public final void writeTo(CodedOutputStream output) throws WriteException {
        // Called only to fill memoizedSerializedSize before writing; the returned size is unused.
        getSerializedSize();
        for (int i = 0; i < sessions.size(); i++) {
            // Each session is written as field 1, one entry per element in list order. An empty
            // list writes nothing.
            output.a(1, (MessageLite2) sessions.get(i));
        }

        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            output.b(2, timestamp);
        }
    }

    @Override
    public final int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        // A value of -1 means no size is cached. The first call adds up every field 1 entry plus
        // field 2 when its bit is set, stores the total, and later calls return that stored value.
        if (size != -1) return size;
        size = 0;
        for (int i = 0; i < sessions.size(); i++) {
            size += CodedOutputStream
                    .b(1, (MessageLite2) sessions.get(i));
        }

        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            size += CodedOutputStream
                    .e(2, timestamp);
        }

        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    protected final Object writeReplace() {
        return super.writeReplace();
    }

    static {
        // The default instance is built with the private constructor and then given initFields, so
        // it has an empty list, a timestamp of -1 and no presence bits.
        PARSER = new SessionBatchParser();
        DEFAULT_INSTANCE = new SessionBatch();
        DEFAULT_INSTANCE.initFields();
    }

    public static SessionBatch getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
