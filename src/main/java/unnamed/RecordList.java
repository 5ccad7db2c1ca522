/*
 * Holds an int count, a float ratio and a title, each with a presence bit, plus two lists: items
 * of Range and records of TextRecord2. It converts them to and from a tagged encoding. The parsing
 * constructor reads tags until tag 0, or until a(input, tag) returns false, and appends each
 * nested item or record to its list. Both lists are wrapped unmodifiable at the end. a(lY) writes
 * fields in number order with one entry per list element, and i() caches the matching size. h()
 * looks only at items. RecordListBuilder fills the package-private fields through buildPartial.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class RecordList extends mb implements ml {

    // Default instance
    private static final RecordList DEFAULT_INSTANCE = new RecordList();
    // The parser for this message
    public static mm PARSER = new RecordListParser();
    /**
     * Bit 0x1 marks count, 0x2 ratio and 0x4 title; the two lists have no bit and count as absent
     * when empty.
     */
    int bitField0;
    int count;
    float ratio;
    List items;
    List records;
    /**
     * Holds either a String or an lV; getTitleBytes replaces a String with its converted lV.
     */
    Object title;
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;

    RecordList(lX input, ma extensionRegistry) {
        this(input, extensionRegistry, (byte) 0);
    }

    RecordList(mc builder) {
        this(builder, (byte) 0);
    }

    private RecordList(mc builder, byte b) {
    }

    static {
        RecordList.DEFAULT_INSTANCE.initFields();
    }

    private RecordList() {
        super((byte) 0);
    }


    public static RecordList getDefaultInstance() {
        return RecordList.DEFAULT_INSTANCE;
    }

    private RecordList(lX input, ma extensionRegistry, byte b) {
        super((byte) 0);
        try {
            // Local mask of lists allocated during this parse, 0x4 for items and 0x8 for records;
            // these bits are unrelated to bitField0, where 0x4 means title.
            int n = 0;
            RecordList message = this;
            message.memoizedIsInitialized = -1;
            message.memoizedSerializedSize = -1;
            message.initFields();
            boolean done = false;
            try {
                while (!done) {
                    try {
                        // Keeps the checked catch clauses below valid
                        if (false) {
                            throw (me) null;
                        }
                        int tag = input.a();
                        // Each tag is a field number shifted left by three plus a low part: 8 is
                        // field 1, 21 field 2, 26 field 3, 34 field 4 and 42 field 5.
                        switch (tag) {
                            default: {
                                if (!a(input, tag)) {
                                    done = true;
                                }
                                continue;
                            }
                            case 8: {
                                message.bitField0 |= 0x1;
                                message.count = input.f();
                                continue;
                            }
                            case 21: {
                                message.bitField0 |= 0x2;
                                message.ratio = input.c();
                                continue;
                            }
                            case 26: {
                                // The first item swaps the shared empty list from initFields for a
                                // new ArrayList, and later items append to it.
                                if ((n & 0x4) != 0x4) {
                                    message.items = new ArrayList();
                                    n |= 0x4;
                                }
                                message.items.add(input.a(Range.PARSER, extensionRegistry));
                                continue;
                            }
                            case 34: {
                                if ((n & 0x8) != 0x8) {
                                    message.records = new ArrayList();
                                    n |= 0x8;
                                }
                                message.records.add(input.a(TextRecord2.PARSER, extensionRegistry));
                                continue;
                            }
                            case 42: {
                                message.bitField0 |= 0x4;
                                // Stored exactly as input.i() returns it; getTitleBytes converts
                                // it only if it is a String.
                                message.title = input.i();
                                continue;
                            }
                            case 0: {
                                done = true;
                                continue;
                            }
                        }
                    } catch (me ex) {
                        throw ex.a(this);
                    } catch (IOException ex) {
                        throw new me(ex.getMessage()).a(this);
                    }
                }
            } finally {
                // Runs even when parsing throws, so a partly parsed message still ends up with
                // unmodifiable lists; lists never allocated stay as the empty lists.
                if ((n & 0x4) == 0x4) {
                    message.items = Collections.unmodifiableList(items);
                }
                if ((n & 0x8) == 0x8) {
                    message.records = Collections.unmodifiableList(records);
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final boolean hasCount() {
        return (bitField0 & 0x1) == 1;
    }

    public final int getCount() {
        return count;
    }

    public final boolean hasRatio() {
        return (bitField0 & 0x2) == 2;
    }

    public final float getRatio() {
        return ratio;
    }

    public final List getRecordsList() {
        return records;
    }

    public final int getRecordsCount() {
        return records.size();
    }

    public final boolean hasTitle() {
        return (bitField0 & 0x4) == 4;
    }

    private lV getTitleBytes() {
        // The converted form is written back into title, so a second call returns the same lV
        // without converting again.
        final Object title = this.title;
        if (title instanceof String) {
            final lV bytes = lV.a((String) title);
            this.title = bytes;
            return bytes;
        }
        return (lV) title;
    }

    private void initFields() {
        final RecordList message = this;
        message.count = 0;
        message.ratio = 0.0f;
        // These are shared immutable empty lists; parsing and merging replace them rather than
        // adding to them.
        message.items = Collections.emptyList();
        message.records = Collections.emptyList();
        message.title = "";
    }

    @Override
    public final boolean h() {
        final byte memoizedIsInitialized = this.memoizedIsInitialized;
        // The first call walks items and stops at the first Range whose h() is false; with three
        // items where the second fails, n stops at 1 and 0 is cached, while an empty items list
        // caches 1.
        if (memoizedIsInitialized == -1) {
            int n = 0;
            final RecordList message = this;
            while (true) {
                if (n >= message.items.size()) {
                    this.memoizedIsInitialized = 1;
                    return true;
                }
                if (!((Range) message.items.get(n)).h()) {
                    break;
                }
                ++n;
            }
            this.memoizedIsInitialized = 0;
            return false;
        }
        return memoizedIsInitialized == 1;
    }

    @Override
    public final void a(lY output) throws lZ {
        // Computing the size first also turns a String title into lV through getTitleBytes, so the
        // write below reuses that cached form.
        i();
        final RecordList message = this;
        if ((bitField0 & 0x1) == 0x1) {
            output.a(1, message.count);
        }
        if ((bitField0 & 0x2) == 0x2) {
            output.a(2, message.ratio);
        }
        int n = 0;
        while (true) {
            if (n >= message.items.size()) {
                break;
            }
            // Each element is written as its own field 3 entry, in list order; an empty list
            // writes nothing.
            output.a(3, (mj) message.items.get(n));
            ++n;
        }
        int n2 = 0;
        while (true) {
            if (n2 >= message.records.size()) {
                break;
            }
            output.a(4, (mj) message.records.get(n2));
            ++n2;
        }
        if ((bitField0 & 0x4) == 0x4) {
            output.a(5, message.getTitleBytes());
        }
    }

    @Override
    public final int i() {
        final int computeMessageSize = this.memoizedSerializedSize;
        if (computeMessageSize != -1) {
            return computeMessageSize;
        }
        // Starts at 0, so a message with no present fields and empty lists has size 0, which is
        // cached like any other size.
        int n = 0;
        final RecordList message = this;
        if ((bitField0 & 0x1) == 0x1) {
            n = 0 + lY.d(1, message.count);
        }
        if ((bitField0 & 0x2) == 0x2) {
            n += lY.b(2, message.ratio);
        }
        // Adds one entry per element, matching the loops in a(lY) so the cached size fits the
        // written output.
        for (int index = 0; index < message.items.size(); ++index) {
            n += lY.b(3, (mj) message.items.get(index));
        }
        for (int index = 0; index < message.records.size(); ++index) {
            n += lY.b(4, (mj) message.records.get(index));
        }
        if ((bitField0 & 0x4) == 0x4) {
            n += lY.b(5, message.getTitleBytes());
        }
        return this.memoizedSerializedSize = n;
    }

    @Override
    protected final Object writeReplace() {
        return super.writeReplace();
    }

    /**
     * Starts a builder from recordList; the builder shares its non-empty lists until it has to add
     * to them.
     */
    public static RecordListBuilder newBuilder(RecordList recordList) {
        return new RecordListBuilder().mergeFrom(recordList);
    }

    public final RecordListBuilder toBuilder() {
        return new RecordListBuilder().mergeFrom(this);
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
