/*
 * Holds one list entry made of text, link and an ItemType2 type. The private constructor reads
 * these from input and sets bit 1, 2 or 4 in bits for each field it sees. Text and link are kept
 * as either a String or an lV and converted lazily by their getters. h() reports the entry
 * complete only when both text and link were read. a(lY) and i() emit the present fields under
 * numbers 1 to 3, and i() caches its total.
 */
package unnamed;

import java.io.IOException;

public final class Item2 extends mb implements ml {

    public static mm PARSER = new ItemParser3();
    private static final Item2 DEFAULT_INSTANCE;
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;
    /**
     * Presence bits: 1 text, 2 link, 4 type.
     */
    private int bits;
    private Object text;
    private Object link;
    private ItemType2 type;

    Item2(lX input, ma registry) {
        this(input, registry, (byte) 0);
    }

    private Item2() {
        super((byte) 0);
    }

    static {
        DEFAULT_INSTANCE = new Item2();
        DEFAULT_INSTANCE.initFields();
    }

    /**
     * A zero tag ends the loop, and a repeated field keeps the last value read. A type number for
     * which ItemType2.forNumber returns null (anything but 0, 1 or 2) is dropped. In that case bit
     * 4 stays clear and type stays TEXT, or keeps the value read earlier.
     */
    private Item2(lX input, ma registry, byte b) {
        super((byte) 0);
        try {
            this.initFields();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        int tag = input.a();
                        switch (tag) {
                            case 0: {
                                done = true;
                                break;
                            }
                            case 10: {
                                this.bits |= 1;
                                this.text = input.i();
                                break;
                            }
                            case 18: {
                                this.bits |= 2;
                                this.link = input.i();
                                break;
                            }
                            case 24: {
                                ItemType2 itemType = ItemType2.forNumber(input.k());
                                if (itemType != null) {
                                    this.bits |= 4;
                                    this.type = itemType;
                                }
                                break;
                            }
                            default: {
                                // Unknown tags go to this.a(input, tag); a false result stops
                                // reading.
                                if (this.a(input, tag)) {
                                    break;
                                }
                                done = true;
                                break;
                            }
                        }
                    }
                    catch (me e) {
                        throw e.a(this);
                    }
                    catch (IOException ioException) {
                        throw new me(ioException.getMessage()).a(this);
                    }
                }
                catch (Throwable t) {
                    throw t;
                }
            }
        }
        catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public final boolean hasText() {
        return (this.bits & 1) == 1;
    }

    /**
     * Returns the stored String, or converts the lV with bs.d(). The String replaces the lV only
     * when bs.e() is true; otherwise every call converts again.
     */
    public final String getText() {
        Object ref = this.text;
        String s;
        if (ref instanceof String) {
            s = (String) ref;
        } else {
            lV bs = (lV) ref;
            s = bs.d();
            if (bs.e()) {
                this.text = s;
            }
        }
        return s;
    }

    /**
     * Works in the opposite direction to getText: a String is converted by lV.a and the lV is
     * stored back. getText and getTextBytes can therefore switch the field between the two forms.
     */
    private lV getTextBytes() {
        Object ref = this.text;
        lV b;
        if (ref instanceof String) {
            b = lV.a((String) ref);
            this.text = b;
        } else {
            b = (lV) ref;
        }
        return b;
    }

    /**
     * Same lazy String caching as getText, applied to link.
     */
    public final String getLink() {
        Object ref = this.link;
        String s;
        if (ref instanceof String) {
            s = (String) ref;
        } else {
            lV bs = (lV) ref;
            s = bs.d();
            if (bs.e()) {
                this.link = s;
            }
        }
        return s;
    }

    private lV getLinkBytes() {
        Object ref = this.link;
        lV b;
        if (ref instanceof String) {
            b = lV.a((String) ref);
            this.link = b;
        } else {
            b = (lV) ref;
        }
        return b;
    }

    /**
     * Defaults with bits left at 0, so none of them counts as present; type defaults to TEXT,
     * whose number is 0.
     */
    private void initFields() {
        this.text = "";
        this.link = "";
        this.type = ItemType2.TEXT;
    }

    @Override
    public final boolean h() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized != -1) {
            return isInitialized == 1;
        }
        if (!this.hasText()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        if (!((this.bits & 2) == 2)) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final void a(lY output) throws lZ {
        this.i();
        if ((this.bits & 1) == 1) {
            output.a(1, this.getTextBytes());
        }
        if ((this.bits & 2) == 2) {
            output.a(2, this.getLinkBytes());
        }
        if ((this.bits & 4) == 4) {
            output.c(3, this.type.getNumber());
        }
    }

    @Override
    public final int i() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((this.bits & 1) == 1) {
            size += lY.b(1, this.getTextBytes());
        }
        if ((this.bits & 2) == 2) {
            size += lY.b(2, this.getLinkBytes());
        }
        if ((this.bits & 4) == 4) {
            size += lY.f(3, this.type.getNumber());
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    protected final Object writeReplace() {
        return super.writeReplace();
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased cast lets thrown leave unchanged; nothing is ever returned.
        throw (T) thrown;
    }
}
