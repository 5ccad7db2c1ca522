/*
 * Holds a score, a label, two longs (timestamp and count), two TimeRange values (primary and
 * secondary) and two sub-messages (detail and extra). Each is optional and has a presence bit in
 * bitField0. The parsing constructor fills them from tags and merges a repeated sub-message tag
 * into the earlier value. a(lY) writes the present fields under numbers 1 to 8, and i() computes
 * the size once. The label is held as either a String or an lV and is converted to lV when it is
 * written.
 */
package unnamed;

import java.io.IOException;

public final class RecordMessage extends mb implements ml {
    public static mm PARSER = new RecordMessageParser();
    private static final RecordMessage DEFAULT_INSTANCE = new RecordMessage();
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;
    /**
     * The bits do not follow the field numbers: 0x01 score (1), 0x02 label (2), 0x04 timestamp
     * (5), 0x08 count (6), 0x10 primary (7), 0x20 secondary (8), 0x40 detail (3) and 0x80 extra
     * (4).
     */
    private int bitField0;
    private float score;
    /**
     * Holds the empty String from initFields, whatever input.i() returned, or the lV stored by
     * getLabelBytes.
     */
    private Object label;
    private ListingMessage detail;
    private Release extra;
    private long timestamp;
    private long count;
    private TimeRange primary;
    private TimeRange secondary;

    static {
        DEFAULT_INSTANCE.initFields();
    }

    private RecordMessage() {
        super((byte) 0);
    }

