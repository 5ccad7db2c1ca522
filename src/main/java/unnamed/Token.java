/*
 * Holds a message with thirteen optional fields (a sub-message, three strings, two enums, and
 * integer, float, boolean and 64-bit scalars) in the protocol buffer wire format. The stream
 * constructor, reached through PARSER (a TokenParser), fills fields tag by tag and sets one
 * presenceBits bit for each. writeTo and getSerializedSize then emit only the fields whose bit is
 * set, in field-number order. TokenBuilder makes instances by writing the package-private fields
 * and presenceBits directly, and newBuilder or toBuilder copy a Token back into a builder. A
 * shared default instance stands for the empty message.
 */
package unnamed;

import java.io.IOException;

public final class Token extends GeneratedMessage implements MessageOrBuilder {
    private static final Token DEFAULT_INSTANCE;
    public static Parser PARSER = new TokenParser();
    /**
     * Cache for isInitialized: -1 means not yet computed and 1 means true.
     */
    private byte memoizedIsInitialized;
    /**
     * Cache for getSerializedSize, where -1 means not computed. It is never refreshed, so fields
     * must not change after the first size or write call.
     */
    private int memoizedSerializedSize;
    CardRecord value;
    /**
     * Presence mask: 1 is value (field 1), 2 text (2), 4 formatted (5), 8 normalized (6), 16 type
     * (7), 32 startIndex (8), 64 endIndex (9), 128 sequence (10), 256 score (11), 512 confidence
     * (12), 1024 flagged (13), 2048 position (14) and 4096 kind (15). Field numbers 3 and 4 are
     * not used. TokenBuilder.bitField0 shares this layout.
     */
    int presenceBits;
    /**
     * text, formatted and normalized each hold a String (the empty default) or a ByteString from
     * the stream, and their get...Bytes methods convert them lazily.
     */
    Object text;
    Object formatted;
    Object normalized;
    InputType2 type;
    int startIndex;
    int endIndex;
    /**
     * Written as fixed64, so it always takes 8 payload bytes, unlike a varint.
     */
    long sequence;
    float score;
    float confidence;
    boolean flagged;
    /**
     * Written as uint32, so a negative value is treated as a large unsigned number and takes five
     * varint bytes.
     */
    int position;
    TokenType kind;

    Token(CodedInputStream input, ExtensionRegistry extensionRegistry) {
        this(input, extensionRegistry, (byte) 0);
    }

    /**
     * Used by TokenBuilder.buildPartial, which sets every field and presenceBits after
     * construction.
     */
    Token(AbstractBuilder builder) {
        this(builder, (byte) 0);
    }

    static {
        // initFields gives the default the enum defaults PHONE_NUMBER and NO_TOKEN and empty
        // strings, so its getters never return null.
        Token defaultInstance = new Token();
        DEFAULT_INSTANCE = defaultInstance;
        defaultInstance.initFields();
    }

    private Token(AbstractBuilder builder, byte b) {
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
    }

    private Token() {
        super((byte) 0);
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
    }

