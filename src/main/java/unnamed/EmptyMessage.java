/*
 * A message with no fields of its own: parsing passes every nonzero tag to the inherited a(input,
 * tag) and stops at 0 or when that returns false. Serialization writes nothing and reports a size
 * of 0.
 */
package unnamed;

import java.io.IOException;

public final class EmptyMessage extends mb implements ml {
    public static mm PARSER = new EmptyMessageParser();
    /**
     * Shared instance returned by getDefaultInstance; it needs no field setup.
     */
    private static final EmptyMessage DEFAULT_INSTANCE = new EmptyMessage();
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;

    private EmptyMessage() {
        super((byte) 0);
    }

    public static EmptyMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    EmptyMessage(
            lX input,
            ma extensionRegistry) {
        super((byte) 0);
        try {
            boolean done = false;
            while (!done) {
                try {
                    // lets the compiler accept the checked catch clauses below
                    if (false) {
                        throw (me) null;
                    }
                    int tag = input.a();
                    // No field is declared here, so every tag other than 0 goes to the default
                    // branch.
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
                    }
                } catch (me e) {
                    throw e.a(this);
                } catch (IOException e) {
                    throw new me(
                            e.getMessage()).a(this);
                }
            }
        } catch (Throwable thrown) {
            // Lets the checked me escape a constructor that declares no exceptions.
            throw sneakyThrow(thrown);
        }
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
    public final void a(lY output) {
        i();
    }

    @Override
    public final int i() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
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
