/*
 * Accumulates a login status and an integer code with presence bits and produces StatusResponse5
 * messages, starting from LOGIN_SUCCESS and 0. mergeFrom copies only present fields,
 * mergeFromStream parses with StatusResponse5.PARSER and merges even a partly read message, and
 * build copies values and bits into a new message.
 */
package unnamed;

public final class StatusResponseBuilder extends
        AbstractBuilder implements MessageOrBuilder {

    private int bitField0_;

    private int code;

    private Status2 status = Status2.LOGIN_SUCCESS;

    static StatusResponseBuilder create() {
        return new StatusResponseBuilder();
    }

    @Override
    public  MessageLite mergeFrom(
            CodedInputStream input, ExtensionRegistry extensionRegistry) {
        return mergeFromStream(input, extensionRegistry);
    }

    /**
     * Copies by building a message and merging it into a fresh builder, which carries over the
     * values and their presence.
     */
    public AbstractBuilder cloneBuilder() {
        return
                create().mergeFrom(build());
    }

    @Override
    public Object clone() {
        return cloneBuilder();
    }

    @Override
    public AbstractBuilder clear() {
        super.clear();
        status = Status2.LOGIN_SUCCESS;
        // Restores the same defaults as a new builder and clears both presence bits.
        bitField0_ = (bitField0_ & ~0x00000001);
        code = 0;
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
    }

    @Override
    public  MessageLite newBuilderForType() {
        return create().mergeFrom(build());
    }

    public  MessageLite2 buildPartial() {
        return build();
    }

    private StatusResponseBuilder mergeFromStream(
            CodedInputStream input, ExtensionRegistry extensionRegistry) {
        StatusResponse5 parsedMessage = null;
        try {
            parsedMessage =
                    (StatusResponse5) StatusResponse5.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (Throwable e) {
            // The parser does not declare its exceptions; keep what was parsed before a parse error
            if (e instanceof InvalidProtocolBufferException) {
                // Keeps what was read before the failure so the finally block can merge it before
                // the error propagates.
                parsedMessage = (StatusResponse5) ((InvalidProtocolBufferException) e).getUnfinishedMessage();
            }
            throw sneakyThrow(e);
        } finally {
            // On any throwable other than a parse error, parsedMessage stays null and the builder
            // is unchanged.
            if (parsedMessage != null) {
                mergeFrom(parsedMessage);
            }
        }
        return this;
    }

    public StatusResponseBuilder mergeFrom(StatusResponse5 other) {
        // The default instance has no bits set, so merging it would change nothing.
        if (other == StatusResponse5.getDefaultInstance()) {
            return this;
        }
        if (other.hasStatus()) {
            Status2 value = other.getStatus();
            // A present but null status throws before any field or bit changes.
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000001;
            status = value;
        }
        if (other.hasCode()) {
            int value = other.getCode();
            bitField0_ |= 0x00000002;
            code = value;
        }
        return this;
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    public StatusResponse5 build() {
        StatusResponse5 result =
                new StatusResponse5(this);
        // Values change only together with their bits, so an absent status is always LOGIN_SUCCESS
        // and an absent code is always 0.
        int builderBitField = bitField0_;
        int resultBitField = 0;
        if (((builderBitField & 0x00000001) == 0x00000001)) {
            resultBitField |= 0x00000001;
        }
        result.status = status;
        if (((builderBitField & 0x00000002) == 0x00000002)) {
            resultBitField |= 0x00000002;
        }
        result.code = code;
        result.bitField0_ = resultBitField;
        return result;
    }

    StatusResponseBuilder() {
    }

    // Rethrows the given throwable without having to declare it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }


}
