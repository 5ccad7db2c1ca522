/*
 * Holds a message with seven optional fields and reads and writes it in the protocol buffer wire
 * format through CodedInputStream and CodedOutputStream. The stream constructor, reached through
 * PARSER (a QueryParser), fills the fields tag by tag and marks each one in presenceBits. writeTo
 * and getSerializedSize emit only the fields whose bit is set. QueryBuilder makes instances by
 * assigning the package-private fields and presenceBits directly, and toBuilder copies a Query
 * back into a builder. A shared default instance, built once in a static block, stands for the
 * empty message, and builders compare against it by identity.
 */
package unnamed;

import java.io.IOException;

public final class Query extends GeneratedMessage implements MessageOrBuilder {
    /**
     * Has every field at its default and no presence bits set; QueryBuilder.mergeFrom recognises
     * it by reference and skips it.
     */
    private static final Query DEFAULT_INSTANCE;
    public static Parser PARSER = new QueryParser();
    /**
     * Cache for isInitialized: -1 means not yet computed and 1 means true.
     */
    private byte memoizedIsInitialized;
    /**
     * Cache for getSerializedSize, where -1 means not yet computed. Once set, it is never
     * recomputed, so fields must not change after the first size or write call.
     */
    private int memoizedSerializedSize;
    CardRecord value;
    /**
     * Presence mask whose bits do not follow field numbers: 1 is value (field 1), 2 header (field
     * 6), 4 token (field 7), 8 label (field 2), 16 detail (field 3), 32 meta (field 4) and 64
     * timestamp (field 5). QueryBuilder.bitField0 uses the same layout.
     */
    int presenceBits;
    /**
     * Holds either a String (the empty default) or a ByteString read from the stream;
     * getLabelBytes replaces a String with its UTF-8 ByteString on first use.
     */
    Object label;
    /**
     * Uses the same String-or-ByteString storage as label and is converted by getDetailBytes.
     */
    Object detail;
    CardRecord meta;
    long timestamp;
    ItemStatus header;
    Token token;

    Query(CodedInputStream input, ExtensionRegistry extensionRegistry) {
        this(input, extensionRegistry, (byte) 0);
    }

    /**
     * Used by QueryBuilder.buildPartial, which assigns every field and presenceBits right after
     * construction.
     */
    Query(AbstractBuilder builder) {
        this(builder, (byte) 0);
    }

    static {
        // initFields must run here so that getters on the default return default sub-messages and
        // empty strings rather than null.
        Query defaultInstance = new Query();
        DEFAULT_INSTANCE = defaultInstance;
        defaultInstance.initFields();
    }

    private Query(AbstractBuilder builder, byte b) {
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
    }

    private Query() {
        super((byte) 0);
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
    }

