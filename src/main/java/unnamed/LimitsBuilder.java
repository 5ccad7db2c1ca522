/*
 * Builds SessionBatch messages, holding a list of sessions and an optional timestamp until build
 * copies them into a new message. Bit 0x0001 of bitField marks that items is a private ArrayList
 * this builder may change; bit 0x0002 marks that the timestamp was set. The stream-based mergeFrom
 * parses a SessionBatch and then merges it, even when parsing stops partway.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LimitsBuilder extends AbstractBuilder implements MessageOrBuilder {
    private int bitField ;
    private List items;
    private long timestamp ;

    @Override
    public final MessageLite mergeFrom(CodedInputStream input, ExtensionRegistry extensionRegistry) throws InvalidProtocolBufferException {
        return parsePartialFrom( input,  extensionRegistry);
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
        items = Collections.emptyList();
        bitField  &= (0x0001 ^ -1);
        timestamp = -1;
        bitField  &= (0x0002 ^ -1);
        return this;
    }

    @Override
    public final MessageLite copyMessage() {
        return copyBuilder();
    }

    public final MessageLite2 buildPartial() {
        return build();
    }

    LimitsBuilder() {
        this.items = Collections.emptyList();
        this.timestamp = -1;
    }

    static LimitsBuilder create() {
        return new LimitsBuilder();
    }

    /**
     * Building freezes this builder's list, so after the merge both builders share one read-only
     * list until either one adds items and copies it.
     */
    private LimitsBuilder copyBuilder() {
        return new LimitsBuilder().mergeFrom(build());
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    public final SessionBatch build() {
        SessionBatch result = new SessionBatch(this);
        int i = this.bitField ;
        if ((this.bitField  & 0x0001) == 0x0001) {
            // Once handed to the message, the list is wrapped read-only and the ownership bit is
            // cleared, so later merges here copy it instead of changing the built message.
            this.items = Collections.unmodifiableList(this.items);
            this.bitField  &= (0x0001 ^ -1);
        }
        result.sessions = this.items;
        // Maps the builder's timestamp bit 0x0002 to bit 0x0001 of the message; for example,
        // bitField 0x0003 yields 0x0001 and 0x0001 yields 0.
        i = (i & 0x0002) == 0x0002 ? 0 | 0x0001 : 0 | 0x0000;
        result.timestamp = this.timestamp;
        result.bitField0_ = i;
        return result;
    }

    private LimitsBuilder parsePartialFrom(CodedInputStream input, ExtensionRegistry extensionRegistry) throws InvalidProtocolBufferException {
        SessionBatch parsedMessage = null;
        try {
            parsedMessage = (SessionBatch) SessionBatch.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
            // The partial message carried by the exception is still merged in finally before the
            // exception propagates.
            parsedMessage = (SessionBatch) e.getUnfinishedMessage();
            throw e;
        } finally {
            if (parsedMessage != null) {
                mergeFrom(parsedMessage);
            }
        }
        return this;
    }

    public final LimitsBuilder mergeFrom(SessionBatch other) {
        if (other != SessionBatch.getDefaultInstance()) {
            if (!other.sessions.isEmpty()) {
                // An empty builder shares the other list without copying. Example: with [a] held
                // but not owned and other holding [b], the list is copied to a new ArrayList, bit
                // 0x0001 is set and b is appended, giving [a, b].
                if (this.items.isEmpty()) {
                    this.items = other.sessions;
                    this.bitField  &= (0x0001 ^ -1);
                } else {
                    if ((this.bitField  & 0x0001) != 0x0001) {
                        this.items = new ArrayList(this.items);
                        this.bitField  |= 0x0001;
                    }
                    this.items.addAll(other.sessions);
                }
            }
            if (other.hasTimestamp()) {
                long value = other.getTimestamp();
                this.bitField  |= 0x0002;
                this.timestamp = value;
            }
        }
        return this;
    }
}
