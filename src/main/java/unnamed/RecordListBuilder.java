/*
 * Collects count, ratio, title and the two lists for a RecordList. Lists are shared copy-on-write:
 * mergeFrom takes another message's list as it is when its own list is empty, and copies into a
 * fresh ArrayList only before adding. Bits 0x4 and 0x8 record that the builder owns a mutable
 * copy. buildPartial hands out the lists wrapped unmodifiable and clears those bits, so later
 * merges copy again instead of changing a built message. c(), clone() and e() go through
 * buildPartial and merge into a new builder.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class RecordListBuilder extends mc implements ml {
    /**
     * 0x1 is count, 0x2 ratio, 0x4 means items is an owned ArrayList, 0x8 means records is owned,
     * and 0x10 is title; title sits at 0x10 here but at 0x4 in RecordList.
     */
    private int bitField0;
    private int count;
    private float ratio;
    private List items;
    private List records;
    private Object title;

    /**
     * Starts with shared empty lists, an empty title and no bits set.
     */
    RecordListBuilder() {
        this.items = Collections.emptyList();
        this.records = Collections.emptyList();
        this.title = "";
    }


    @Override
    public final lT a(lX codedInputStream, ma extensionRegistry) {
        return this.parsePartialFrom(codedInputStream, extensionRegistry);
    }

    @Override
    public final mc c() {
        return this.copyOfBuilt();
    }

    @Override
    public final Object clone() {
        return this.copyOfBuilt();
    }

    @Override
    public final mc d() {
        // Also clears bits 0x4 and 0x8, so the emptied lists are treated as not owned.
        super.d();
        RecordListBuilder builder = this;
        builder.count = 0;
        bitField0 &= 0xFFFFFFFE;
        builder.ratio = 0.0f;
        bitField0 &= 0xFFFFFFFD;
        builder.items = Collections.emptyList();
        bitField0 &= 0xFFFFFFFB;
        builder.records = Collections.emptyList();
        bitField0 &= 0xFFFFFFF7;
        builder.title = "";
        bitField0 &= 0xFFFFFFEF;
        return this;
    }

    @Override
    public final lT e() {
        return this.copyOfBuilt();
    }

    @Override
    public final mj f() {
        return this.buildPartial();
    }

    /**
     * Changes this builder as well: owned lists are wrapped and their bits cleared, so the next
     * merge copies instead of writing into the list the message now holds.
     */
    public final RecordList buildPartial() {
        final RecordList recordList = new RecordList(this);
        final RecordListBuilder builder = this;
        final int bitField0 = builder.bitField0;
        int n = 0;
        if ((bitField0 & 0x1) == 0x1) {
            n = 1;
        }
        recordList.count = builder.count;
        if ((bitField0 & 0x2) == 0x2) {
            n |= 0x2;
        }
        recordList.ratio = builder.ratio;
        if ((bitField0 & 0x4) == 0x4) {
            builder.items = Collections.unmodifiableList(items);
            builder.bitField0 &= 0xFFFFFFFB;
        }
        recordList.items = builder.items;
        if ((bitField0 & 0x8) == 0x8) {
            builder.records = Collections.unmodifiableList(records);
            builder.bitField0 &= 0xFFFFFFF7;
        }
        recordList.records = builder.records;
        // Builder bit 0x10 becomes message bit 0x4 for title; for example, builder bits 0x13 give
        // message bits 0x7.
        if ((bitField0 & 0x10) == 0x10) {
            n |= 0x4;
        }
        recordList.title = builder.title;
        recordList.bitField0 = n;
        return recordList;
    }

    public final RecordListBuilder mergeFrom(RecordList recordList) {
        final RecordListBuilder builder = this;
        // Identity check against the default instance, which has no bits and empty lists.
        if (recordList == RecordList.getDefaultInstance()) {
            return builder;
        }
        if (recordList.hasCount()) {
            final int count = recordList.getCount();
            builder.bitField0 |= 0x1;
            builder.count = count;
        }
        if (recordList.hasRatio()) {
            final float ratio = recordList.getRatio();
            builder.bitField0 |= 0x2;
            builder.ratio = ratio;
        }
        if (!recordList.items.isEmpty()) {
            // With this list empty, the other message's list is taken by reference and 0x4 is
            // cleared, because that list must not be added to.
            if (items.isEmpty()) {
                builder.items = recordList.items;
                builder.bitField0 &= 0xFFFFFFFB;
            } else {
                // If the list is not yet owned, it is copied into a new ArrayList before adding;
                // two items here merged with three gives an owned list of five.
                if ((bitField0 & 0x4) != 0x4) {
                    builder.items = new ArrayList(items);
                    builder.bitField0 |= 0x4;
                }
                builder.items.addAll(recordList.items);
            }
        }
        if (!recordList.records.isEmpty()) {
            if (builder.records.isEmpty()) {
                builder.records = recordList.records;
                builder.bitField0 &= 0xFFFFFFF7;
            } else {
                if ((bitField0 & 0x8) != 0x8) {
                    builder.records = new ArrayList(records);
                    builder.bitField0 |= 0x8;
                }
                builder.records.addAll(recordList.records);
            }
        }
        // The title is copied as stored, whether it is a String or an lV.
        if (recordList.hasTitle()) {
            builder.bitField0 |= 0x10;
            builder.title = recordList.title;
        }
        return builder;
    }

    @Override
    public final boolean h() {
        // Checks only items, like RecordList.h(); an empty list passes.
        final RecordListBuilder builder = this;
        for (int n = 0; n < builder.items.size(); ++n) {
            if (!((Range) builder.items.get(n)).h()) {
                return false;
            }
        }
        return true;
    }

    private RecordListBuilder parsePartialFrom(lX input, ma extensionRegistry) {
        try {
            RecordList parsedMessage = null;
            try {
                // Keeps the checked catch clause below valid
                if (false) {
                    throw (me) null;
                }
                parsedMessage = (RecordList) RecordList.PARSER.a(input, extensionRegistry);
            } catch (me ex) {
                // On me, a non-null result of ex.a() is merged in the finally block before the
                // exception propagates.
                parsedMessage = (RecordList) ex.a();
                throw ex;
            } finally {
                if (parsedMessage != null) {
                    this.mergeFrom(parsedMessage);
                }
            }
            return this;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private RecordListBuilder copyOfBuilt() {
        // The copy shares the lists frozen by buildPartial, and each builder copies before any
        // later addition.
        return new RecordListBuilder().mergeFrom(this.buildPartial());
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
