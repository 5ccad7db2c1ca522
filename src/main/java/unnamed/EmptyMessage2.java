/*
 * Message with no fields. The stream constructor reads tags until end of input or until
 * parseUnknownField declines one, and every non-zero tag goes to parseUnknownField. Serialization
 * writes nothing, and getSerializedSize returns 0, cached in memoizedSize. EmptyMessageBuilder
 * creates instances through the builder constructor, and getDefaultInstance returns the shared
 * instance that the builder's mergeFrom compares against.
 */
package unnamed;

import java.io.IOException;

/**
 * target 데이터 :
 * message EmptyMessage {
 * }
 */
public final class EmptyMessage2 extends GeneratedMessage implements MessageOrBuilder {

    public static Parser parser = new EmptyMessageParser2();
    public static final Parser PARSER = parser;

    EmptyMessage2(CodedInputStream input, ExtensionRegistry extensionRegistry) {
        this(input, extensionRegistry, (byte)0);
    }

    EmptyMessage2(AbstractBuilder builder) {
        this(builder, (byte) 0);
    }

    /**
     * Builder path; the field initializers still set initialized and memoizedSize to -1.
     */
    private EmptyMessage2(AbstractBuilder builder, byte noInit) {
    }

    private EmptyMessage2(CodedInputStream input, ExtensionRegistry extensionRegistry, byte noInit) {
        super((byte) 0);
        try {
            boolean done = false;
            while (!done) {
                try {
                    int tag = input.readTag();
                    switch (tag) {
                        // A 0 tag marks end of input.
                        case 0:
                            done = true;
                            break;
                        default:
                            if (!parseUnknownField(input, tag)) {
                                done = true;
                            }
                            break;
                    }
                } catch (InvalidProtocolBufferException e) {
                    // The partial message travels with the exception;
                    // EmptyMessageBuilder.mergeFromStream reads it back with getUnfinishedMessage.
                    throw e.setUnfinishedMessage(this);
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
                } finally {
                }
            }
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    private EmptyMessage2() {
        super((byte) 0);
    }

    public static EmptyMessage2 getDefaultInstance() {
        return defaultInstance;
    }

    private static final EmptyMessage2 defaultInstance = new EmptyMessage2();
    private byte initialized = -1;

    private int memoizedSize = -1;

    @Override
    public final boolean isInitialized() {
        byte isInitialized = initialized;
        // Returns the cached answer once set; with no fields to check, the first call stores 1.
        if (isInitialized != -1) return isInitialized == 1;

        initialized = 1;
        return true;
    }

    @Override
    public final void writeTo(CodedOutputStream output) {
        // Caches the size; no fields follow, so nothing is written.
        getSerializedSize();
    }

    @Override
    public final int getSerializedSize() {
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        memoizedSize = size;
        return size;
    }

    @Override
    protected final Object writeReplace() {
        return super.writeReplace();
    }

    public static EmptyMessageBuilder newBuilder() {
        return new EmptyMessageBuilder();
    }

    // checked 예외를 선언 없이 그대로 던진다
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable t) throws T{
        // The cast is erased, so t is thrown as is, checked or not, without a throws clause at the
        // call site.
        throw (T)t;
    }
}
