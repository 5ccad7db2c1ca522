/*
 * Collects Detail fields and their presence bits before a Detail is produced. Values arrive
 * through mergeFrom(Detail), which copies only the fields present in the source, or through
 * mergeFrom(stream), which parses with Detail.PARSER and then merges the result. buildPartial
 * moves fields and bits into a new Detail, and build, clone and the copy helpers all go through
 * it. clear resets every field to its default and drops every bit.
 */
package unnamed;

public final class DetailBuilder
        extends AbstractBuilder
        implements MessageOrBuilder {

    /**
     * Same bit layout as Detail.bitField: 1 for title through 128 for enabled.
     */
    private int bitField;
    private Object title;
    private Object subtitle;
    private Object author;
    private Object publisher;
    private Object isbn;
    private Object description;
    private long timestamp;
    private boolean enabled;

    static DetailBuilder create() {
        return new DetailBuilder();
    }

    @Override
    public final MessageLite mergeFrom(CodedInputStream codedInputStream,
                                       ExtensionRegistry extensionRegistry) {
        return parsePartialFrom(codedInputStream, extensionRegistry);
    }

    public final AbstractBuilder cloneBuilder() {
        return copyOf();
    }

    @Override
    public final Object clone() {
        return copyOf();
    }

    @Override
    public final AbstractBuilder clear() {
        super.clear();
        this.title = "";
        // -2 is ~1 and clears only the title bit; each later mask clears the next bit in turn,
        // from -3 (~2) and -5 (~4) up to -129 (~128).
        this.bitField &= -2;
        this.subtitle = "";
        this.bitField &= -3;
        this.author = "";
        this.bitField &= -5;
        this.publisher = "";
        this.bitField &= -9;
        this.isbn = "";
        this.bitField &= -17;
        this.description = "";
        this.bitField &= -33;
        this.timestamp = 0;
        this.bitField &= -65;
        this.enabled = false;
        this.bitField &= -129;
        return this;
    }

    @Override
    public final MessageLite cloneMessage() {
        return copyOf();
    }

    @Override
    public final MessageLite2 build() {
        return buildPartial();
    }

    /**
     * Text fields start as String defaults; timestamp and enabled rely on Java's 0 and false.
     */
    DetailBuilder() {
        this.title = "";
        this.subtitle = "";
        this.author = "";
        this.publisher = "";
        this.isbn = "";
        this.description = "";
    }

    private DetailBuilder copyOf() {
        // Goes through a built message, so the copy receives only fields whose bit is set; unset
        // fields in the copy keep the constructor defaults.
        return new DetailBuilder().mergeFrom(buildPartial());
    }

    /**
     * Every field value is copied whether or not it is present, but only set bits carry over, so
     * an unset field reaches the message with whatever value the builder holds; field objects are
     * shared between builder and message, not duplicated.
     */
    public final Detail buildPartial() {
        Detail detail = new Detail(this);
        int i = this.bitField;
        int i2 = 0;
        if ((i & 1) == 1) {
            i2 = 1;
        }
        detail.title = this.title;
        if ((i & 2) == 2) {
            i2 |= 2;
        }
        detail.subtitle = this.subtitle;
        if ((i & 4) == 4) {
            i2 |= 4;
        }
        detail.author = this.author;
        if ((i & 8) == 8) {
            i2 |= 8;
        }
        detail.publisher = this.publisher;
        if ((i & 16) == 16) {
            i2 |= 16;
        }
        detail.isbn = this.isbn;
        if ((i & 32) == 32) {
            i2 |= 32;
        }
        detail.description = this.description;
        if ((i & 64) == 64) {
            i2 |= 64;
        }
        detail.timestamp = this.timestamp;
        if ((i & 128) == 128) {
            i2 |= 128;
        }
        detail.enabled = this.enabled;
        detail.bitField = i2;
        return detail;
    }

    public final DetailBuilder mergeFrom(Detail detail) {
        // The default instance is skipped by identity, since it has no bits set; a field present
        // in the source overwrites the builder's value, and absent ones leave it unchanged.
        if (detail != Detail.getDefaultInstance()) {
            if (detail.hasTitle()) {
                this.bitField |= 1;
                this.title = detail.title;
            }
            if (detail.hasSubtitle()) {
                this.bitField |= 2;
                this.subtitle = detail.subtitle;
            }
            if (detail.hasAuthor()) {
                this.bitField |= 4;
                this.author = detail.author;
            }
            if (detail.hasPublisher()) {
                this.bitField |= 8;
                this.publisher = detail.publisher;
            }
            if (detail.hasIsbn()) {
                this.bitField |= 16;
                this.isbn = detail.isbn;
            }
            if (detail.hasDescription()) {
                this.bitField |= 32;
                this.description = detail.description;
            }
            if (detail.hasTimestamp()) {
                long timestamp2 = detail.getTimestamp();
                this.bitField |= 64;
                this.timestamp = timestamp2;
            }
            if (detail.hasEnabled()) {
                boolean enabled2 = detail.getEnabled();
                this.bitField |= 128;
                this.enabled = enabled2;
            }
        }
        return this;
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    private DetailBuilder parsePartialFrom(CodedInputStream codedInputStream,
                                           ExtensionRegistry extensionRegistry) {
        // Receives the unfinished message from a failed parse so its fields can still be merged.
        Detail detail = null;
        Detail detail2;
        try {
            try {
                detail2 = (Detail) Detail.PARSER.parsePartialFrom(
                        codedInputStream, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                detail = (Detail) e.getUnfinishedMessage();
                throw e;
            }
        } catch (Throwable th) {
            // keep the fields read before the failure
            if (detail != null) {
                mergeFrom(detail);
            }
            // The original exception is rethrown after the merge, so the builder keeps the partial
            // data and the caller still sees the failure.
            throw th;
        }
        if (detail2 != null) {
            mergeFrom(detail2);
        }
        return this;
    }
}
