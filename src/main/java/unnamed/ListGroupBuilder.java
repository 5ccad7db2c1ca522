/*
 * Collects a name, a description and items, then produces an immutable ListGroup through build or
 * buildPartial. In bitField0_, 0x1 and 0x2 are has-bits, and 0x4 means items_ is a private
 * ArrayList the builder may change. Without 0x4 the list is shared or empty and is copied before
 * the next add. mergeFrom copies set fields from a message, and mergeFromStream parses bytes
 * through ListGroup.PARSER and merges the result, even a partial one.
 */
package unnamed;

import java.util.List;

public final class ListGroupBuilder extends MessageBase
    implements MessageOrBuilder {

    private int bitField0_;
    private java.lang.Object name_ = "";

    private java.lang.Object description_ = "";

    /**
     * Rejects null, then copies the list first if it is shared, so adding never changes a list
     * that a built ListGroup holds.
     */
    public final ListGroupBuilder addItems(
            Promotion value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureItemsIsMutable();
        items_.add(value);

        return this;
    }

    private List items_ = java.util.Collections.emptyList();

    static ListGroupBuilder create() {
        return new ListGroupBuilder();
    }

    @Override
    public final Message2 mergeFrom(ByteInput input,
        ExtensionRegistryLite extensionRegistry) {
        return mergeFromStream(input, extensionRegistry);
    }

    @Override
    public final Object clone() {
        return copy();
    }

    ListGroupBuilder() {
        
    }

    public final MessageBase cloneBuilder() {
        return copy();
    }

    @Override
    public final MessageBase clear() {
        super.clear();
        name_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        description_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        items_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
    }

    private ListGroupBuilder copy() {
        // buildResult freezes items_ and clears bit 0x4, so after a copy this builder copies its
        // own list again before its next add.
        return create().mergeFrom(buildResult());
    }

    public final ListGroupBuilder mergeFrom(ListGroup other) {
        // Merging the default instance would change nothing, so the method returns at once.
        if (other == ListGroup.getDefaultInstance()) {
            return this;
        }
        if (other.hasName()) {
            bitField0_ |= 0x00000001;
            name_ = other.name_;
        }
        if (other.hasDescription()) {
            bitField0_ |= 0x00000002;
            description_ = other.description_;
        }
        // When this builder has no items, it takes other's list by reference and clears 0x4 so the
        // next add copies it; otherwise other's items are appended after the existing ones.
        if (!other.items_.isEmpty()) {
        if (items_.isEmpty()) {
            items_ = other.items_;
            bitField0_ = (bitField0_ & ~0x00000004);
        } else {
            ensureItemsIsMutable();
            items_.addAll(other.items_);
        }

        }

        return this;
    }

    /**
     * Copies has-bits 0x1 and 0x2 across unchanged and hands the items list to the result after
     * wrapping it unmodifiable.
     */
    private ListGroup buildResult() {
        ListGroup result = new ListGroup(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
            to_bitField0_ |= 0x00000001;
        }
        result.name_ = name_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
            to_bitField0_ |= 0x00000002;
        }
        result.description_ = description_;
        // Clearing 0x4 here makes the message and the builder share one frozen list; a later
        // addItems copies it first, which leaves the built message untouched.
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
            items_ = java.util.Collections.unmodifiableList(items_);
            bitField0_ = (bitField0_ & ~0x00000004);
        }
        result.items_ = items_;
        result.bitField0_ = to_bitField0_;
        return result;
    }

    public final ListGroup build() {
        ListGroup result = buildResult();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    private ListGroupBuilder mergeFromStream(ByteInput input,
            ExtensionRegistryLite extensionRegistry)
            {
        try {
            ListGroup parsed = null;
            try {
                parsed = (ListGroup) ListGroup.PARSER.parsePartialFrom(input, extensionRegistry);

            } catch (ParseException e) {
                // Keeps whatever was read before the error, so the finally block can merge it
                // before the exception propagates.
                parsed = (ListGroup) e.getUnfinishedMessage();
                throw e;
            } finally {
                if (parsed != null) {
                    mergeFrom(parsed);
                }
            }
            return this;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }
    public final Message3 buildPartial() {
        return buildResult();
    }
    @Override
    public final Message2 duplicate() {
        return copy();
    }
    /**
     * A clear bit 0x4 means items_ is the shared empty list, another message's list or a frozen
     * one; copying it into a new ArrayList gives the builder its own list, done at most once until
     * the next build.
     */
    private void ensureItemsIsMutable() {
        if (!((bitField0_ & 0x00000004) == 0x00000004)) {
            items_ = new java.util.ArrayList(items_);
            bitField0_ |= 0x00000004;
         }
    }

    // 抛出受检异常而无需声明
    private static <T extends Throwable> RuntimeException sneakyThrow(
            Throwable t) throws T {
        throw (T) t;
    }
}
