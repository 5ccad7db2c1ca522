/*
 * Builds Options messages by collecting ShoppingListEntry items and an optional timestamp, then
 * copying them into a new Options on build. Bit 0x1 of bitField marks that items is an ArrayList
 * this builder owns and may change. Bit 0x2 marks that a timestamp was set, and build turns it
 * into the message's has-timestamp bit 0x1. Messages are merged in directly or parsed from a
 * stream with Options.PARSER, and a failed parse still merges what was read before rethrowing.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class OptionsBuilder extends AbstractBuilder implements MessageOrBuilder {
    private int bitField;
    private List items;
    private long timestamp;

    @Override
    public final MessageLite mergeFrom(CodedInputStream input, ExtensionRegistry extensionRegistry) throws InvalidProtocolBufferException {
        return parsePartialFrom(input, extensionRegistry);
    }

    public final AbstractBuilder copy() {
        return copyBuilder();
    }

    @Override
    public final Object clone() {
        return copyBuilder();
    }

    @Override
    public final AbstractBuilder clear() {
        super.clear();
        this.items = Collections.emptyList();
        this.bitField &= 0x1 ^ -1;
        this.timestamp = -1;
        this.bitField &= 0x2 ^ -1;
        return this;
    }

    @Override
    public final MessageLite copyMessage() {
        return copyBuilder();
    }

    public final MessageLite2 buildPartial() {
        return build();
    }

    OptionsBuilder() {
        this.items = Collections.emptyList();
        this.timestamp = -1;
    }

    /**
     * Because build freezes this builder's list, copying leaves both builders sharing one
     * read-only list until one of them merges more items.
     */
    private OptionsBuilder copyBuilder() {
        return new OptionsBuilder().mergeFrom(build());
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    public final Options build() {
        Options result = new Options(this);
        int i = this.bitField;
        if ((this.bitField & 0x1) == 0x1) {
            this.items = Collections.unmodifiableList(this.items);
            // Clearing the ownership bit makes the next merge copy the list rather than change the
            // one now held by the message.
            this.bitField &= 0x1 ^ -1;
        }
        result.items = this.items;
        // Example: bitField 0x3 gives the message bitField 0x1, while 0x1 alone gives 0.
        i = (i & 0x2) == 0x2 ? 0 | 0x1 : 0 | 0x0;
        result.timestamp = this.timestamp;
        result.bitField = i;
        return result;
    }

    private OptionsBuilder parsePartialFrom(CodedInputStream input, ExtensionRegistry extensionRegistry) throws InvalidProtocolBufferException {
        Options parsedMessage = null;
        try {
            parsedMessage = (Options) Options.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
            parsedMessage = (Options) e.getUnfinishedMessage();
            throw e;
        } finally {
            if (parsedMessage != null) {
                mergeFrom(parsedMessage);
            }
        }
        return this;
    }

    public final OptionsBuilder mergeFrom(Options other) {
        if (other != Options.getDefaultInstance()) {
            if (!other.items.isEmpty()) {
                // Sharing the other list avoids a copy. Example: with [a] held but not owned,
                // merging [b] copies to a new ArrayList, sets bit 0x1 and appends, giving [a, b].
                if (this.items.isEmpty()) {
                    this.items = other.items;
                    this.bitField &= 0x1 ^ -1;
                } else {
                    if ((this.bitField & 0x1) != 0x1) {
                        this.items = new ArrayList(this.items);
                        this.bitField |= 0x1;
                    }
                    this.items.addAll(other.items);
                }
            }
            // The timestamp is taken only when the other message has one; otherwise the builder
            // keeps its current value.
            if (other.hasTimestamp()) {
                long value = other.getTimestamp();
                this.bitField |= 0x2;
                this.timestamp = value;
            }
        }
        return this;
    }
}
