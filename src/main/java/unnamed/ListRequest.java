/*
 * Carries one list request: an operation, a repeated field of Promotion entries held in names_, a
 * name, a visibility and an include-hidden flag. The stream constructor, reached through
 * ListRequestParser, reads tags until the loop stops and records each scalar field it sees in
 * bitField0_. writeTo and getSerializedSize then emit the set fields in field-number order 1 to 5,
 * with the size cached once computed. ListRequestBuilder fills the package-private fields and
 * has-bits directly when building.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ListRequest extends GeneratedMessage
    implements MessageOrBuilder
{
    public final boolean hasOperation() {
        // Bit 0x1 means field 1 was present with a known number; when it is clear, getOperation
        // still returns GET_ALL_LISTS.
        return (bitField0_ & 0x00000001) == 0x00000001;
     }
    public final ListOperation getOperation() {
        return operation_;
      }

    public final boolean hasName() {
        return (bitField0_ & 0x00000002) == 0x00000002;
    }

    /**
     * Encodes a String name to UTF-8 once and stores the ByteData back into name_, so later size
     * and write calls reuse it.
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

    public final boolean hasVisibility() {
        return (bitField0_ & 0x00000004) == 0x00000004;
     }

    public final ListVisibility getVisibility() {
        // Returns PRIVATE_LIST when field 4 was absent or held an unknown number; hasVisibility
        // tells these cases apart from an explicit PRIVATE_LIST.
        return visibility_;
      }

    public final boolean hasIncludeHidden() {
        return (bitField0_ & 0x00000008) == 0x00000008;
    }
    public final boolean getIncludeHidden() {
        return includeHidden_;
    }

    /**
     * No field is required, so the check caches 1 and every call returns true.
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
        // Computes and caches the size before writing; the value is not used here.
        getSerializedSize();
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            // Enums are written as their wire numbers from getNumber, e.g. ADD_ITEMS is written as
            // 2.
            output.writeEnum(1, operation_.getNumber());
        }
        // Each entry of names_ is written as a separate field-2 message, placed between operation
        // and name to keep field-number order.
        for (int i = 0; i < names_.size(); i++) {
            output.writeMessage(2, (Message3) names_.get(i));
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            output.writeBytes(3, getNameBytes());
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
            output.writeEnum(4, visibility_.getNumber());
        }
        if (((bitField0_ & 0x00000008) == 0x00000008)) {
            output.writeBool(5, includeHidden_);
        }

    }

    /**
     * -1 means not computed; the cache is never cleared, so the fields must stay fixed once a size
     * has been taken.
     */
    private int memoizedSerializedSize = -1;
    @Override
    public final int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            size += OutputWriter
                .computeEnumSize(1, operation_.getNumber());
        }
        for (int i = 0; i < names_.size(); i++) {
            size += OutputWriter
                .computeMessageSize(2, (Message3) names_.get(i));
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            size += OutputWriter
              .computeBytesSize(3, getNameBytes());
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
            size += OutputWriter
                .computeEnumSize(4, visibility_.getNumber());
        }
        if (((bitField0_ & 0x00000008) == 0x00000008)) {
            size += OutputWriter.computeBoolSize(5, includeHidden_);
        }

        memoizedSerializedSize = size;
        return size;
    }

    @Override
    protected final java.lang.Object writeReplace() {
        return super.writeReplace();
    }

    /**
     * Has-bits: 0x1 operation, 0x2 name, 0x4 visibility and 0x8 includeHidden; names_ has no bit
     * and is judged by its size.
     */
    int bitField0_;
    /**
     * Sets every field to its default before parsing, so absent fields read as GET_ALL_LISTS, an
     * empty list, an empty name, PRIVATE_LIST and false.
     */
    private void initFields() {
        operation_ = ListOperation.GET_ALL_LISTS;
        names_ = java.util.Collections.emptyList();
        name_ = "";
        visibility_ = ListVisibility.PRIVATE_LIST;
        includeHidden_ = false;
    }

    ListOperation operation_;
    List names_;
    java.lang.Object name_;
    ListVisibility visibility_;
    boolean includeHidden_;

    ListRequest(ByteInput input,
        ExtensionRegistryLite extensionRegistry) {
        this(input, extensionRegistry, (byte) 0);
    }

    ListRequest(MessageBase builder) {
        this(builder, (byte) 0);
    }

    private ListRequest(MessageBase builder, byte marker) {
    }

    private ListRequest() {
        super((byte) 0);
    }

    private ListRequest(ByteInput input,
        ExtensionRegistryLite extensionRegistry, byte marker) {
        super((byte) 0);
        try {
            initFields();
            // Local bit 0x2 records that names_ now holds a parser-owned ArrayList, so the list is
            // created once and frozen in the finally block.
            int mutable_bitField0_ = 0;
            try {
                boolean done = false;
                while (!done) {
                    // Tags are (field << 3) | wire type: 8, 32 and 40 are varint fields 1, 4 and
                    // 5, while 18 and 26 are length-delimited fields 2 and 3; 0 stops the loop.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 8: {
                            // An enum number with no matching constant makes forNumber return null
                            // and the value is dropped; e.g. a read 7 leaves operation_ at its
                            // default and bit 0x1 clear.
                            ListOperation value = ListOperation.forNumber(input.readEnum());
                            if (value != null) {
                                bitField0_ |= 0x00000001;
                                operation_ = value;
                            }
                            break;
                        }
                        case 18:
                            if ((mutable_bitField0_ & 0x00000002) != 0x00000002) {
                                names_ = new ArrayList<>();
                                mutable_bitField0_ |= 0x00000002;
                            }
                            names_.add(input.readMessage(Promotion.PARSER, extensionRegistry));
                            break;
                        case 26:
                            bitField0_ |= 0x00000002;
                            name_ = input.readBytes();
                            break;
                        case 32: {
                            ListVisibility value = ListVisibility.forNumber(input.readEnum());
                            if (value != null) {
                                bitField0_ |= 0x00000004;
                                visibility_ = value;
                            }
                            break;
                        }
                        case 40:
                            bitField0_ |= 0x00000008;
                            includeHidden_ = input.readBool();
                            break;
                        default:
                            // A false return from parseUnknownField ends parsing early.
                            if (!parseUnknownField(input, tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (ParseException e) {
                // The partially filled request travels with the exception, so callers can still
                // use the fields already read.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new ParseException(e.getMessage()).setUnfinishedMessage(this);
            } finally {
                // Freezes the names list on every exit path, including failures, so no partial
                // message exposes a list that can be changed.
                if ((mutable_bitField0_ & 0x00000002) == 0x00000002) {
                    names_ = Collections.unmodifiableList(names_);
                }
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public static ListRequest getDefaultInstance() {
        return defaultInstance;
    }

    /**
     * Created once with defaults and no has-bits; ListRequestBuilder.mergeFrom compares against it
     * by identity so it can skip merging.
     */
    private static final ListRequest defaultInstance;
    static {
        defaultInstance = new ListRequest();
        defaultInstance.initFields();
    }

    public static Parser2 PARSER =
        new ListRequestParser();

    public static ListRequestBuilder newBuilder() {
        return ListRequestBuilder.create();
    }

    // 抛出受检异常而无需声明
    private static <T extends Throwable> RuntimeException sneakyThrow(
            Throwable t) throws T {
        // Erasure turns the cast into a no-op, so the original Throwable escapes unchanged even
        // when it is a checked exception.
        throw (T) t;
    }
}
