/*
 * Holds an optional start time and end time as longs, each with its own has-bit, and converts them
 * to and from a tagged binary stream as fields 1 and 2. The stream constructor sets a value and
 * its bit for each matching tag. TimeRangeBuilder fills the same fields through the mc constructor
 * and buildPartial. Writing and i() include only fields whose bit is set, and i() caches its
 * total. Unset times read as 0, and the has methods tell an explicit 0 apart from an absent field.
 */
package unnamed;

import java.io.IOException;

public final class TimeRange extends mb implements ml {
    public static mm PARSER = new TimeRangeParser();
    private static final TimeRange DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new TimeRange();
        // Both times are 0 and bitField is 0 on the default instance.
        DEFAULT_INSTANCE.resetFields();
    }

    int bitField;
    long endTime;
    long startTime;
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;

    TimeRange(lX input, ma extensionRegistry) {
        this(input, extensionRegistry, (byte) 0);
    }

    TimeRange(mc builder) {
        this(builder, (byte) 0);
    }

    private TimeRange(mc builder, byte b) {
    }

    private TimeRange() {
        super((byte) 0);
    }

    public static TimeRange getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private TimeRange(lX input, ma extensionRegistry, byte b) {
        super((byte) 0);
        try {
            boolean done = false;
            // Zeroes both times so an absent field reads as 0.
            resetFields();
            while (!done) {
                try {
                    try {
                        int tag = input.a();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            // Tag 8 is field 1 as a varint. The bit is set even when the value
                            // read is 0, so hasStartTime is true for an explicit 0.
                            case 8:
                                this.bitField |= 1;
                                this.startTime = input.e();
                                break;
                            // Tag 16 is field 2. A second occurrence of either tag overwrites the
                            // earlier value.
                            case 16:
                                this.bitField |= 2;
                                this.endTime = input.e();
                                break;
                            default:
                                if (!a(input, tag)) {
                                    done = true;
                                    break;
                                }
                                break;
                        }
                    } catch (me e) {
                        // The partial TimeRange goes with the exception so TimeRangeBuilder can
                        // merge what was read before the failure.
                        throw e.a(this);
                    } catch (IOException e) {
                        throw new me(e.getMessage()).a(this);
                    }
                } catch (Throwable th) {
                    throw th;
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public final boolean hasStartTime() {
        return (this.bitField & 1) == 1;
    }

    public final long getStartTime() {
        return this.startTime;
    }

    public final boolean hasEndTime() {
        return (this.bitField & 2) == 2;
    }

    public final long getEndTime() {
        return this.endTime;
    }

    private void resetFields() {
        this.startTime = 0;
        this.endTime = 0;
    }

    @Override
    public final boolean h() {
        // The value -1 means unchecked. There are no required fields, so the first call stores 1
        // and the result is always true.
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }
        this.memoizedIsInitialized = (byte) 1;
        return true;
    }

    @Override
    public final void a(lY output) throws lZ {
        // Computes and caches the size before either time is written.
        i();
        if ((this.bitField & 1) == 1) {
            output.b(1, this.startTime);
        }
        if ((this.bitField & 2) == 2) {
            output.b(2, this.endTime);
        }
    }

    @Override
    public final int i() {
        int size = this.memoizedSerializedSize;
        // The cached size stays valid only while both times and their bits stay unchanged.
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((this.bitField & 1) == 1) {
            size = lY.e(1, this.startTime) + 0;
        }
        if ((this.bitField & 2) == 2) {
            size += lY.e(2, this.endTime);
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    protected final Object writeReplace() {
        return super.writeReplace();
    }

    /**
     * No newBuilder exists here, so the builder is made directly, and only the times whose bit is
     * set are copied.
     */
    public final TimeRangeBuilder toBuilder() {
        return new TimeRangeBuilder().mergeFrom(this);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
