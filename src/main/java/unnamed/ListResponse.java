/*
 * Holds the reply to a list request: a result code, a text message and a repeated field of
 * ListGroup entries, each parsed with ListGroup.PARSER. The stream constructor reads tags until
 * the loop stops and records result and message in bitField0_; parseFrom(byte[]) reaches it
 * through PARSER. The message text is stored as either a String or a ByteData and is converted
 * lazily in whichever direction a caller needs. writeTo and getSerializedSize emit the set fields
 * in field-number order, with the size cached.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ListResponse extends GeneratedMessage
    implements MessageOrBuilder
{

    public final boolean hasResult() {
        // Bit 0x1 is set only for a field-1 value with a known number; when it is clear, getResult
        // still returns SUCCESS.
        return (bitField0_ & 0x00000001) == 0x00000001;
     }
    public final ResultCode2 getResult() {
        return result_;
      }

    public final boolean hasMessage() {
        return (bitField0_ & 0x00000002) == 0x00000002;
      }

    public final java.lang.String getMessage() {
        // Decodes stored bytes on the first call and caches the String only when the bytes are
        // valid UTF-8; invalid bytes stay as ByteData, so getMessageBytes keeps returning the
        // exact bytes that were read.
        java.lang.Object ref = message_;
        if (ref instanceof java.lang.String) {
            return (java.lang.String) ref;
        } else {
            ByteData bs = (ByteData) ref;
            java.lang.String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                message_ = s;
            }
            return s;
        }
    }

    /**
     * Encodes a String message to UTF-8 once and caches the ByteData for size and write calls.
     */
    private ByteData getMessageBytes() {
        java.lang.Object ref = message_;
        if (ref instanceof java.lang.String) {
            ByteData b = 
                ByteData.copyFromUtf8((java.lang.String) ref);
            message_ = b;
            return b;
        } else {
            return (ByteData) ref;
        }
    }

    public final int getListsCount() {
        return lists_.size();
    }
    // 返回指定 index 处的列表
    public final ListGroup getLists(int index) {
        // The cast is needed because lists_ is a raw List; valid indexes run from 0 to
        // getListsCount()-1.
        return (ListGroup) lists_.get(index);
    }

    /**
     * Nothing is required, so the first check stores 1 and every call returns true.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1) {
          return isInitialized == 1;
        }

        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final void writeTo(OutputWriter output)
                        throws ProtoOutputException {
        // Fills the size cache before writing; the result is discarded here.
        getSerializedSize();
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            output.writeEnum(1, result_.getNumber());
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            output.writeBytes(2, getMessageBytes());
        }
        // Each ListGroup is written as its own field-3 message, after result and message.
        for (int i = 0; i < lists_.size(); i++) {
            output.writeMessage(3, (Message3) lists_.get(i));
        }

    }

    /**
     * -1 means unset; once computed, the size is reused for good, so the fields must not change
     * afterwards.
     */
    private int memoizedSerializedSize = -1;
    @Override
    public final int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            size += OutputWriter
                .computeEnumSize(1, result_.getNumber());
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            size += OutputWriter
              .computeBytesSize(2, getMessageBytes());
        }
        for (int i = 0; i < lists_.size(); i++) {
            size += OutputWriter
                .computeMessageSize(3, (Message3) lists_.get(i));
        }

        memoizedSerializedSize = size;
        return size;
    }

    @Override
    protected final java.lang.Object writeReplace() {
        return super.writeReplace();
    }

    public static ListResponse parseFrom(
            byte[] data)
            throws ParseException {
        // Delegates to PARSER and casts its result to ListResponse.
        return (ListResponse) PARSER.parseFrom(data);
    }

    /**
     * Has-bits: 0x1 result and 0x2 message; lists_ has no bit.
     */
    private int bitField0_;
    private void initFields() {
        result_ = ResultCode2.SUCCESS;
        message_ = "";
        lists_ = java.util.Collections.emptyList();
    }

    private ResultCode2 result_;
    private java.lang.Object message_;
    private List lists_;

    ListResponse(ByteInput input,
        ExtensionRegistryLite extensionRegistry) {
        this(input, extensionRegistry, (byte) 0);
    }

    private ListResponse() {
        super((byte) 0);
    }

    private ListResponse(ByteInput input,
        ExtensionRegistryLite extensionRegistry, byte marker) {
        super((byte) 0);
        try {
            initFields();
            // Local bit 0x4 marks that lists_ now holds a parser-owned ArrayList, so the list is
            // created on the first ListGroup and frozen in the finally block.
            int mutable_bitField0_ = 0;
            try {
                boolean done = false;
                while (!done) {
                    // Tag 8 = (1 << 3) | 0 is the varint result, 18 and 26 are length-delimited
                    // fields 2 and 3, and 0 stops the loop.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 8: {
                            // Unknown result numbers map to null and are dropped, leaving SUCCESS
                            // in place and bit 0x1 clear; e.g. a read 5 is ignored.
                            ResultCode2 value = ResultCode2.forNumber(input.readEnum());
                            if (value != null) {
                                bitField0_ |= 0x00000001;
                                result_ = value;
                            }
                            break;
                        }
                        case 18:
                            bitField0_ |= 0x00000002;
                            message_ = input.readBytes();
                            break;
                        case 26:
                            if ((mutable_bitField0_ & 0x00000004) != 0x00000004) {
                                lists_ = new ArrayList<>();
                                mutable_bitField0_ |= 0x00000004;
                            }
                            lists_.add(input.readMessage(ListGroup.PARSER, extensionRegistry));
                            break;
                        default:
                            if (!parseUnknownField(input, tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (ParseException e) {
                // Hands the partly read response to the caller through the exception.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new ParseException(e.getMessage()).setUnfinishedMessage(this);
            } finally {
                // Runs on every exit, so even a partial response holds an unmodifiable list.
                if ((mutable_bitField0_ & 0x00000004) == 0x00000004) {
                    lists_ = Collections.unmodifiableList(lists_);
                }
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Built once at class load with the defaults: SUCCESS, an empty message and no lists.
     */
    private static final ListResponse defaultInstance;
    static {
        defaultInstance = new ListResponse();
        defaultInstance.initFields();
    }

    public static Parser2 PARSER =
        new ListResponseParser();

    // 抛出受检异常而无需声明
    private static <T extends Throwable> RuntimeException sneakyThrow(
            Throwable t) throws T {
        // The erased cast rethrows t unchanged, whether it is checked or not.
        throw (T) t;
    }
}
