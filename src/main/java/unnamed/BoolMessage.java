/*
 * Holds one optional boolean read from protocol-buffer wire data. The stream constructor loops
 * over tags, stores field 1 and marks it present in bits, and passes any other tag to
 * parseUnknownField. parseFrom goes through the static parser, which calls that constructor.
 * Output includes the flag only when its presence bit is set, and the size is computed once and
 * cached in memoizedSize.
 */
package unnamed;

import java.io.IOException;

public final class BoolMessage extends GeneratedMessage implements MessageOrBuilder {
    public static Parser parser = new BoolMessageParser();
    BoolMessage(CodedInputStream input, ExtensionRegistry extensionRegistry) {
        this(input, extensionRegistry, (byte)0);
    }
    private BoolMessage() {
        super((byte) 0);
        this.initialized = -1;
        this.memoizedSize = -1;
    }
    private BoolMessage(CodedInputStream input, ExtensionRegistry extensionRegistry, byte noInit) {
        super((byte) 0);
        try {
            this.initialized = -1;
            this.memoizedSize = -1;
            this.flag = false;
            boolean done = false;
            while (!done) {
                try {
                    int tag = input.readTag();
                    switch (tag) {
                        // readTag yields 0 at end of input, which ends the loop.
                        case 0:
                            done = true;
                            continue;

                        // Tag 8 is field 1 with varint wire type (1 << 3 | 0). The continue goes
                        // on to the next loop pass, so only tags not matched here reach
                        // parseUnknownField below.
                        case 8: // bool flag = 1;
                            bits |= 1;
                            this.flag = input.readBool();
                            continue;
                    }

                    if(!parseUnknownField(input, tag)) {
                        done = true;
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Both failure paths attach this partly filled message, so callers can still
                    // read fields parsed before the error.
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

    public final boolean hasFlag() {
        // Bit 0 is set only when tag 8 was read, so a flag read as false still reports present.
        return (bits & 0x1) == 1;
    }

    public final boolean getFlag() {
        return flag;
    }

    @Override
    public final boolean isInitialized() {
        // initialized caches the check: -1 means not yet computed, and with no required fields the
        // first call stores 1.
        byte isInitialized = initialized;
        if (isInitialized == -1) {
            initialized = 1;
            return true;
        }
        return isInitialized == 1;
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws WriteException {
        // Fills the memoizedSize cache before writing; the returned size is not used here.
        getSerializedSize();
        if((bits & 0x1) == 1) output.writeBool(1, flag);
    }

    @Override
    public final int getSerializedSize() {
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        if((bits & 0x1) == 1)
            size += CodedOutputStream.computeBoolSize(1, flag);
        memoizedSize = size;
        return size;
    }

    @Override
    protected final Object writeReplace() {
        return super.writeReplace();
    }

    private boolean flag;
    private int bits;
    private static final BoolMessage defaultInstance = new BoolMessage();

    public static BoolMessage parseFrom(byte[] array) throws InvalidProtocolBufferException {
        return (BoolMessage)parser.parseFrom(array);
    }

    // checked 예외를 선언 없이 그대로 던진다
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable t) throws T{
        // T is erased, so t is thrown unchanged whatever its type; the RuntimeException return
        // type only lets callers put throw in front of the call.
        throw (T)t;
    }

    private byte initialized;
    private int memoizedSize;

    static {
        defaultInstance.flag = false;
    }
}
