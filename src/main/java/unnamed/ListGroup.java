/*
 * Holds one list as an immutable message: an optional name and description, each stored as either
 * a String or a ByteData, plus a repeated field of Promotion items. Its stream constructor,
 * reached through ListGroupParser, reads tags until the loop stops. It sets one bit in bitField0_
 * for each scalar field it sees, so hasName and hasDescription can tell an absent field from an
 * empty one. writeTo and getSerializedSize walk the same bits and fields in field-number order,
 * and the size is cached once computed. ListGroupBuilder assembles instances by assigning these
 * package-private fields directly.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ListGroup extends GeneratedMessage
    implements MessageOrBuilder
{

    // 列表使用的名称
    public final boolean hasName() {
        // Bit 0x1 is set only when field 1 was read from input or copied in by a builder; an unset
        // name still holds the empty default.
        return (bitField0_ & 0x00000001) == 0x00000001;
    }
    /**
     * Returns the name as bytes, converting a String to UTF-8 once and storing the result back
     * into name_, so later size and write calls reuse the same ByteData instead of encoding again.
     */
    private ByteData getNameBytes() {
        java.lang.Object ref = name_;
        if (ref instanceof java.lang.String) {
            ByteData b = 
                ByteData.copyFromUtf8((java.lang.String) ref);
            name_ = b;
            return b;
        } else {
            return (ByteData) ref;
        }
    }

    // 列表的描述
    public final boolean hasDescription() {
        return (bitField0_ & 0x00000002) == 0x00000002;
    }
    /**
     * Does the same lazy String-to-ByteData conversion as for the name, caching the encoded
     * description in description_.
     */
    private ByteData getDescriptionBytes() {
        java.lang.Object ref = description_;
        if (ref instanceof java.lang.String) {
            ByteData b = 
                ByteData.copyFromUtf8((java.lang.String) ref);
            description_ = b;
            return b;
        } else {
            return (ByteData) ref;
        }
    }

    // 列表的项目
    public final List getItemsList() {
        return items_;
    }
    public final int getItemsCount() {
        return items_.size();
    }
    /**
     * The cast is needed because items_ is a raw List; valid indexes run from 0 to
     * getItemsCount()-1, and anything else fails in List.get.
     */
    public final Promotion getItems(int index) {
        return (Promotion) items_.get(index);
    }

    /**
     * -1 means not yet checked and 1 means initialized; no field is required here, so every path
     * ends with true.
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
        // Fills the size cache before any bytes are written; the returned value itself is not
        // used.
        getSerializedSize();
        // Fields go out in field-number order 1, 2, 3, and only scalar fields whose bit is set are
        // written; each item becomes its own field-3 entry.
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            output.writeBytes(1, getNameBytes());
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            output.writeBytes(2, getDescriptionBytes());
        }
        for (int i = 0; i < items_.size(); i++) {
            output.writeMessage(3, (Message3) items_.get(i));
        }

    }

    /**
     * -1 marks the size as not yet computed; it is never reset, so the first computed size is
     * reused for the object's lifetime and the fields must not change after it.
     */
    private int memoizedSerializedSize = -1;
    @Override
    public final int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            size += OutputWriter
              .computeBytesSize(1, getNameBytes());
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            size += OutputWriter
              .computeBytesSize(2, getDescriptionBytes());
        }
        for (int i = 0; i < items_.size(); i++) {
            size += OutputWriter
                .computeMessageSize(3, (Message3) items_.get(i));
        }

        memoizedSerializedSize = size;
        return size;
    }

    @Override
    protected final java.lang.Object writeReplace() {
        return super.writeReplace();
    }

    /**
     * Has-bits: 0x1 for name and 0x2 for description; the repeated items field has no bit and is
     * judged by list size.
     */
    int bitField0_;
    /**
     * Puts every field at its default, so a parse that stops early and the default instance both
     * hold non-null values.
     */
    private void initFields() {
        name_ = "";
        description_ = "";
        // An immutable empty list stands in until the first item arrives, when the parser swaps in
        // a fresh ArrayList.
        items_ = java.util.Collections.emptyList();
    }

    /**
     * Holds either a String or a ByteData; getNameBytes may replace a String with its encoded
     * bytes.
     */
    java.lang.Object name_;
    java.lang.Object description_;
    List items_;

    ListGroup(ByteInput input,
        ExtensionRegistryLite extensionRegistry) {
        this(input, extensionRegistry, (byte) 0);
    }

    /**
     * Used by ListGroupBuilder.buildResult, which then assigns every field and the has-bits
     * itself.
     */
    ListGroup(MessageBase builder) {
        this(builder, (byte) 0);
    }

    private ListGroup(MessageBase builder, byte marker) {
    }

    private ListGroup() {
        super((byte) 0);
    }

    private ListGroup(ByteInput input,
        ExtensionRegistryLite extensionRegistry, byte marker) {
        super((byte) 0);
        try {
            initFields();
            // Local bit 0x4 records that items_ now holds a parser-owned ArrayList, so the list is
            // created once and frozen in the finally block.
            int mutable_bitField0_ = 0;
            try {
                boolean done = false;
                while (!done) {
                    // Each tag packs the field number and wire type as (field << 3) | type, so 10
                    // = (1 << 3) | 2 is field 1 length-delimited, 18 is field 2 and 26 is field 3;
                    // tag 0 stops the loop.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 10:
                            bitField0_ |= 0x00000001;
                            name_ = input.readBytes();
                            break;
                        case 18:
                            bitField0_ |= 0x00000002;
                            description_ = input.readBytes();
                            break;
                        case 26:
                            if ((mutable_bitField0_ & 0x00000004) != 0x00000004) {
                                items_ = new ArrayList<>();
                                mutable_bitField0_ |= 0x00000004;
                            }
                            items_.add(input.readMessage(Promotion.PARSER, extensionRegistry));
                            break;
                        // Unrecognized tags go to parseUnknownField, and a false return stops the
                        // loop.
                        default:
                            if (!parseUnknownField(input, tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (ParseException e) {
                // Attaches this partly filled object so callers can recover the fields read before
                // the failure.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new ParseException(e.getMessage()).setUnfinishedMessage(this);
            } finally {
                // Runs on success and on failure alike, so even a partial message exposed by an
                // exception holds an unmodifiable item list.
                if ((mutable_bitField0_ & 0x00000004) == 0x00000004) {
                    items_ = Collections.unmodifiableList(items_);
                }
            }
        } catch (Throwable t) {
            // Rethrows the original exception unchanged, including checked ones the constructor
            // does not declare.
            throw sneakyThrow(t);
        }
    }

    public static ListGroup getDefaultInstance() {
        return defaultInstance;
    }

    /**
     * Built once at class load with all defaults and no has-bits set; ListGroupBuilder.mergeFrom
     * compares against it by identity so it can skip merging.
     */
    private static final ListGroup defaultInstance;
    static {
        defaultInstance = new ListGroup();
        defaultInstance.initFields();
    }

    public static Parser2 PARSER =
        new ListGroupParser();

    public static ListGroupBuilder newBuilder() {
        return ListGroupBuilder.create();
    }

    /**
     * Starts a fresh builder and copies in the prototype's set fields and items.
     */
    public static ListGroupBuilder newBuilderFrom(ListGroup prototype) {
        return ListGroupBuilder.create().mergeFrom(prototype);
    }

    // 抛出受检异常而无需声明
    private static <T extends Throwable> RuntimeException sneakyThrow(
            Throwable t) throws T {
        // The unchecked cast is erased, so the original Throwable is thrown as is; the
        // RuntimeException return type only lets callers write throw sneakyThrow(t).
        throw (T) t;
    }
}
