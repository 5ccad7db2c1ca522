/*
 * Builds PagedItems messages from a list of MessageProto items and an optional long that is stored
 * as timestamp and emitted as the message's version. Bit 0x1 of bitField records that items is
 * this builder's own mutable ArrayList, and bit 0x2 records that the timestamp was set. mergeFrom
 * appends another message's items and copies its version. buildPartial hands the list to the
 * message, first making it unmodifiable if this builder owns it. The stream mergeFrom parses a
 * PagedItems and merges whatever was read, even on failure.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SessionBuilder extends AbstractBuilder implements
        MessageOrBuilder {
    private int bitField;
    private List items = Collections.emptyList();
    private long timestamp = -1L;

    static SessionBuilder create() {
        return new SessionBuilder();
    }

    private SessionBuilder parsePartialFrom(CodedInputStream input,
                                            ExtensionRegistry extensionRegistry)  {
        try {
            PagedItems parsedMessage = null;
            try {
                parsedMessage = (PagedItems) PagedItems.PARSER
                        .parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // The message taken from the exception is merged in the finally block before the
                // exception is rethrown, so entries parsed before the error still reach this
                // builder.
                parsedMessage = (PagedItems) e
                        .a();
                throw e;
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * items may be a shared list, either the empty default or another message's list. It is
     * therefore copied into a new ArrayList before this builder first changes it.
     */
    private void ensureItemsIsMutable() {
        if ((bitField & 0x00000001) != 0x00000001) {
            items = new ArrayList(items);
            bitField |= 0x00000001;
        }
    }

    private SessionBuilder copy() {
        return new SessionBuilder()
                .mergeFrom(buildPartial());
    }

    SessionBuilder() {
    }

    public final PagedItems buildChecked()
             {
        PagedItems result = buildPartial();
        if (!result.isInitialized()) {
            throw a(result);
        }
        return result;
    }

    public final PagedItems buildPartial() {
        PagedItems result = new PagedItems(
                this);
        int from_bitField = bitField;
        int to_bitField = 0;
        // After the list is made unmodifiable, bit 0x1 is cleared, so a later addItem copies the
        // list instead of changing the one the message now holds.
        if (((bitField & 0x00000001) == 0x00000001)) {
            items = Collections.unmodifiableList(items);
            bitField = (bitField & ~0x00000001);
        }
        result.items = items;
        // Builder bit 0x2 becomes message bit 0x1. For example, bitField 0x3 gives result.bitField
        // 0x1, with version equal to the timestamp.
        if (((from_bitField & 0x00000002) == 0x00000002)) {
            to_bitField |= 0x00000001;
        }
        result.version = timestamp;
        result.bitField = to_bitField;
        return result;
    }

    public final SessionBuilder mergeFrom(PagedItems other) {
        if (other == PagedItems.getDefaultInstance()) {
            return this;
        }
        if (!other.items.isEmpty()) {
            // When this builder has no items, it reuses the other message's list without copying
            // and clears bit 0x1. A later append therefore copies that list first.
            if (items.isEmpty()) {
                items = other.items;
                bitField = (bitField & ~0x00000001);
            } else {
                ensureItemsIsMutable();
                items.addAll(other.items);
            }

        }
        if (other.hasVersion()) {
            setTimestamp(other.getVersion());
        }

        return this;
    }

    public final SessionBuilder setTimestamp(long timestamp) {
        bitField |= 0x00000002;
        this.timestamp = timestamp;

        return this;
    }

    public final SessionBuilder addItem(
            MessageProto values) {
        // Null entries are rejected before the list is touched, so the builder stays unchanged.
        if (values == null)
            throw new NullPointerException();
        ensureItemsIsMutable();
        items.add(values);

        return this;
    }

    public final MessageLite cloneBuilder() {
        return copy();
    }

    @Override
    public final MessageLite2 build() {
        return buildPartial();
    }

    @Override
    public final MessageLite mergeFrom(CodedInputStream input,
                                       ExtensionRegistry extensionRegistry) {

        return parsePartialFrom(input, extensionRegistry);
    }

    @Override
    public final AbstractBuilder clear() {
        return clearFields();
    }

    @Override
    public final AbstractBuilder newBuilderForType() {
        return copy();
    }

    @Override
    public final Object clone() {
        return copy();
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

	public final SessionBuilder clearFields() {
		super.clear();
		items = Collections.emptyList();
		bitField = (bitField & ~0x00000001);
		// -1 matches the field's starting value, so a cleared builder reports the same timestamp
		// as a new one.
		timestamp = -1L;
		bitField = (bitField & ~0x00000002);
		return this;
	}

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
