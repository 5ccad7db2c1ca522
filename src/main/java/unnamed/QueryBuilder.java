/*
 * Mutable builder for Query. It keeps its own copy of each field plus bitField0, which uses the
 * same bit layout as Query.presenceBits. buildPartial copies everything into a new Query, and
 * mergeFrom takes the present fields of a Query into the builder. Stream input goes through
 * Query.PARSER and is merged in, including the partial message when parsing fails. Copies and
 * clones are made by building a message and merging it into a fresh builder.
 */
package unnamed;

public final class QueryBuilder extends AbstractBuilder implements MessageOrBuilder {
    /**
     * Presence mask in the Query.presenceBits layout: 1 is value, 2 header, 4 token, 8 label, 16
     * detail, 32 meta and 64 sequence.
     */
    private int bitField0;
    /**
     * Becomes Query.timestamp in buildPartial and is filled from getTimestamp in mergeFrom.
     */
    private long sequence;
    private CardRecord value = CardRecord.getDefaultInstance();
    private ItemStatus header = ItemStatus.getDefaultInstance();
    private Token token = Token.getDefaultInstance();
    private Object label = "";
    private Object detail = "";
    private CardRecord meta = CardRecord.getDefaultInstance();

    static QueryBuilder create() {
        return new QueryBuilder();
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
        // Each negative mask clears one presence bit: -2 is ~1, -3 is ~2, and so on up to -65,
        // which is ~64. Values and bits are reset together.
        this.bitField0 &= -2;
        this.header = ItemStatus.getDefaultInstance();
        this.bitField0 &= -3;
        this.token = Token.getDefaultInstance();
        this.bitField0 &= -5;
        this.label = "";
        this.bitField0 &= -9;
        this.detail = "";
        this.bitField0 &= -17;
        this.meta = CardRecord.getDefaultInstance();
        this.bitField0 &= -33;
        this.sequence = 0;
        this.bitField0 &= -65;
        return this;
    }

    public final MessageLite cloneBuilder() {
        return copyInternal();
    }

    @Override
    public final MessageLite2 build() {
        // Returns the buildPartial result unchanged.
        Query message = buildPartial();
        return message;
    }

    QueryBuilder() {
    }

    private final QueryBuilder copyInternal() {
        // Takes the current state as a Query and merges it into a new builder; the copy shares
        // sub-message and string objects with this one.
        return new QueryBuilder().mergeFrom(buildPartial());
    }

    public final Query buildPartial() {
        int from_bitField0 = this.bitField0;
        int to_bitField0 = 0;
        // Every field is copied whatever its bit; only the presence bits decide what the Query
        // reports and writes.
        Query result = new Query(this);
        if ((from_bitField0 & 1) == 1) {
            to_bitField0 = 0 | 1;
        }
        result.value = this.value;
        if ((from_bitField0 & 2) == 2) {
            to_bitField0 |= 2;
        }
        result.header = this.header;
        if ((from_bitField0 & 4) == 4) {
            to_bitField0 |= 4;
        }
        result.token = this.token;
        if ((from_bitField0 & 8) == 8) {
            to_bitField0 |= 8;
        }
        result.label = this.label;
        if ((from_bitField0 & 16) == 16) {
            to_bitField0 |= 16;
        }
        result.detail = this.detail;
        if ((from_bitField0 & 32) == 32) {
            to_bitField0 |= 32;
        }
        result.meta = this.meta;
        if ((from_bitField0 & 64) == 64) {
            to_bitField0 |= 64;
        }
        // The builder's sequence field becomes the message's timestamp.
        result.timestamp = this.sequence;
        result.presenceBits = to_bitField0;
        return result;
    }

    public final QueryBuilder mergeFrom(Query other) {
        // The shared default instance has no fields set, so merging it is skipped by identity
        // comparison.
        if (other != Query.getDefaultInstance()) {
            if (other.hasValue()) {
                CardRecord value = other.getValue();
                // A present sub-message is merged into an existing non-default one through
                // CardRecord.newBuilder(this.value).mergeFrom(...). Otherwise, for example when
                // this builder's value is unset or is the default instance, other's value simply
                // replaces it.
                if ((this.bitField0 & 1) == 1 && this.value != CardRecord.getDefaultInstance()) {
                    value = CardRecord.newBuilder(this.value).mergeFrom(value).buildPartial();
                }
                this.value = value;
                this.bitField0 |= 1;
            }
            if (other.hasHeader()) {
                ItemStatus value2 = other.getHeader();
                if ((this.bitField0 & 2) == 2 && this.header != ItemStatus.getDefaultInstance()) {
                    value2 = ItemStatus.newBuilder(this.header).mergeFrom(value2).buildPartial();
                }
                this.header = value2;
                this.bitField0 |= 2;
            }
            if (other.hasToken()) {
                Token value3 = other.getToken();
                if ((this.bitField0 & 4) == 4 && this.token != Token.getDefaultInstance()) {
                    value3 = Token.newBuilder(this.token).mergeFrom(value3).buildPartial();
                }
                this.token = value3;
                this.bitField0 |= 4;
            }
            if (other.hasLabel()) {
                this.bitField0 |= 8;
                // Reads the raw field so that a String or ByteString keeps its form.
                this.label = other.label;
            }
            if (other.hasDetail()) {
                this.bitField0 |= 16;
                this.detail = other.detail;
            }
            if (other.hasMeta()) {
                CardRecord value4 = other.getMeta();
                if ((this.bitField0 & 32) == 32 && this.meta != CardRecord.getDefaultInstance()) {
                    value4 = CardRecord.newBuilder(this.meta).mergeFrom(value4).buildPartial();
                }
                this.meta = value4;
                this.bitField0 |= 32;
            }
            if (other.hasTimestamp()) {
                long value5 = other.getTimestamp();
                this.bitField0 |= 64;
                this.sequence = value5;
            }
        }
        return this;
    }

    @Override
    public final boolean isInitialized() {
        // Returns true in every state.
        return true;
    }

    private QueryBuilder mergeFromInput(CodedInputStream input, ExtensionRegistry extensionRegistry) {
        try {
            Query parsedMessage = null;
            try {
                // On success, the finally block merges the parsed message into this builder before
                // returning it.
                parsedMessage = (Query) Query.PARSER.parsePartialFrom(input, extensionRegistry);
                return this;
            } catch (InvalidProtocolBufferException e) {
                // On a parse error, the finally block merges in the partial message attached to
                // the exception before the exception propagates, so fields read before the failure
                // stay in the builder.
                parsedMessage = (Query) e.getUnfinishedMessage();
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
