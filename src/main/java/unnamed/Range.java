/*
 * Holds a pair of ints, start and end, read from a tagged field stream, with presence bits 0x1 and
 * 0x2 in bitField0. The parsing constructor fills them, h() passes only when both are present, i()
 * caches the encoded size, and a(...) writes each present value after calling i(). Nothing here
 * compares start with end, so any order and any negative value are accepted.
 */
package unnamed;

import java.io.IOException;

public final class Range extends mb implements ml {
    public static mm PARSER = new RangeParser();
    private static final Range DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new Range();
        Range.DEFAULT_INSTANCE.initFields();
    }

    private byte memoizedIsInitialized;
    private int memoizedSerializedSize;
    private int bitField0;
    /**
     * Both values default to 0; a parsed 0 differs from an absent one only through bitField0.
     */
    private int start;
    private int end;

    Range(final lX input, final ma registry) throws me {
        this(input, registry, (byte) 0);
    }

    private Range() {
        super((byte) 0);
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
    }

    private Range(final lX input, final ma extensionRegistry, final byte b) throws me {
        super((byte) 0);
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.initFields();
        try {
            boolean done = false;
            while (!done) {
                // each tag is (field number << 3) | wire type
                final int tag = input.a();
                // Tag 8 is field 1 and tag 16 is field 2, both with wire type 0 (1 << 3 | 0 and 2
                // << 3 | 0); later values overwrite earlier ones.
                switch (tag) {
                    case 0:
                        done = true;
                        continue;
                    case 8:
                        this.bitField0 |= 0x1;
                        this.start = input.f();
                        continue;
                    case 16:
                        this.bitField0 |= 0x2;
                        this.end = input.f();
                        continue;
                    default:
                        if (!this.a(input, tag)) {
                            done = true;
                            continue;
                        }
                        continue;
                }
            }
        } catch (me e) {
            throw e.a(this);
        } catch (IOException e) {
            throw new me(e.getMessage()).a(this);
        }
    }

    private void initFields() {
        this.start = 0;
        this.end = 0;
    }

    @Override
    public final boolean h() {
        final byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }
        if ((this.bitField0 & 0x1) != 0x1) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        if ((this.bitField0 & 0x2) != 0x2) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final void a(final lY codedOutputStream) throws lZ {
        this.i();
        if ((this.bitField0 & 0x1) == 0x1) {
            codedOutputStream.a(1, this.start);
        }
        if ((this.bitField0 & 0x2) == 0x2) {
            codedOutputStream.a(2, this.end);
        }
    }

    @Override
    public final int i() {
        final int memoizedSerializedSize = this.memoizedSerializedSize;
        if (memoizedSerializedSize != -1) {
            return memoizedSerializedSize;
        }
        int serializedSize = 0;
        if ((this.bitField0 & 0x1) == 0x1) {
            serializedSize += lY.d(1, this.start);
        }
        if ((this.bitField0 & 0x2) == 0x2) {
            serializedSize += lY.d(2, this.end);
        }
        return this.memoizedSerializedSize = serializedSize;
    }

    @Override
    protected final Object writeReplace() {
        return super.writeReplace();
    }
}