    public static Query getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Reads tags until tag 0 (end of input) or until parseUnknownField returns false. Each tag is
     * (field number << 3) | wire type, so 10 is field 1 as a length-delimited message, 40 is field
     * 5 as a varint and 58 is field 7. Fields start from initFields defaults, so an absent field
     * reads back as its default with its presence bit clear.
     */
    private Query(CodedInputStream input, ExtensionRegistry extensionRegistry, byte b) {
        super((byte) 0);
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
        initFields();
        boolean done = false;
        try {
            while (!done) {
                try {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 10: {
                            RecordBuilder3 subBuilder;
                            // If field 1 already appeared in the same input, the earlier value is
                            // put into a builder and the new one is merged into it, so repeated
                            // occurrences combine instead of the last one replacing the first.
                            if ((this.presenceBits & 1) == 1) {
                                subBuilder = this.value.toBuilder();
                            } else {
                                subBuilder = null;
                            }
                            this.value = (CardRecord) input.readMessage(CardRecord.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(this.value);
                                this.value = subBuilder.buildPartial();
                            }
                            this.presenceBits |= 1;
                            break;
                        }
                        // String fields store the raw ByteString; a repeated tag overwrites the
                        // previous value.
                        case 18:
                            this.presenceBits |= 8;
                            this.label = input.readBytes();
                            break;
                        case 26:
                            this.presenceBits |= 16;
                            this.detail = input.readBytes();
                            break;
                        case 34: {
                            RecordBuilder3 subBuilder;
                            // Follows the same merge-on-repeat rule as field 1, using presence bit
                            // 32.
                            if ((this.presenceBits & 32) == 32) {
                                subBuilder = this.meta.toBuilder();
                            }
                            else {
                                subBuilder = null;
                            }
                            this.meta = (CardRecord) input.readMessage(CardRecord.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(this.meta);
                                this.meta = subBuilder.buildPartial();
                            }
                            this.presenceBits |= 32;
                            break;
                        }
                        // This is a scalar field, so the last occurrence wins.
                        case 40:
                            this.presenceBits |= 64;
                            this.timestamp = input.readInt64();
                            break;
                        // Field 6 (header) uses presence bit 2 and merges on repeat like the other
                        // message fields.
                        case 50: {
                            ItemStatusBuilder subBuilder;
                            if ((this.presenceBits & 2) == 2) {
                                subBuilder = this.header.toBuilder();
                            }
                            else {
                                subBuilder = null;
                            }
                            this.header = (ItemStatus) input.readMessage(ItemStatus.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(this.header);
                                this.header = subBuilder.buildPartial();
                            }
                            this.presenceBits |= 2;
                            break;
                        }
                        // Field 7 (token) uses presence bit 4.
                        case 58: {
                            TokenBuilder subBuilder;
                            if ((this.presenceBits & 4) == 4) {
                                subBuilder = this.token.toBuilder();
                            }
                            else {
                                subBuilder = null;
                            }
                            this.token = (Token) input.readMessage(Token.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(this.token);
                                this.token = subBuilder.buildPartial();
                            }
                            this.presenceBits |= 4;
                            break;
                        }
                        default:
                            // A false return ends the loop and keeps the fields read so far.
                            if (!parseUnknownField(input, tag)) {
                                done = true;
                                break;
                            }
                            break;
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Attaches this partly filled message so that callers such as
                    // QueryBuilder.mergeFromInput can still merge what was read.
                    throw e.setUnfinishedMessage(this);
                } catch (IOException e2) {
                    // Other I/O failures are wrapped in InvalidProtocolBufferException with the
                    // same partial message attached.
                    throw new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this);
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow lets checked exceptions escape a constructor that declares none.
            throw sneakyThrow(thrown);
        }
    }

    public final boolean hasValue() {
        return (this.presenceBits & 1) == 1;
    }

    public final CardRecord getValue() {
        return this.value;
    }

    public final boolean hasHeader() {
        return (this.presenceBits & 2) == 2;
    }

    public final ItemStatus getHeader() {
        return this.header;
    }

    public final boolean hasToken() {
        return (this.presenceBits & 4) == 4;
    }

    public final Token getToken() {
        return this.token;
    }

    public final boolean hasLabel() {
        return (this.presenceBits & 8) == 8;
    }

    /**
     * Converts a String value to UTF-8 once and caches the ByteString back in label, so later size
     * and write calls reuse it. Any stored value that is not a String is taken to be a ByteString.
     */
    private ByteString getLabelBytes() {
        Object obj = this.label;
        if (!(obj instanceof String)) {
            return (ByteString) obj;
        }
        ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
        this.label = copyFromUtf8;
        return copyFromUtf8;
    }

    public final boolean hasDetail() {
        return (this.presenceBits & 16) == 16;
    }

    /**
     * Does the same lazy conversion as getLabelBytes, for detail.
     */
    private ByteString getDetailBytes() {
        Object obj = this.detail;
        if (!(obj instanceof String)) {
            return (ByteString) obj;
        }
        ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
        this.detail = copyFromUtf8;
        return copyFromUtf8;
    }

    public final boolean hasMeta() {
        return (this.presenceBits & 32) == 32;
    }

    public final CardRecord getMeta() {
        return this.meta;
    }

    public final boolean hasTimestamp() {
        return (this.presenceBits & 64) == 64;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    /**
     * Sets empty strings, a zero timestamp and each sub-message type's shared default instance.
     * Presence bits are left alone, so they stay zero in a fresh instance.
     */
    private void initFields() {
        this.value = CardRecord.getDefaultInstance();
        this.header = ItemStatus.getDefaultInstance();
        this.token = Token.getDefaultInstance();
        this.label = "";
        this.detail = "";
        this.meta = CardRecord.getDefaultInstance();
        this.timestamp = 0;
    }

    @Override
    public final boolean isInitialized() {
        // The first call stores 1 and returns true. A stored 1 returns true, and any other stored
        // value returns false.
        byte b = this.memoizedIsInitialized;
        if (b == (byte) -1) {
            this.memoizedIsInitialized = (byte) 1;
            return true;
        } else if (b == (byte) 1) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws WriteException {
        // Computes and caches this message's size before any bytes are written; through
        // computeMessageSize this also asks each set sub-message for its size.
        getSerializedSize();
        // Fields are written in field-number order, 1 to 7, which is why the presence bits are
        // tested out of numeric order.
        if ((this.presenceBits & 1) == 1) {
            output.writeMessage(1, this.value);
        }
        if ((this.presenceBits & 8) == 8) {
            output.writeBytes(2, getLabelBytes());
        }
        if ((this.presenceBits & 16) == 16) {
            output.writeBytes(3, getDetailBytes());
        }
        if ((this.presenceBits & 32) == 32) {
            output.writeMessage(4, this.meta);
        }
        if ((this.presenceBits & 64) == 64) {
            output.writeInt64(5, this.timestamp);
        }
        if ((this.presenceBits & 2) == 2) {
            output.writeMessage(6, this.header);
        }
        if ((this.presenceBits & 4) == 4) {
            output.writeMessage(7, this.token);
        }
    }

    @Override
    public final int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((this.presenceBits & 1) == 1) {
            // The first set field starts the sum, and each later set field adds its tag plus its
            // payload length. For example, if only timestamp is set, to 1, the size is
            // computeInt64Size(5, 1): one tag byte plus one varint byte, which is 2.
            size = CodedOutputStream.computeMessageSize(1, this.value) + 0;
        }
        if ((this.presenceBits & 8) == 8) {
            size += CodedOutputStream.computeBytesSize(2, getLabelBytes());
        }
        if ((this.presenceBits & 16) == 16) {
            size += CodedOutputStream.computeBytesSize(3, getDetailBytes());
        }
        if ((this.presenceBits & 32) == 32) {
            size += CodedOutputStream.computeMessageSize(4, this.meta);
        }
        if ((this.presenceBits & 64) == 64) {
            size += CodedOutputStream.computeInt64Size(5, this.timestamp);
        }
        if ((this.presenceBits & 2) == 2) {
            size += CodedOutputStream.computeMessageSize(6, this.header);
        }
        if ((this.presenceBits & 4) == 4) {
            size += CodedOutputStream.computeMessageSize(7, this.token);
        }
        // Stored so that writeTo and later calls skip the recomputation.
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    protected final Object writeReplace() {
        return super.writeReplace();
    }

    public final QueryBuilder toBuilder() {
        // Copies every present field into a new builder; sub-messages and strings are shared by
        // reference.
        return QueryBuilder.create().mergeFrom(this);
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original exception object is thrown
        // unchanged; the RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
