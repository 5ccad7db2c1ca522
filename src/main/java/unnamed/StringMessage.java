/*
 * Holds one optional text value, read from tag 10 and written under number 1 only when present.
 * The value field holds either a String or an lV, and each accessor converts it to the form it
 * needs: getValue to String and getValueBytes to lV. Writing goes through getValueBytes, so a
 * written message keeps its value in lV form.
 */
package unnamed;

import java.io.IOException;

public final class StringMessage extends mb implements ml {
    public static mm PARSER = new StringMessageParser();
    private static final StringMessage DEFAULT_INSTANCE = new StringMessage();
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;
    /**
     * String or lV; it starts as the empty String in both the default instance and parsed
     * messages.
     */
    private Object value;
    /**
     * 0x01 is set only when tag 10 was read, so the empty default is never written.
     */
    private int bitField0;

    static {
        DEFAULT_INSTANCE.value = "";
    }

    private StringMessage() {
        super((byte) 0);
    }

    StringMessage(
            lX input,
            ma extensionRegistry) {
        super((byte) 0);
        try {
            value = "";
            boolean done = false;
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
                        case 10: {
                            bitField0 |= 0x00000001;
                            value = input.i();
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
     * An lV is converted with bs.d(), and the String is stored back only when bs.e() is true;
     * otherwise the lV stays and each call converts it again.
     */
    public final String getValue() {
        Object ref = value;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            lV bs =
                    (lV) ref;
            String s = bs.d();
            if (bs.e()) {
                value = s;
            }
            return s;
        }
    }

    /**
     * Stores the lV made by lV.a in place of the String, so repeated writes or size calls convert
     * only once.
     */
    private lV getValueBytes() {
        Object ref = value;
        lV b;
        if (ref instanceof String) {
            b = lV.a((String) ref);
            value = b;
        } else {
            b = (lV) ref;
        }
        return b;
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
        // Caches the size first, then writes the value under number 1 only when bit 0x01 is set.
        i();
        if ((bitField0 & 0x00000001) == 0x00000001) {
            output.a(1, getValueBytes());
        }
    }

    @Override
    public final int i() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if ((bitField0 & 0x00000001) == 0x00000001) {
            size += lY.b(1, getValueBytes());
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
