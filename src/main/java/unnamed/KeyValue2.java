/*
 * Holds an optional key and value string pair, decoded from tagged input in the streaming
 * constructor and written and sized through a(lY) and i(). Each field is an Object that starts as
 * a String from initFields or setters, or as whatever input.i() returns, and the private byte
 * getters swap a String for its lV form on first use so later writes and size checks reuse it.
 * Bits 1 and 2 of bitField0_ decide what is written. h() is always true here, so
 * KeyValueBuilder.build never rejects a message.
 */
package unnamed;

import java.io.IOException;

public final class KeyValue2 extends mb implements ml {
    private static final KeyValue2 DEFAULT_INSTANCE = new KeyValue2();
    public static mm PARSER = new KeyValueParser2();
    int bitField0_;
    /**
     * Either a String or an lV; KeyValueBuilder copies whichever form is held, and getKeyBytes
     * converts lazily.
     */
    Object key;
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;
    Object value;

    static {
        // Until this runs, the default instance's key and value are null, since the private
        // constructor does not call initFields.
        DEFAULT_INSTANCE.initFields();
    }

    // Reads tagged fields until the input or the enclosing group ends.
    KeyValue2(lX input, ma extensionRegistry) throws me {
        super((byte) 0);
        boolean done = false;
        initFields();
        while (!done) {
            try {
                int tag = input.a();
                if (tag != 0) {
                    // 10 is field 1 and 18 is field 2, both with wire type 2 (number times eight
                    // plus 2), matching the numbers a(lY) writes.
                    if (tag == 10) {
                        this.bitField0_ |= 1;
                        this.key = input.i();
                    } else if (tag != 18) {
                        // Any other nonzero tag goes to the inherited a(input, tag); false ends
                        // the loop.
                        if (!a(input, tag)) {
                            done = true;
                        }
                    } else {
                        this.bitField0_ |= 2;
                        this.value = input.i();
                    }
                } else {
                    done = true;
                }
            } catch (me e) {
                throw e.a(this);
            } catch (IOException e2) {
                throw new me(e2.getMessage()).a(this);
            }
        }
    }

    KeyValue2(mc builder) {
    }

    private KeyValue2() {
        super((byte) 0);
    }

    public static KeyValue2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static KeyValueBuilder newBuilder(KeyValue2 prototype) {
        return new KeyValueBuilder().mergeFrom(prototype);
    }

    public final boolean hasKey() {
        return (this.bitField0_ & 1) == 1;
    }

    public final boolean hasValue() {
        return (this.bitField0_ & 2) == 2;
    }

    private void initFields() {
        this.key = "";
        this.value = "";
    }

    @Override
    public final boolean h() {
        byte isInitialized = this.memoizedIsInitialized;
        // No field is required, so the first call just caches 1 and every call returns true.
        if (isInitialized != (byte) -1) {
            return isInitialized == (byte) 1;
        } else {
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }
    }

    @Override
    public final void a(lY output) throws lZ {
        // Fills the size cache first; afterwards any set key or value is held as an lV.
        i();
        if ((this.bitField0_ & 1) == 1) {
            output.a(1, getKeyBytes());
        }
        if ((this.bitField0_ & 2) == 2) {
            output.a(2, getValueBytes());
        }
    }

    @Override
    public final int i() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((this.bitField0_ & 1) == 1) {
            // Only set fields count, so a message with neither bit set has size 0.
            size = 0 + lY.b(1, getKeyBytes());
        }
        if ((this.bitField0_ & 2) == 2) {
            size += lY.b(2, getValueBytes());
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    protected final Object writeReplace() {
        return super.writeReplace();
    }

    public final KeyValueBuilder toBuilder() {
        // Carries over only fields whose bits are set, in whatever form they are currently held.
        return new KeyValueBuilder().mergeFrom(this);
    }

    public static KeyValueBuilder newBuilder() {
        return new KeyValueBuilder();
    }

    // Replaces the stored string with its encoded bytes and returns them.
    private lV getKeyBytes() {
        Object ref = this.key;
        // Anything that is not a String is cast to lV and returned without conversion.
        if (!(ref instanceof String)) {
            return (lV) ref;
        }
        lV b = lV.a((String) ref);
        this.key = b;
        return b;
    }

    private lV getValueBytes() {
        // Same lazy conversion as getKeyBytes, applied to value.
        Object ref = this.value;
        if (!(ref instanceof String)) {
            return (lV) ref;
        }
        lV b = lV.a((String) ref);
        this.value = b;
        return b;
    }
}