    /**
     * Starts from the initFields defaults and reads tags until input.a() yields 0 or the inherited
     * a(input, tag) returns false. Tag 13 is score, 18 label, 26 detail, 34 extra, 40 timestamp,
     * 48 count, 58 primary and 66 secondary.
     */
    RecordMessage(
            lX input,
            ma extensionRegistry) {
        super((byte) 0);
        try {
            boolean done = false;
            initFields();
            while (!done) {
                try {
                    // lets the compiler accept the checked catch clauses below
                    if (false) {
                        throw (me) null;
                    }
                    int tag = input.a();
                    switch (tag) {
                        case 0: {
                            done = true;
                            break;
                        }
                        default: {
                            if (!a(input, tag)) {
                                done = true;
                            }
                            break;
                        }
                        case 13: {
                            bitField0 |= 0x00000001;
                            score = input.c();
                            break;
                        }
                        case 18: {
                            bitField0 |= 0x00000002;
                            label = input.i();
                            break;
                        }
                        case 26: {
                            // A sub-message tag seen twice merges the later value over the earlier
                            // one through the type's builder; scalar tags such as 13 simply
                            // overwrite.
                            ListingBuilder subBuilder = null;
                            // detail's presence bit is 0x40, not 0x04, which belongs to timestamp.
                            if ((bitField0 & 0x00000040)
                                    == 0x00000040) {
                                subBuilder = detail.toBuilder();
                            }
                            detail = (ListingMessage) input.a(
                                    ListingMessage.parser,
                                    extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(detail);
                                detail = subBuilder.build();
                            }
                            bitField0 |= 0x00000040;
                            break;
                        }
                        case 34: {
                            ReleaseBuilder subBuilder = null;
                            if ((bitField0 & 0x00000080)
                                    == 0x00000080) {
                                subBuilder = extra.toBuilder();
                            }
                            extra = (Release) input.a(Release.PARSER,
                                    extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(extra);
                                extra = subBuilder.buildPartial();
                            }
                            bitField0 |= 0x00000080;
                            break;
                        }
                        case 40: {
                            bitField0 |= 0x00000004;
                            timestamp = input.e();
                            break;
                        }
                        case 48: {
                            bitField0 |= 0x00000008;
                            count = input.d();
                            break;
                        }
                        case 58: {
                            TimeRangeBuilder subBuilder = null;
                            if ((bitField0 & 0x00000010)
                                    == 0x00000010) {
                                subBuilder = primary.toBuilder();
                            }
                            primary = (TimeRange) input.a(TimeRange.PARSER,
                                    extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(primary);
                                primary = subBuilder.build();
                            }
                            bitField0 |= 0x00000010;
                            break;
                        }
                        case 66: {
                            TimeRangeBuilder subBuilder = null;
                            if ((bitField0 & 0x00000020)
                                    == 0x00000020) {
                                subBuilder = secondary.toBuilder();
                            }
                            secondary = (TimeRange) input.a(TimeRange.PARSER,
                                    extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(secondary);
                                secondary = subBuilder.build();
                            }
                            bitField0 |= 0x00000020;
                            break;
                        }
                    }
                } catch (me e) {
                    throw e.a(this);
                } catch (IOException e) {
                    throw new me(
                            e.getMessage()).a(this);
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Converts a String label with lV.a once and stores the result, so later calls skip the
     * conversion; a label already in lV form is returned as is. Both a(lY) and i() call this, so
     * after either runs the label is held as an lV.
     */
    private lV getLabelBytes() {
        Object ref = label;
        lV b;
        if (ref instanceof String) {
            b = lV.a((String) ref);
            label = b;
        } else {
            b = (lV) ref;
        }
        return b;
    }

    public final ListingMessage getDetail() {
        return detail;
    }

    /**
     * Sets defaults for every field but leaves bitField0 alone, so no field reads as present. It
     * is called for the default instance and at the start of parsing.
     */
    private void initFields() {
        score = 0F;
        label = "";
        timestamp = 0L;
        count = 0L;
        primary = TimeRange.getDefaultInstance();
        secondary = TimeRange.getDefaultInstance();
        detail = ListingMessage.getDefaultInstance();
        extra = Release.getDefaultInstance();
    }

    @Override
    public final boolean h() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final void a(lY output)
            throws lZ {
        // Fields are written in field-number order, which differs from the bit order: detail
        // (0x40) and extra (0x80) come third and fourth.
        i();
        if ((bitField0 & 0x00000001) == 0x00000001) {
            output.a(1, score);
        }
        if ((bitField0 & 0x00000002) == 0x00000002) {
            output.a(2, getLabelBytes());
        }
        if ((bitField0 & 0x00000040) == 0x00000040) {
            output.a(3, detail);
        }
        if ((bitField0 & 0x00000080) == 0x00000080) {
            output.a(4, extra);
        }
        // timestamp is written with output.b and sized with lY.e, while count uses output.a and
        // lY.d, matching their reads through input.e() and input.d(). i() mirrors a(lY) field for
        // field, so change each pair together.
        if ((bitField0 & 0x00000004) == 0x00000004) {
            output.b(5, timestamp);
        }
        if ((bitField0 & 0x00000008) == 0x00000008) {
            output.a(6, count);
        }
        if ((bitField0 & 0x00000010) == 0x00000010) {
            output.a(7, primary);
        }
        if ((bitField0 & 0x00000020) == 0x00000020) {
            output.a(8, secondary);
        }
    }

    @Override
    public final int i() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if ((bitField0 & 0x00000001) == 0x00000001) {
            size += lY.b(1, score);
        }
        if ((bitField0 & 0x00000002) == 0x00000002) {
            size += lY.b(2, getLabelBytes());
        }
        if ((bitField0 & 0x00000040) == 0x00000040) {
            size += lY.b(3, detail);
        }
        if ((bitField0 & 0x00000080) == 0x00000080) {
            size += lY.b(4, extra);
        }
        if ((bitField0 & 0x00000004) == 0x00000004) {
            size += lY.e(5, timestamp);
        }
        if ((bitField0 & 0x00000008) == 0x00000008) {
            size += lY.d(6, count);
        }
        if ((bitField0 & 0x00000010) == 0x00000010) {
            size += lY.b(7, primary);
        }
        if ((bitField0 & 0x00000020) == 0x00000020) {
            size += lY.b(8, secondary);
        }
        memoizedSerializedSize = size;
        return size;
    }

    @Override
    protected final Object writeReplace() {
        return super.writeReplace();
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
