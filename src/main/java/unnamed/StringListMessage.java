/*
 * Message with one repeated field, number 1, whose entries are kept as a LazyStringList. The
 * stream constructor starts from the shared ArrayStringList.EMPTY and switches to a fresh
 * ArrayStringList at the first tag 10. It appends raw bytes for each occurrence and wraps the list
 * in UnmodifiableStringList when parsing stops. writeTo writes each entry back as bytes under
 * field 1, and getSerializedSize sums those entries plus one tag byte each.
 */
package unnamed;

import java.io.IOException;

public final class StringListMessage extends GeneratedMessage implements MessageOrBuilder {
    public static Parser PARSER = new StringListMessageParser();
    StringListMessage(CodedInputStream input, ExtensionRegistry extensionRegistry) {
        this(input, extensionRegistry, (byte)0);
    }
    private StringListMessage() {
        super((byte) 0);
        this.initialized = -1;
        this.memoizedSize = -1;
    }

    private StringListMessage(CodedInputStream input, ExtensionRegistry extensionRegistry, byte noInit) {
        super((byte) 0);
        try {
            this.initialized = -1;
            this.memoizedSize = -1;
            // Starts on the shared empty list, which is replaced before any add, so the shared
            // list is never written.
            values = ArrayStringList.EMPTY;
            int mutable = 0;
            boolean done;

            try {
                for (done = false; !done; ) {
                    try{
                        int tag = input.readTag();
                        switch(tag){
                            case 0:
                                done = true;
                                break;

                            // Tag 10 is field 1, length-delimited; entries are stored from
                            // readBytes without conversion.
                            case 10:
                                if((mutable & 1) != 1){
                                    values = new ArrayStringList();
                                    mutable |= 1;
                                }

                                values.add(input.readBytes());
                                break;

                            default:
                                    if (!parseUnknownField(input, tag)) {
                                        done = true;
                                    }
                        }
                    } catch(InvalidProtocolBufferException e){
                        throw e.setUnfinishedMessage(this);
                    } catch(IOException e){
                        throw (new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
            } finally {
                // Also runs on failure, so the unfinished message holds a read-only list; if no
                // entry was read, values stays the shared empty list.
                if((mutable & 1) == 1){
                    values = new UnmodifiableStringList(values);
                }
            }
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    @Override
    public final boolean isInitialized() {
        byte _initialized = initialized;
        if(_initialized != -1) return _initialized == 1;

        initialized = 1;
        return true;
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws WriteException {
        getSerializedSize();
        // Entries go out as bytes in stored order.
        for(int i = 0; i < values.size(); i++){
            output.writeBytes(1, values.getByteString(i));
        }
    }

    @Override
    public final int getSerializedSize() {
        int size = memoizedSize;
        if(size != -1) return size;

        size = 0;
        int dataSize = 0;
        for(int i = 0; i < values.size(); i++){
            dataSize += CodedOutputStream.computeBytesSizeNoTag(values.getByteString(i));
        }

        size += dataSize;
        // Adds one byte per entry for tag 10, which fits in a single varint byte. Example: three
        // entries add 3 to dataSize.
        size += values.size() * 1;

        memoizedSize = size;
        return size;
    }

    @Override
    protected final Object writeReplace() {
        return super.writeReplace();
    }

    private static final StringListMessage defaultInstance = new StringListMessage();

    static{
        // The private constructor leaves values null; this gives the default instance the empty
        // list.
        defaultInstance.values = ArrayStringList.EMPTY;
    }

    // checked 예외를 선언 없이 그대로 던진다
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable t) throws T {
        throw (T)t;
    }

    private LazyStringList values;
    private byte initialized;
    private int memoizedSize;
}
