/*
 * Immutable response message that carries a status code, a list of Itinerary results, a message
 * text and a list of RecordMessage2 details. The stream constructor reads fields by tag and
 * collects repeated items in fresh lists, which are made read-only before the object is handed
 * out. Presence for status and message is recorded in bitField0_. isInitialized and
 * getSerializedSize memoize their results, and writeTo emits fields in number order once the size
 * is cached. parseFrom(byte[]) decodes a whole response through PARSER.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Response2 extends GeneratedMessage implements MessageOrBuilder {
    public static Parser PARSER = new ResponseParser2();

    private static final Response2 DEFAULT_INSTANCE = new Response2();

    /**
     * Not set at declaration, so each constructor must store -1 here and in
     * memoizedSerializedSize. A 0 would read as a cached false and a cached size of zero.
     */
    private byte memoizedIsInitialized;
    private int memoizedSerializedSize;
    /**
     * Bit 1 marks status_ as read and bit 2 marks message_ as read; the lists have no presence
     * bits.
     */
    private int bitField0_;
    private StatusCode status_;
    private List results_;
    private List details_;
    /**
     * Holds either the String default or the ByteString read from input. getMessageBytes turns a
     * String into bytes and caches them here.
     */
    private Object message_;

    static {
        DEFAULT_INSTANCE.initFields();
    }

    Response2(CodedInputStream input, ExtensionRegistry extensionRegistry) {
        this(input, extensionRegistry, (byte) 0);
    }

    private Response2() {
        super((byte) 0);
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
    }

    private Response2(CodedInputStream input, ExtensionRegistry extensionRegistry, byte b) {
        super((byte) 0);
        try {
            boolean done = false;
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            initFields();
            // Local bits 2 and 8 record that results_ and details_ were replaced with a fresh
            // ArrayList, so only those lists are wrapped read-only at the end.
            int mutable_bitField0_ = 0;
            while (!done) {
                try {
                    try {
                        if (false) {
                            throw (InvalidProtocolBufferException) null;
                        }
                        int tag = input.readTag();
                        // Tag 8 is field 1, varint. Tags 18, 26 and 34 are fields 2, 3 and 4, all
                        // length-delimited.
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 8: {
                                StatusCode value = StatusCode.forNumber(input.readEnum());
                                // Numbers that forNumber does not know give null and are dropped,
                                // which leaves UNKNOWN_ERROR and no presence bit. For example, a
                                // value of 7 is skipped.
                                if (value != null) {
                                    this.bitField0_ |= 1;
                                    this.status_ = value;
                                }
                                break;
                            }
                            case 18:
                                // The default empty list is immutable, so the first result
                                // replaces it with an ArrayList and later results reuse it.
                                if ((mutable_bitField0_ & 2) != 2) {
                                    this.results_ = new ArrayList();
                                    mutable_bitField0_ |= 2;
                                }
                                this.results_.add(input.readMessage(Itinerary.PARSER, extensionRegistry));
                                break;
                            case 26:
                                this.bitField0_ |= 2;
                                this.message_ = input.readBytes();
                                break;
                            case 34:
                                if ((mutable_bitField0_ & 8) != 8) {
                                    this.details_ = new ArrayList();
                                    mutable_bitField0_ |= 8;
                                }
                                this.details_.add(input.readMessage(RecordMessage2.PARSER, extensionRegistry));
                                break;
                            default:
                                if (!parseUnknownField(input, tag)) {
                                    done = true;
                                }
                                break;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        InvalidProtocolBufferException instrumentedSave = e.setUnfinishedMessage(this);
                        throw instrumentedSave;
                    } catch (IOException e2) {
                        throw new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this);
                    }
                } catch (Throwable th) {
                    // The lists are wrapped read-only even on failure, because the partial message
                    // attached to the exception may still be used.
                    if ((mutable_bitField0_ & 2) == 2) {
                        this.results_ = Collections.unmodifiableList(this.results_);
                    }
                    if ((mutable_bitField0_ & 8) == 8) {
                        this.details_ = Collections.unmodifiableList(this.details_);
                    }
                    throw th;
                }
            }
            if ((mutable_bitField0_ & 2) == 2) {
                this.results_ = Collections.unmodifiableList(this.results_);
            }
            if ((mutable_bitField0_ & 8) == 8) {
                this.details_ = Collections.unmodifiableList(this.details_);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final StatusCode getStatus() {
        return this.status_;
    }

    public final List getResultsList() {
        return this.results_;
    }

    private ByteString getMessageBytes() {
        Object ref = this.message_;
        if (!(ref instanceof String)) {
            return (ByteString) ref;
        }
        // Encodes the String once as UTF-8 and stores the bytes, so later calls reuse them.
        ByteString b = ByteString.copyFromUtf8((String) ref);
        this.message_ = b;
        return b;
    }

    public final List getDetailsList() {
        return this.details_;
    }

    public final int getDetailsCount() {
        return this.details_.size();
    }

    private void initFields() {
        this.status_ = StatusCode.UNKNOWN_ERROR;
        this.results_ = Collections.emptyList();
        this.message_ = "";
        this.details_ = Collections.emptyList();
    }

    @Override
    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        // -1 means not yet checked; 0 and 1 are cached results.
        if (isInitialized != -1) {
            if (isInitialized == 1) {
                return true;
            }
            return false;
        }
        // Every result and every detail must report initialized, and the first one that does not
        // caches false.
        int i = 0;
        while (i < this.results_.size()) {
            if (((Itinerary) this.results_.get(i)).isInitialized()) {
                i++;
            } else {
                this.memoizedIsInitialized = (byte) 0;
                return false;
            }
        }
        i = 0;
        while (i < getDetailsCount()) {
            if (((RecordMessage2) this.details_.get(i)).isInitialized()) {
                i++;
            } else {
                this.memoizedIsInitialized = (byte) 0;
                return false;
            }
        }
        this.memoizedIsInitialized = (byte) 1;
        return true;
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws WriteException {
        // Computes and caches sizes before writing starts.
        getSerializedSize();
        if ((this.bitField0_ & 1) == 1) {
            output.writeEnum(1, this.status_.getNumber());
        }
        for (int i = 0; i < this.results_.size(); i++) {
            output.writeMessage(2, (MessageLite) this.results_.get(i));
        }
        if ((this.bitField0_ & 2) == 2) {
            output.writeBytes(3, getMessageBytes());
        }
        for (int i = 0; i < this.details_.size(); i++) {
            output.writeMessage(4, (MessageLite) this.details_.get(i));
        }
    }

    @Override
    public final int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        int i;
        size = 0;
        if ((this.bitField0_ & 1) == 1) {
            // Example: status SUCCESS alone costs 1 tag byte plus 1 varint byte, so the size is 2.
            // Each list item adds its own tag, length prefix and body.
            size = 0 + CodedOutputStream.computeEnumSize(1, this.status_.getNumber());
        }
        for (i = 0; i < this.results_.size(); i++) {
            size += CodedOutputStream.computeMessageSize(2, (MessageLite) this.results_.get(i));
        }
        if ((this.bitField0_ & 2) == 2) {
            size += CodedOutputStream.computeBytesSize(3, getMessageBytes());
        }
        for (i = 0; i < this.details_.size(); i++) {
            size += CodedOutputStream.computeMessageSize(4, (MessageLite) this.details_.get(i));
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    protected final Object writeReplace() {
        return super.writeReplace();
    }

    public static Response2 parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (Response2) PARSER.parseFrom(data);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