    public static Token getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Reads tags until 0 (end of input) or until parseUnknownField returns false. A tag encodes
     * (field number << 3) | wire type: 56 is field 7 as a varint, 81 is field 10 as fixed64 (wire
     * type 1) and 93 is field 11 as fixed32 (wire type 5), which carries a float.
     */
    private Token(CodedInputStream input, ExtensionRegistry extensionRegistry, byte b) {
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
                            // A repeated field 1 is merged into the earlier value through a
                            // builder instead of replacing it.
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
                        case 18:
                            this.presenceBits |= 2;
                            this.text = input.readBytes();
                            break;
                        // Field numbers 3 and 4 have no case, so their tags fall through to
                        // parseUnknownField.
                        case 42:
                            this.presenceBits |= 4;
                            this.formatted = input.readBytes();
                            break;
                        case 50:
                            this.presenceBits |= 8;
                            this.normalized = input.readBytes();
                            break;
                        case 56:
                            // forNumber returns null for numbers outside 1 to 3. Such a value is
                            // discarded, and type and its presence bit are left as they were. For
                            // example, a wire value of 9 on a fresh message leaves type at
                            // PHONE_NUMBER and hasType false.
                            InputType2 value = InputType2.forNumber(input.readEnum());
                            if (value != null) {
                                this.presenceBits |= 16;
                                this.type = value;
                                break;
                            }
                            break;
                        case 64:
                            this.presenceBits |= 32;
                            this.startIndex = input.readInt32();
                            break;
                        case 72:
                            this.presenceBits |= 64;
                            this.endIndex = input.readInt32();
                            break;
                        case 81:
                            this.presenceBits |= 128;
                            this.sequence = input.readFixed64();
                            break;
                        case 93:
                            this.presenceBits |= 256;
                            this.score = input.readFloat();
                            break;
                        case 101:
                            this.presenceBits |= 512;
                            this.confidence = input.readFloat();
                            break;
                        case 104:
                            this.presenceBits |= 1024;
                            this.flagged = input.readBool();
                            break;
                        case 112:
                            this.presenceBits |= 2048;
                            // uint32 is read into an int, so values above Integer.MAX_VALUE come
                            // back negative.
                            this.position = input.readUInt32();
                            break;
                        case 120:
                            // Follows the same rule as field 7: a null from TokenType.valueOf
                            // leaves kind and bit 4096 unchanged.
                            TokenType kind = TokenType.valueOf(input.readEnum());
                            if (kind != null) {
                                this.presenceBits |= 4096;
                                this.kind = kind;
                                break;
                            }
                            break;
                        default:
                            // Unknown tags, including fields 3 and 4, go here; a false return
                            // stops reading and keeps what was read.
                            if (!parseUnknownField(input, tag)) {
                                done = true;
                                break;
                            }
                            break;
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Attaches the partly filled message for callers such as
                    // TokenBuilder.mergeFromInput.
                    throw e.setUnfinishedMessage(this);
                } catch (IOException e2) {
                    // Other I/O failures are wrapped with the same partial message attached.
                    throw new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this);
                }
            }
        } catch (Throwable thrown) {
            // Lets checked exceptions escape a constructor that declares none.
            throw sneakyThrow(thrown);
        }
    }

    public final boolean hasValue() {
        return (this.presenceBits & 1) == 1;
    }

    public final CardRecord getValue() {
        return this.value;
    }

    public final boolean hasText() {
        return (this.presenceBits & 2) == 2;
    }

    /**
     * On the first call, caches the UTF-8 ByteString of a String value back into text. formatted
     * and normalized below follow the same pattern.
     */
    private ByteString getTextBytes() {
        Object obj = this.text;
        if (!(obj instanceof String)) {
            return (ByteString) obj;
        }
        ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
        this.text = copyFromUtf8;
        return copyFromUtf8;
    }

    public final boolean hasFormatted() {
        return (this.presenceBits & 4) == 4;
    }

    private ByteString getFormattedBytes() {
        Object obj = this.formatted;
        if (!(obj instanceof String)) {
            return (ByteString) obj;
        }
        ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
        this.formatted = copyFromUtf8;
        return copyFromUtf8;
    }

    public final boolean hasNormalized() {
        return (this.presenceBits & 8) == 8;
    }

    private ByteString getNormalizedBytes() {
        Object obj = this.normalized;
        if (!(obj instanceof String)) {
            return (ByteString) obj;
        }
        ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
        this.normalized = copyFromUtf8;
        return copyFromUtf8;
    }

    public final boolean hasType() {
        return (this.presenceBits & 16) == 16;
    }

    public final InputType2 getType() {
        return this.type;
    }

    public final boolean hasStartIndex() {
        return (this.presenceBits & 32) == 32;
    }

    public final int getStartIndex() {
        return this.startIndex;
    }

    public final boolean hasEndIndex() {
        return (this.presenceBits & 64) == 64;
    }

    public final int getEndIndex() {
        return this.endIndex;
    }

    public final boolean hasSequence() {
        return (this.presenceBits & 128) == 128;
    }

    public final long getSequence() {
        return this.sequence;
    }

    public final boolean hasScore() {
        return (this.presenceBits & 256) == 256;
    }

    public final float getScore() {
        return this.score;
    }

    public final boolean hasConfidence() {
        return (this.presenceBits & 512) == 512;
    }

    public final float getConfidence() {
        return this.confidence;
    }

    public final boolean hasFlagged() {
        return (this.presenceBits & 1024) == 1024;
    }

    public final boolean getFlagged() {
        return this.flagged;
    }

    public final boolean hasPosition() {
        return (this.presenceBits & 2048) == 2048;
    }

    public final int getPosition() {
        return this.position;
    }

    public final boolean hasKind() {
        return (this.presenceBits & 4096) == 4096;
    }

    public final TokenType getKind() {
        return this.kind;
    }

    /**
     * Presence bits are not touched; every field gets a non-null default, so getters work on
     * absent fields.
     */
    private void initFields() {
        this.value = CardRecord.getDefaultInstance();
        this.text = "";
        this.formatted = "";
        this.normalized = "";
        this.type = InputType2.PHONE_NUMBER;
        this.startIndex = 0;
        this.endIndex = 0;
        this.sequence = 0;
        this.score = 0.0f;
        this.confidence = 0.0f;
        this.flagged = false;
        this.position = 0;
        this.kind = TokenType.NO_TOKEN;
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
        // Computes and caches the total size and the nested value size before anything is written.
        getSerializedSize();
        if ((this.presenceBits & 1) == 1) {
            output.writeMessage(1, this.value);
        }
        if ((this.presenceBits & 2) == 2) {
            output.writeBytes(2, getTextBytes());
        }
        if ((this.presenceBits & 4) == 4) {
            // formatted goes out as field 5, matching the parser's tag 42; normalized below goes
            // out as field 6, tag 50.
            output.writeBytes(5, getFormattedBytes());
        }
        if ((this.presenceBits & 8) == 8) {
            output.writeBytes(6, getNormalizedBytes());
        }
        if ((this.presenceBits & 16) == 16) {
            // Enums are written as their getNumber value; for example, ALPHA_NUMERIC is written as
            // 3.
            output.writeEnum(7, this.type.getNumber());
        }
        if ((this.presenceBits & 32) == 32) {
            output.writeInt32(8, this.startIndex);
        }
        if ((this.presenceBits & 64) == 64) {
            output.writeInt32(9, this.endIndex);
        }
        if ((this.presenceBits & 128) == 128) {
            output.writeFixed64(10, this.sequence);
        }
        if ((this.presenceBits & 256) == 256) {
            output.writeFloat(11, this.score);
        }
        if ((this.presenceBits & 512) == 512) {
            output.writeFloat(12, this.confidence);
        }
        if ((this.presenceBits & 1024) == 1024) {
            output.writeBool(13, this.flagged);
        }
        if ((this.presenceBits & 2048) == 2048) {
            output.writeUInt32(14, this.position);
        }
        if ((this.presenceBits & 4096) == 4096) {
            output.writeEnum(15, this.kind.getNumber());
        }
    }

    @Override
    public final int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        // Returns the cached size; -1 marks it as not yet computed.
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((this.presenceBits & 1) == 1) {
            // Each set field adds its tag plus payload. For example, with only flagged set,
            // computeBoolSize(13, ...) gives one tag byte plus one value byte, which is 2. Adding
            // score gives 2 + 5 = 7 (one tag byte and four float bytes).
            size = CodedOutputStream.computeMessageSize(1, this.value) + 0;
        }
        if ((this.presenceBits & 2) == 2) {
            size += CodedOutputStream.computeBytesSize(2, getTextBytes());
        }
        if ((this.presenceBits & 4) == 4) {
            size += CodedOutputStream.computeBytesSize(5, getFormattedBytes());
        }
        if ((this.presenceBits & 8) == 8) {
            size += CodedOutputStream.computeBytesSize(6, getNormalizedBytes());
        }
        if ((this.presenceBits & 16) == 16) {
            size += CodedOutputStream.computeEnumSize(7, this.type.getNumber());
        }
        if ((this.presenceBits & 32) == 32) {
            size += CodedOutputStream.computeInt32Size(8, this.startIndex);
        }
        if ((this.presenceBits & 64) == 64) {
            size += CodedOutputStream.computeInt32Size(9, this.endIndex);
        }
        if ((this.presenceBits & 128) == 128) {
            size += CodedOutputStream.computeFixed64Size(10, this.sequence);
        }
        if ((this.presenceBits & 256) == 256) {
            size += CodedOutputStream.computeFloatSize(11, this.score);
        }
        if ((this.presenceBits & 512) == 512) {
            size += CodedOutputStream.computeFloatSize(12, this.confidence);
        }
        if ((this.presenceBits & 1024) == 1024) {
            size += CodedOutputStream.computeBoolSize(13, this.flagged);
        }
        if ((this.presenceBits & 2048) == 2048) {
            size += CodedOutputStream.computeUInt32Size(14, this.position);
        }
        if ((this.presenceBits & 4096) == 4096) {
            size += CodedOutputStream.computeEnumSize(15, this.kind.getNumber());
        }
        // Stored so that writeTo and later calls skip the recomputation.
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    protected final Object writeReplace() {
        return super.writeReplace();
    }

    public static TokenBuilder newBuilder(Token prototype) {
        // Returns a builder holding every present field of prototype; fields absent from it stay
        // at the builder's defaults.
        return TokenBuilder.create().mergeFrom(prototype);
    }

    public final TokenBuilder toBuilder() {
        // Does the same as newBuilder(this).
        return TokenBuilder.create().mergeFrom(this);
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the exception object is thrown unchanged.
        throw (T) thrown;
    }
}
