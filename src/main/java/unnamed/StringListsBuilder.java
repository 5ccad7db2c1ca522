/*
 * Builder for CouponIdLists with two string lists: names, copied to the message's ids, and tags.
 * Each list is shared until written. Bit 0 of bits (names) or bit 1 (tags) is set only while the
 * builder holds its own ArrayStringList, and the ensure methods copy the list before the first
 * add. buildPartial hands its lists to the message, wrapping owned ones read-only and clearing
 * their bits, so a later add copies again instead of changing the built message. mergeFromStream
 * parses a CouponIdLists and merges it, including a partial result carried by a parse exception.
 */
package unnamed;

/**
 * 리스트가 2개 있는 CouponIdLists 의 builder
 */
public final class StringListsBuilder extends AbstractBuilder implements MessageOrBuilder {

    /**
     * A set bit means the list is a private ArrayStringList this builder may add to.
     */
    private int bits;
    private LazyStringList names = ArrayStringList.EMPTY;
    private LazyStringList tags = ArrayStringList.EMPTY;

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
        // Back to the shared empty lists with bits cleared, so the next add copies first.
        this.names = ArrayStringList.EMPTY;
        this.bits = (this.bits & 0xFFFFFFFE);
        this.tags = ArrayStringList.EMPTY;
        this.bits = (this.bits & 0xFFFFFFFD);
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

    StringListsBuilder() {
    }

    static StringListsBuilder newBuilder() {
        return new StringListsBuilder();
    }

    private StringListsBuilder cloneBuilder() {
        // The merge adopts lists by reference, so both builders share read-only lists until one of
        // them adds.
        return new StringListsBuilder().mergeFromMessage(this.buildPartial());
    }

    public final CouponIdLists build() {
        CouponIdLists result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException((MessageLite2) result);
        }
        return result;
    }

    private CouponIdLists buildPartial() {
        CouponIdLists result = new CouponIdLists(this);
        int from = this.bits;
        // Example: after addName, bit 0 is set; building wraps names read-only and clears the bit,
        // so the next addName copies through ensureNamesMutable.
        if ((this.bits & 0x1) == 1) {
            this.names = new UnmodifiableStringList(this.names);
            this.bits = (this.bits & 0xFFFFFFFE);
        }
        result.ids = this.names;
        if ((this.bits & 0x2) == 2) {
            this.tags = new UnmodifiableStringList(this.tags);
            this.bits = (this.bits & 0xFFFFFFFD);
        }
        result.tags = this.tags;
        return result;
    }

    private StringListsBuilder mergeFromMessage(CouponIdLists other) {
        if (other != CouponIdLists.getDefaultInstance()) {
            if (!other.ids.isEmpty()) {
                // An empty builder list adopts the message's list by reference and clears its bit,
                // so it is copied before the next add. A non-empty one is made private and gets
                // the entries appended.
                if (this.names.isEmpty()) {
                    this.names = (LazyStringList) other.ids;
                    this.bits = (this.bits & 0xFFFFFFFE);
                } else {
                    ensureNamesMutable();
                    this.names.addAll(other.ids);
                }
            }
            if (!other.tags.isEmpty()) {
                if (this.tags.isEmpty()) {
                    this.tags = (LazyStringList) other.tags;
                    this.bits = (this.bits & 0xFFFFFFFD);
                } else {
                    ensureTagsMutable();
                    this.tags.addAll(other.tags);
                }
            }
        }

        return this;
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    private StringListsBuilder mergeFromStream(CodedInputStream input, ExtensionRegistry extensionRegistry) {
        try {
            CouponIdLists parsedMessage = null;
            try {
                parsedMessage = (CouponIdLists) CouponIdLists.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (CouponIdLists) e.getUnfinishedMessage();
                throw e;
            } finally {
                if (parsedMessage != null) {
                    mergeFromMessage(parsedMessage);
                }
            }
            return this;
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    private void ensureNamesMutable() {
        // Copies only when the bit is clear, so several adds after one copy write to the same
        // private list.
        if ((this.bits & 0x1) != 1) {
            this.names = new ArrayStringList(this.names);
            this.bits |= 1;
        }
    }

    public final StringListsBuilder addName(String value) {
        // Null is rejected before any copy, so a failed call leaves the builder unchanged.
        if (value == null) {
            throw new NullPointerException();
        }
        ensureNamesMutable();
        this.names.add(value);

        return this;
    }

    private void ensureTagsMutable() {
        if ((this.bits & 0x2) != 2) {
            this.tags = new ArrayStringList(this.tags);
            this.bits |= 2;
        }
    }

    public final StringListsBuilder addTag(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureTagsMutable();
        this.tags.add(value);
        return this;
    }

    // checked 예외를 선언 없이 그대로 던진다
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable t) throws T {
        // The cast is erased, so the throwable propagates as is.
        throw (T) t;
    }
}
