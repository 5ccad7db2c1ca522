/*
 * Mutable builder for Token. Each field is mirrored here, with bitField0 in the same layout as
 * Token.presenceBits. buildPartial copies all fields into a new Token and carries over only the
 * set bits, and mergeFrom copies the present fields of a Token in, merging into an existing value
 * sub-message. Stream input goes through Token.PARSER, and a message left unfinished by a parse
 * error is merged in before the error is rethrown. copyBuilder, clone and cloneBuilder all
 * snapshot the builder through buildPartial.
 */
package unnamed;

public final class TokenBuilder extends AbstractBuilder implements MessageOrBuilder {
    /**
     * Presence mask in the Token.presenceBits layout, with bits 1 through 4096 matching value
     * through kind.
     */
    private int bitField0;
    private int startIndex;
    private int endIndex;
    private long sequence;
    private float score;
    private float confidence;
    private boolean flagged;
    private int position;
    private CardRecord value = CardRecord.getDefaultInstance();
    private Object text = "";
    private Object formatted = "";
    private Object normalized = "";
    /**
     * These enum defaults match Token.initFields, so a cleared builder and the default Token
     * agree.
     */
    private InputType2 type = InputType2.PHONE_NUMBER;
    private TokenType kind = TokenType.NO_TOKEN;

    static TokenBuilder create() {
        return new TokenBuilder();
    }

    public final MessageLite mergeFromStream(CodedInputStream codedInputStream, ExtensionRegistry extensionRegistry) {
        return mergeFromInput(codedInputStream, extensionRegistry);
    }

    public final AbstractBuilder copyBuilder() {
        return copyInternal();
    }

    @Override
    public final Object clone() {
        return copyInternal();
    }

    @Override
    public final AbstractBuilder clear() {
        super.clear();
        this.value = CardRecord.getDefaultInstance();
        // Each mask clears one bit: -2 is ~1, -17 is ~16 and -4097 is ~4096. Values and bits are
        // reset together, so a reset field is never reported as present.
        this.bitField0 &= -2;
        this.text = "";
        this.bitField0 &= -3;
        this.formatted = "";
        this.bitField0 &= -5;
        this.normalized = "";
        this.bitField0 &= -9;
        this.type = InputType2.PHONE_NUMBER;
        this.bitField0 &= -17;
        this.startIndex = 0;
        this.bitField0 &= -33;
        this.endIndex = 0;
        this.bitField0 &= -65;
        this.sequence = 0;
        this.bitField0 &= -129;
        this.score = 0.0f;
        this.bitField0 &= -257;
        this.confidence = 0.0f;
        this.bitField0 &= -513;
        this.flagged = false;
        this.bitField0 &= -1025;
        this.position = 0;
        this.bitField0 &= -2049;
        this.kind = TokenType.NO_TOKEN;
        this.bitField0 &= -4097;
        return this;
    }

    public final MessageLite cloneBuilder() {
        return copyInternal();
    }

    @Override
    public final MessageLite2 build() {
        // Returns the buildPartial result unchanged.
        Token message = buildPartial();
        return message;
    }

    TokenBuilder() {
    }

    private final TokenBuilder copyInternal() {
        // Takes the current state as a Token and merges it into a new builder; the copy shares the
        // value, string and enum objects with this one.
        return new TokenBuilder().mergeFrom(buildPartial());
    }

    public final Token buildPartial() {
        int from_bitField0 = this.bitField0;
        int to_bitField0 = 0;
        // All fields are copied unconditionally, and only set bits pass into presenceBits. For
        // example, with bitField0 = 6 (text and formatted set) the Token gets presenceBits 6;
        // value is still copied, but hasValue reports false.
        Token result = new Token(this);
        if ((from_bitField0 & 1) == 1) {
            to_bitField0 = 0 | 1;
        }
        result.value = this.value;
        if ((from_bitField0 & 2) == 2) {
            to_bitField0 |= 2;
        }
        result.text = this.text;
        if ((from_bitField0 & 4) == 4) {
            to_bitField0 |= 4;
        }
        result.formatted = this.formatted;
        if ((from_bitField0 & 8) == 8) {
            to_bitField0 |= 8;
        }
        result.normalized = this.normalized;
        if ((from_bitField0 & 16) == 16) {
            to_bitField0 |= 16;
        }
        result.type = this.type;
        if ((from_bitField0 & 32) == 32) {
            to_bitField0 |= 32;
        }
        result.startIndex = this.startIndex;
        if ((from_bitField0 & 64) == 64) {
            to_bitField0 |= 64;
        }
        result.endIndex = this.endIndex;
        if ((from_bitField0 & 128) == 128) {
            to_bitField0 |= 128;
        }
        result.sequence = this.sequence;
        if ((from_bitField0 & 256) == 256) {
            to_bitField0 |= 256;
        }
        result.score = this.score;
        if ((from_bitField0 & 512) == 512) {
            to_bitField0 |= 512;
        }
        result.confidence = this.confidence;
        if ((from_bitField0 & 1024) == 1024) {
            to_bitField0 |= 1024;
        }
        result.flagged = this.flagged;
        if ((from_bitField0 & 2048) == 2048) {
            to_bitField0 |= 2048;
        }
        result.position = this.position;
        if ((from_bitField0 & 4096) == 4096) {
            to_bitField0 |= 4096;
        }
        result.kind = this.kind;
        result.presenceBits = to_bitField0;
        return result;
    }

