/*
 * Collects the fields of a Record with their presence bits: a nested stamp message, a nested
 * options message, and six text fields. mergeFrom(Record) copies present text fields over, and
 * merges nested messages field by field when both sides already hold a non-default value.
 * mergeFrom(stream) parses with Record.PARSER and merges the result, keeping partial data when
 * parsing fails. buildPartial hands fields and bits to a new Record, and build, clone and copyOf
 * all go through it.
 */
package unnamed;

public final class RecordBuilder
        extends AbstractBuilder
        implements MessageOrBuilder {

    /**
     * Bits: 1 stamp, 2 label, 4 code, 8 note, 16 tag, 32 owner, 64 extra, 128 options.
     */
    private int bitField;
    private CardRecord stamp;
    private Object label;
    private Object code;
    private Object note;
    private Object tag;
    private Object owner;
    private Object extra;
    private Ticket options;

    static RecordBuilder create() {
        return new RecordBuilder();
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
        // Each reset pairs a default value with a mask that clears one bit: -2 clears 1, -3 clears
        // 2, and so on up to -129, which clears 128.
        this.stamp = CardRecord.getDefaultInstance();
        this.bitField &= -2;
        this.label = "";
        this.bitField &= -3;
        this.code = "";
        this.bitField &= -5;
        this.note = "";
        this.bitField &= -9;
        this.tag = "";
        this.bitField &= -17;
        this.owner = "";
        this.bitField &= -33;
        this.extra = "";
        this.bitField &= -65;
        this.options = Ticket.getDefaultInstance();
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
     * Nested messages start as their default instances rather than null, and text fields start as
     * String defaults.
     */
    RecordBuilder() {
        this.stamp = CardRecord.getDefaultInstance();
        this.label = "";
        this.code = "";
        this.note = "";
        this.tag = "";
        this.owner = "";
        this.extra = "";
        this.options = Ticket.getDefaultInstance();
    }

    private RecordBuilder copyOf() {
        // Goes through a built Record, so only fields whose bit is set carry into the new builder.
        return new RecordBuilder().mergeFrom(buildPartial());
    }

    /**
     * Every value moves across but only the set bits do; nested messages and text objects are
     * shared with the Record, not duplicated.
     */
    public final Record buildPartial() {
        Record record = new Record(this);
        int i = this.bitField;
        int i2 = 0;
        if ((i & 1) == 1) {
            i2 = 1;
        }
        record.stamp = this.stamp;
        if ((i & 2) == 2) {
            i2 |= 2;
        }
        record.label = this.label;
        if ((i & 4) == 4) {
            i2 |= 4;
        }
        record.code = this.code;
        if ((i & 8) == 8) {
            i2 |= 8;
        }
        record.note = this.note;
        if ((i & 16) == 16) {
            i2 |= 16;
        }
        record.tag = this.tag;
        if ((i & 32) == 32) {
            i2 |= 32;
        }
        record.owner = this.owner;
        if ((i & 64) == 64) {
            i2 |= 64;
        }
        record.extra = this.extra;
        if ((i & 128) == 128) {
            i2 |= 128;
        }
        record.options = this.options;
        record.bitField = i2;
        return record;
    }

    public final RecordBuilder mergeFrom(Record record) {
        // The default Record is skipped by identity, since it has no bits set.
        if (record != Record.getDefaultInstance()) {
            if (record.hasStamp()) {
                CardRecord stamp2 = record.getStamp();
                // Replaces the stamp outright when the builder has none, or holds only the default
                // one; otherwise the incoming stamp is merged into the current one, so fields set
                // only on the current side survive.
                if ((this.bitField & 1) != 1
                        || this.stamp == CardRecord.getDefaultInstance()) {
                    this.stamp = stamp2;
                } else {
                    this.stamp = CardRecord.newBuilder(this.stamp)
                                           .mergeFrom(stamp2)
                                           .build();
                }
                this.bitField |= 1;
            }
            if (record.hasLabel()) {
                this.bitField |= 2;
                this.label = record.label;
            }
            if (record.hasCode()) {
                this.bitField |= 4;
                this.code = record.code;
            }
            if (record.hasNote()) {
                this.bitField |= 8;
                this.note = record.note;
            }
            if (record.hasTag()) {
                this.bitField |= 16;
                this.tag = record.tag;
            }
            if (record.hasOwner()) {
                this.bitField |= 32;
                this.owner = record.owner;
            }
            if (record.hasExtra()) {
                this.bitField |= 64;
                this.extra = record.extra;
            }
            if (record.hasOptions()) {
                Ticket options2 = record.getOptions();
                // Same rule as for stamp: a plain replacement unless a non-default options value
                // is already set, in which case the two are merged through a Ticket builder.
                if ((this.bitField & 128) != 128
                        || this.options == Ticket.getDefaultInstance()) {
                    this.options = options2;
                } else {
                    this.options = Ticket.newBuilderFrom(this.options)
                                          .mergeFrom(options2)
                                          .build();
                }
                this.bitField |= 128;
            }
        }
        return this;
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    private RecordBuilder parsePartialFrom(CodedInputStream codedInputStream,
                                           ExtensionRegistry extensionRegistry) {
        // Receives the unfinished Record from a failed parse.
        Record record = null;
        Record record2;
        try {
            try {
                record2 = (Record) Record.PARSER.parsePartialFrom(
                        codedInputStream, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                record = (Record) e.getUnfinishedMessage();
                throw e;
            }
        } catch (Throwable th) {
            // keep the fields read before the failure
            if (record != null) {
                mergeFrom(record);
            }
            // Rethrown after the merge, so the builder keeps what was read while the caller still
            // sees the error.
            throw th;
        }
        if (record2 != null) {
            mergeFrom(record2);
        }
        return this;
    }
}
