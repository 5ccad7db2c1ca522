/*
 * Accumulates the fields of a ListRequest and produces the message with build or buildPartial. Its
 * bitField0_ layout differs from the message's: 0x1 operation, 0x2 meaning names_ is a
 * builder-owned ArrayList, 0x4 name, 0x8 visibility and 0x10 includeHidden. buildResult remaps
 * these onto the message bits. mergeFromStream parses bytes through ListRequest.PARSER and merges
 * the result, partial ones included, via mergeFrom.
 */
package unnamed;

import java.util.List;

public final class ListRequestBuilder extends MessageBase
    implements MessageOrBuilder {

    /**
     * Null is rejected, so a set operation always has a constant to write; setting also marks bit
     * 0x1.
     */
    public final ListRequestBuilder setOperation(ListOperation value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x00000001;
        operation_ = value;

        return this;
     }

    private int bitField0_;
    private ListOperation operation_ = ListOperation.GET_ALL_LISTS;

    /**
     * Copies the list first when it is shared, so a built ListRequest never sees later additions.
     */
    public final ListRequestBuilder addNames(
            Promotion value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureNamesIsMutable();
        names_.add(value);

        return this;
    }
    public final ListRequestBuilder addAllNames(
            Iterable values) {
        // Makes sure the builder owns a private list before passing it to MessageBase.addAll along
        // with the values.
        ensureNamesIsMutable();
        MessageBase.addAll(
                values, names_);

        return this;
      }

    private List names_ = java.util.Collections.emptyList();

    private java.lang.Object name_ = "";

    /**
     * Marks builder bit 0x8, which buildResult turns into message bit 0x4.
     */
    public final ListRequestBuilder setVisibility(ListVisibility value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 0x00000008;
        visibility_ = value;

        return this;
     }

    private ListVisibility visibility_ = ListVisibility.PRIVATE_LIST;

    private boolean includeHidden_ ;

    static ListRequestBuilder create() {
        return new ListRequestBuilder();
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

    ListRequestBuilder() {
        
    }

    public final MessageBase cloneBuilder() {
        return copy();
    }

    @Override
    public final MessageBase clear() {
        // Restores each default and clears its bit, including 0x2, so the fresh empty list counts
        // as shared and is copied on the next add.
        super.clear();
        operation_ = ListOperation.GET_ALL_LISTS;
        bitField0_ = (bitField0_ & ~0x00000001);
        names_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000002);
        name_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        visibility_ = ListVisibility.PRIVATE_LIST;
        bitField0_ = (bitField0_ & ~0x00000008);
        includeHidden_ = false;
        bitField0_ = (bitField0_ & ~0x00000010);
        return this;
    }

    private ListRequestBuilder copy() {
        // buildResult freezes names_ as a side effect, so this builder copies its list again
        // before its next add.
        return create().mergeFrom(buildResult());
    }

    private ListRequestBuilder mergeFrom(ListRequest other) {
        // The default instance has nothing set, so merging it is skipped.
        if (other == ListRequest.getDefaultInstance()) {
            return this;
        }
        if (other.hasOperation()) {
            setOperation(other.getOperation());
        }
        // An empty builder list adopts other's list by reference with bit 0x2 cleared, so the next
        // add copies it; a non-empty builder list appends other's entries.
        if (!other.names_.isEmpty()) {
        if (names_.isEmpty()) {
            names_ = other.names_;
            bitField0_ = (bitField0_ & ~0x00000002);
        } else {
            ensureNamesIsMutable();
            names_.addAll(other.names_);
        }

        }
        if (other.hasName()) {
            // Message bit 0x2 for name becomes builder bit 0x4 here.
            bitField0_ |= 0x00000004;
            name_ = other.name_;
        }
        if (other.hasVisibility()) {
            setVisibility(other.getVisibility());
        }
        if (other.hasIncludeHidden()) {
            boolean value = other.getIncludeHidden();
            bitField0_ |= 0x00000010;
            includeHidden_ = value;
        }

        return this;
    }

    /**
     * Translates builder bits into message bits: 0x4 to 0x2, 0x8 to 0x4 and 0x10 to 0x8, with 0x1
     * kept; e.g. builder bits 0x19 (operation, visibility, includeHidden) give 0x1 | 0x4 | 0x8 =
     * 0xD.
     */
    private ListRequest buildResult() {
        ListRequest result = new ListRequest(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
            to_bitField0_ |= 0x00000001;
        }
        result.operation_ = operation_;
        // Wrapping names_ unmodifiable and clearing 0x2 lets the message and the builder share one
        // frozen list until the builder next copies it.
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            names_ = java.util.Collections.unmodifiableList(names_);
            bitField0_ = (bitField0_ & ~0x00000002);
        }
        result.names_ = names_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
            to_bitField0_ |= 0x00000002;
        }
        result.name_ = name_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
            to_bitField0_ |= 0x00000004;
        }
        result.visibility_ = visibility_;
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
            to_bitField0_ |= 0x00000008;
        }
        result.includeHidden_ = includeHidden_;
        result.bitField0_ = to_bitField0_;
        return result;
    }

    public final ListRequest build() {
        ListRequest result = buildResult();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    private ListRequestBuilder mergeFromStream(ByteInput input,
            ExtensionRegistryLite extensionRegistry)
            {
        try {
            ListRequest parsed = null;
            try {
                parsed = (ListRequest) ListRequest.PARSER.parsePartialFrom(input, extensionRegistry);

            } catch (ParseException e) {
                // Takes the partial request attached to the exception, so the finally block merges
                // the fields read before the error.
                parsed = (ListRequest) e.getUnfinishedMessage();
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
    private void ensureNamesIsMutable() {
        // Copies names_ into a new ArrayList only when bit 0x2 is clear, that is, when the list is
        // the empty default, adopted from another message or frozen by a build.
        if (!((bitField0_ & 0x00000002) == 0x00000002)) {
            names_ = new java.util.ArrayList(names_);
            bitField0_ |= 0x00000002;
         }
    }

    // 抛出受检异常而无需声明
    private static <T extends Throwable> RuntimeException sneakyThrow(
            Throwable t) throws T {
        // The erased cast throws t as is; the declared return type only allows the throw
        // sneakyThrow(t) form at call sites.
        throw (T) t;
    }
}
