/*
 * Builder for EmptyMessage2. build and buildPartial wrap a new message around the builder, and
 * build also checks isInitialized first. mergeFromStream parses with EmptyMessage2.parser and
 * merges the result, even a partial one carried by a parse exception, before rethrowing. clone,
 * newBuilderForType and newBuilderInstance all go through cloneBuilder.
 */
package unnamed;

/**
 * target 데이터 :
 * message EmptyMessage {
 * }
 */
public final class EmptyMessageBuilder extends AbstractBuilder implements MessageOrBuilder{
    @Override
    public final MessageLite mergeFrom(CodedInputStream input, ExtensionRegistry extensionRegistry) {
        return this.mergeFromStream(input, extensionRegistry);
    }

    @Override
    public final AbstractBuilder newBuilderForType() {
        return this.cloneBuilder();
    }

    @Override
    public final Object clone() {
        return this.cloneBuilder();
    }

    @Override
    public final AbstractBuilder clear() {
        super.clear();
        return this;
    }

    @Override
    public final MessageLite newBuilderInstance() {
        return this.cloneBuilder();
    }

    @Override
    public final MessageLite2 buildPartialMessage() {
        return this.buildPartial();
    }

    EmptyMessageBuilder() {

    }
    private EmptyMessageBuilder cloneBuilder() {
        // Copies by building a snapshot and merging it into a fresh builder.
        return new EmptyMessageBuilder().mergeFrom(this.buildPartial());
    }

    public final EmptyMessage2 build() {
        EmptyMessage2 result = this.buildPartial();
        if(!result.isInitialized()) {
            throw newUninitializedMessageException((MessageLite2) result);
        }
        return result;
    }

    private EmptyMessage2 buildPartial() {
        EmptyMessage2 result = new EmptyMessage2(this);
        return result;
    }

    private EmptyMessageBuilder mergeFrom(EmptyMessage2 other) {
        // There are no fields to copy, so both the default instance and any other message leave
        // the builder unchanged.
        if (other == EmptyMessage2.getDefaultInstance()) {
            return this;
        }
        return this;
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    private EmptyMessageBuilder mergeFromStream(CodedInputStream input, ExtensionRegistry extensionRegistry) {
        try {
            EmptyMessage2 parsedMessage = null;
            try {
                // On InvalidProtocolBufferException the unfinished message is recovered, so the
                // finally block can still merge it before the exception propagates.
                parsedMessage = (EmptyMessage2) EmptyMessage2.parser.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (EmptyMessage2) e.getUnfinishedMessage();
                throw e;
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    // checked 예외를 선언 없이 그대로 던진다
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable t) throws T {
        // The unchecked cast is erased, so the original throwable propagates without being
        // wrapped.
        throw (T) t;
    }
}
