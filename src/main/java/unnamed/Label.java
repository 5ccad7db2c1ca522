/*
 * Carries one optional text value with a has-bit, parsed from and written to a tagged binary
 * stream as field 1. The stream constructor fills text and its bit, and LabelBuilder fills them
 * through the mc constructor and buildPartial. text holds either a String or an lV: getTextBytes
 * converts a String once and stores the lV back, and both writing and i() go through it. The
 * serialized size is cached on first use, so text must not change afterwards.
 */
package unnamed;

import java.io.IOException;

public final class Label extends mb implements ml {
    public static mm PARSER = new LabelParser();
    private static final Label DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new Label();
        // The default instance has empty text but a clear has-bit, so hasText is false on it.
        DEFAULT_INSTANCE.text = "";
    }

    int bitField;
    Object text;
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;

    Label(lX input, ma extensionRegistry) {
        this(input, extensionRegistry, (byte) 0);
    }

    Label(mc builder) {
        this(builder, (byte) 0);
    }

    private Label(mc builder, byte b) {
    }

    private Label() {
        super((byte) 0);
    }

    public static Label getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private Label(lX input, ma extensionRegistry, byte b) {
        super((byte) 0);
        try {
            // Set before reading, so a message without field 1 has empty text rather than null.
            this.text = "";
            boolean done = false;
            while (!done) {
                try {
                    try {
                        int tag = input.a();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            // Tag 10 is field 1 with the length-delimited wire type (1<<3|2). A
                            // repeated tag overwrites the earlier value.
                            case 10:
                                this.bitField |= 1;
                                this.text = input.i();
                                break;
                            default:
                                if (!a(input, tag)) {
                                    done = true;
                                    break;
                                }
                                break;
                        }
                    } catch (me e) {
                        // The partial Label goes with the exception so LabelBuilder can merge what
                        // was read before the failure.
                        throw e.a(this);
                    } catch (IOException e2) {
                        throw new me(e2.getMessage()).a(this);
                    }
                } catch (Throwable th) {
                    throw th;
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public final boolean hasText() {
        return (this.bitField & 1) == 1;
    }

    private lV getTextBytes() {
        Object ref = this.text;
        lV bytes;
        // Converting once and replacing text means later calls reuse the same lV, including the
        // write that follows i(). This changes a field of a message that otherwise does not
        // change.
        if (ref instanceof String) {
            bytes = lV.a((String) ref);
            this.text = bytes;
        } else {
            bytes = (lV) ref;
        }
        return bytes;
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
        // Filling the size cache first also converts text through getTextBytes before the write
        // itself runs.
        i();
        if ((this.bitField & 1) == 1) {
            output.a(1, getTextBytes());
        }
    }

    @Override
    public final int i() {
        // A message without text computes and caches a size of 0.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        int size2 = 0;
        if ((this.bitField & 1) == 1) {
            size2 = lY.b(1, getTextBytes()) + 0;
        }
        this.memoizedSerializedSize = size2;
        return size2;
    }

    @Override
    protected final Object writeReplace() {
        return super.writeReplace();
    }

    public static LabelBuilder newBuilder() {
        return new LabelBuilder();
    }

    public static LabelBuilder newBuilder(Label prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    public final LabelBuilder toBuilder() {
        return newBuilder().mergeFrom(this);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
