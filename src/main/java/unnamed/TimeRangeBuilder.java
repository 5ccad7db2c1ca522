/*
 * Collects start and end times with their has-bits and copies them into a new TimeRange through
 * buildPartial; build adds the h() check. mergeFrom takes only the times the source has set.
 * parsePartialFrom parses through TimeRange.PARSER and merges either the parsed message or the
 * partial one carried by a failure. Clones are a built snapshot merged into a fresh builder.
 */
package unnamed;

public final class TimeRangeBuilder extends mc implements ml {
    private int bitField;
    private long endTime;
    private long startTime;

    @Override
    public final lT a(lX input, ma extensionRegistry) {
        return parsePartialFrom(input, extensionRegistry);
    }

    @Override
    public final mc c() {
        return cloneBuilder();
    }

    @Override
    public final Object clone() {
        return cloneBuilder();
    }

    @Override
    public final mc d() {
        super.d();
        this.startTime = 0;
        // -2 clears bit 0 and -3 clears bit 1; starting from bitField 3, the two masks give 2 and
        // then 0.
        this.bitField &= -2;
        this.endTime = 0;
        this.bitField &= -3;
        return this;
    }

    @Override
    public final lT e() {
        return cloneBuilder();
    }

    @Override
    public final mj f() {
        return buildPartial();
    }

    TimeRangeBuilder() {
    }

    private TimeRangeBuilder cloneBuilder() {
        // Unset times stay 0 in the copy because mergeFrom skips them.
        return new TimeRangeBuilder().mergeFrom(buildPartial());
    }

    public final TimeRange build() {
        TimeRange result = buildPartial();
        if (!result.h()) {
            throw a(result);
        }
        return result;
    }

    public final TimeRange buildPartial() {
        int to_bitField = 0;
        TimeRange result = new TimeRange(this);
        int from_bitField = this.bitField;
        // Values are copied whether or not their bits are set, and only the bits decide what the
        // TimeRange reports and writes. For example, with only endTime set, a from_bitField of 2
        // gives a to_bitField of 2.
        if ((from_bitField & 1) == 1) {
            to_bitField = 1;
        }
        result.startTime = this.startTime;
        if ((from_bitField & 2) == 2) {
            to_bitField |= 2;
        }
        result.endTime = this.endTime;
        result.bitField = to_bitField;
        return result;
    }

    public final TimeRangeBuilder mergeFrom(TimeRange other) {
        // The default instance is skipped, and each time is taken only when its bit is set in the
        // source, so an unset time never overwrites a value already here.
        if (other != TimeRange.getDefaultInstance()) {
            if (other.hasStartTime()) {
                long value = other.getStartTime();
                this.bitField |= 1;
                this.startTime = value;
            }
            if (other.hasEndTime()) {
                long value2 = other.getEndTime();
                this.bitField |= 2;
                this.endTime = value2;
            }
        }
        return this;
    }

    @Override
    public final boolean h() {
        return true;
    }

    private TimeRangeBuilder parsePartialFrom(lX input, ma extensionRegistry) {
        try {
            TimeRange partial = null;
            TimeRange parsed;
            try {
                try {
                    parsed = (TimeRange) TimeRange.PARSER.a(input, extensionRegistry);
                } catch (me e) {
                    // Keeps the TimeRange attached to the failure so the catch below can merge its
                    // fields before the exception is rethrown.
                    partial = (TimeRange) e.a();
                    throw e;
                }
            } catch (Throwable th) {
                // Keep whatever was parsed before the failure.
                if (partial != null) {
                    mergeFrom(partial);
                }
                throw th;
            }
            // Merging only after a successful parse keeps the builder unchanged when the parser
            // throws something other than me.
            if (parsed != null) {
                mergeFrom(parsed);
            }
            return this;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