    public final TokenBuilder mergeFrom(Token other) {
        // The shared default instance has no fields set, so it is skipped by identity comparison.
        if (other != Token.getDefaultInstance()) {
            if (other.hasValue()) {
                CardRecord value = other.getValue();
                // value is merged into an existing non-default one; every other field is simply
                // overwritten when it is present in other.
                if ((this.bitField0 & 1) == 1 && this.value != CardRecord.getDefaultInstance()) {
                    value = CardRecord.newBuilder(this.value).mergeFrom(value).buildPartial();
                }
                this.value = value;
                this.bitField0 |= 1;
            }
            if (other.hasText()) {
                this.bitField0 |= 2;
                // The raw String-or-ByteString object is shared, not converted.
                this.text = other.text;
            }
            if (other.hasFormatted()) {
                this.bitField0 |= 4;
                this.formatted = other.formatted;
            }
            if (other.hasNormalized()) {
                this.bitField0 |= 8;
                this.normalized = other.normalized;
            }
            if (other.hasType()) {
                InputType2 value2 = other.getType();
                // A present enum that is null throws NullPointerException. By then, the fields
                // earlier in this method have already been merged and the later ones have not.
                if (value2 == null) {
                    throw new NullPointerException();
                }
                this.bitField0 |= 16;
                this.type = value2;
            }
            if (other.hasStartIndex()) {
                int value3 = other.getStartIndex();
                this.bitField0 |= 32;
                this.startIndex = value3;
            }
            if (other.hasEndIndex()) {
                int value4 = other.getEndIndex();
                this.bitField0 |= 64;
                this.endIndex = value4;
            }
            if (other.hasSequence()) {
                long value5 = other.getSequence();
                this.bitField0 |= 128;
                this.sequence = value5;
            }
            if (other.hasScore()) {
                float value6 = other.getScore();
                this.bitField0 |= 256;
                this.score = value6;
            }
            if (other.hasConfidence()) {
                float value7 = other.getConfidence();
                this.bitField0 |= 512;
                this.confidence = value7;
            }
            if (other.hasFlagged()) {
                boolean value8 = other.getFlagged();
                this.bitField0 |= 1024;
                this.flagged = value8;
            }
            if (other.hasPosition()) {
                int value9 = other.getPosition();
                this.bitField0 |= 2048;
                this.position = value9;
            }
            if (other.hasKind()) {
                TokenType value10 = other.getKind();
                if (value10 == null) {
                    throw new NullPointerException();
                }
                this.bitField0 |= 4096;
                this.kind = value10;
            }
        }
        return this;
    }

    @Override
    public final boolean isInitialized() {
        // Returns true in every state.
        return true;
    }

    private TokenBuilder mergeFromInput(CodedInputStream input, ExtensionRegistry extensionRegistry) {
        try {
            Token parsedMessage = null;
            try {
                // On success, the finally block merges the parsed message before this builder is
                // returned.
                parsedMessage = (Token) Token.PARSER.parsePartialFrom(input, extensionRegistry);
                return this;
            } catch (InvalidProtocolBufferException e) {
                // On a parse error, the finally block merges in the partial message from the
                // exception, so fields read before the failure stay in the builder.
                parsedMessage = (Token) e.getUnfinishedMessage();
                throw e;
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
        } catch (Throwable thrown) {
            // Rethrows through sneakyThrow because this method declares no checked exceptions.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure of T means the exception object is rethrown as it is.
        throw (T) thrown;
    }
}
