/*
 * Message with two repeated nested-message fields: field 1 holds Profile2 entries in messages, and
 * field 2 holds RecordMessage2 entries in otherMessages. The stream constructor starts both as
 * shared empty lists and replaces each with a fresh ArrayList at its first occurrence. When
 * parsing stops, on success or failure, it wraps them read-only. isInitialized checks every nested
 * entry and caches the result. writeTo and getSerializedSize walk both lists, putting all field 1
 * entries before field 2.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * repeated 메세지 필드를 2개 가진 메세지
 */
public final class NestedListMessage extends GeneratedMessage implements MessageOrBuilder {

    public static Parser parser = new ScalarParser();
    NestedListMessage(CodedInputStream input, ExtensionRegistry extensionRegistry) {
        this(input, extensionRegistry, (byte) 0);
    }
    private NestedListMessage() {
        super((byte) 0);
        initialized = -1;
        memoizedSize = -1;
    }

    private NestedListMessage(CodedInputStream input, ExtensionRegistry extensionRegistry, byte noInit) {
        super((byte) 0);
        try {
            this.initialized = -1;
            this.memoizedSize = -1;
            // Empty defaults mean a field never seen stays a non-null empty list.
            initFields();
            // Bit 0 tracks messages and bit 1 tracks otherMessages; a bit is set once that field
            // owns a private ArrayList.
            int mutable = 0;
            boolean done = false;
            try {
                while(!done){
                    try {
                        int tag = input.readTag();
                        switch(tag){
                            case 0:
                                done = true;
                                break;

                            default:
                                if(!parseUnknownField(input, tag)){
                                    done = true;
                                }
                                break;
                            // Tag 10 is field 1 with length-delimited wire type (1 << 3 | 2), and
                            // tag 18 is field 2. The first hit swaps out the shared empty list, so
                            // that list is never added to.
                            case 10:
                                if((mutable & 0x1) != 1){
                                    messages = new ArrayList();
                                    mutable |= 1;
                                }
                                // Each occurrence appends one parsed Profile2, keeping input order
                                // within the field.
                                messages.add(input.readMessage(Profile2.parser, extensionRegistry));
                                break;

                            case 18:
                                if((mutable & 0x2) != 2){
                                    otherMessages = new ArrayList();
                                    mutable |= 0x2;
                                }
                                otherMessages.add(input.readMessage(RecordMessage2.PARSER, extensionRegistry));
                                break;

                        }

                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e) {
                        throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
                    }
                }
            } finally {
                // Runs even when parsing throws, so the unfinished message attached to the
                // exception also holds read-only lists; lists never replaced stay the empty
                // defaults.
                if((mutable & 0x1) == 1)
                    messages = Collections.unmodifiableList(messages);
                if((mutable & 0x2) == 2)
                    otherMessages = Collections.unmodifiableList(otherMessages);
            }
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }
    private void initFields() {
        messages = Collections.emptyList();
        otherMessages = Collections.emptyList();
    }

    @Override
    public final boolean isInitialized() {
        byte _initialized = initialized;
        if(_initialized == -1){
            // The first failing entry stores 0, so later calls return false without rechecking;
            // two empty lists give true.
            for(int i = 0; i < messages.size(); i++)
                if(!((Profile2)messages.get(i)).isInitialized())
                {
                    initialized = 0;
                    return false;
                }

            for(int i = 0; i < otherMessages.size(); i++)
                if(!((RecordMessage2)otherMessages.get(i)).isInitialized())
                {
                    initialized = 0;
                    return false;
                }

            initialized = 1;
            return true;
        }

        return _initialized == 1;
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws WriteException {
        getSerializedSize();
        // Output puts all of messages first and then all of otherMessages, whatever the
        // interleaving in the input.
        for(int i = 0; i < messages.size(); i++)
            output.writeMessage(1, (MessageLite2)messages.get(i));

        for(int i = 0; i < otherMessages.size(); i++)
            output.writeMessage(2, (MessageLite2)otherMessages.get(i));
    }

    @Override
    public final int getSerializedSize() {
        int size = memoizedSize;
        if(size != -1)
            return size;

        size = 0;
        // Each entry adds what computeMessageSize reports for its field; the cached total assumes
        // the lists no longer change.
        for(int i = 0; i < messages.size(); i++)
            size += CodedOutputStream.computeMessageSize(1, (MessageLite2)messages.get(i));

        for(int i = 0; i < otherMessages.size(); i++)
            size += CodedOutputStream.computeMessageSize(2, (MessageLite2)otherMessages.get(i));

        memoizedSize = size;
        return size;
    }
    @Override
    protected final Object writeReplace() {
        return super.writeReplace();
    }

    private List messages;
    private List otherMessages;
    private byte initialized;

    private int memoizedSize;
    /**
     * Built by the private constructor; the static block below gives it empty lists.
     */
    private static final NestedListMessage defaultInstance = new NestedListMessage();
    // checked 예외를 선언 없이 그대로 던진다
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable t) throws T {
        throw (T) t;
    }

    static{
        defaultInstance.initFields();
    }
}
