/*
 * Holds a record with eight optional fields: five text fields, an lV icon, a float scale and a
 * boolean visible. The private constructor reads them from input and marks each one read in bits,
 * from 1 for name through 128 for visible. a(lY) and i() emit only the marked fields, numbered 1
 * to 8 in declaration order, and i() caches its total. Text fields stay as a String or an lV and
 * are converted lazily by their getters. h() accepts the record only when name and url were both
 * read.
 */
package unnamed;

import java.io.IOException;

public final class Metadata extends mb implements ml {

    public static mm PARSER = new MetadataParser();
    private static final Metadata DEFAULT_INSTANCE;
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;
    /**
     * Bits: 1 name, 2 url, 4 icon, 8 label, 16 subtitle, 32 color, 64 scale, 128 visible. Example:
     * bits 67 (1+2+64) passes h(), and a(lY) writes name, url and scale.
     */
    private int bits;
    private Object name;
    private Object url;
    /**
     * Kept only as an lV, with no String form; initFields sets it to lV.a.
     */
    private lV icon;
    private Object label;
    private Object subtitle;
    private Object color;
    private float scale;
    private boolean visible;

    Metadata(lX input, ma registry) {
        this(input, registry, (byte) 0);
    }

    private Metadata() {
        super((byte) 0);
    }

    static {
        DEFAULT_INSTANCE = new Metadata();
        DEFAULT_INSTANCE.initFields();
    }

    /**
     * Loops until a zero tag, or until this.a(input, tag) returns false. Each known tag sets its
     * bit before the value is stored, and a repeated field keeps the last value read.
     */
    private Metadata(lX input, ma registry, byte b) {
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
                                this.name = input.i();
                                break;
                            }
                            case 18: {
                                this.bits |= 2;
                                this.url = input.i();
                                break;
                            }
                            case 26: {
                                this.bits |= 4;
                                // Stored directly into the lV field; no lazy conversion applies to
                                // icon.
                                this.icon = input.i();
                                break;
                            }
                            case 34: {
                                this.bits |= 8;
                                this.label = input.i();
                                break;
                            }
                            case 42: {
                                this.bits |= 16;
                                this.subtitle = input.i();
                                break;
                            }
                            case 50: {
                                this.bits |= 32;
                                this.color = input.i();
                                break;
                            }
                            case 61: {
                                this.bits |= 64;
                                // Unlike the text fields, scale is read through input.c() and
                                // visible through input.h().
                                this.scale = input.c();
                                break;
                            }
                            case 64: {
                                this.bits |= 128;
                                this.visible = input.h();
                                break;
                            }
                            default: {
                                if (this.a(input, tag)) {
                                    break;
                                }
                                done = true;
                                break;
                            }
                        }
                    } catch (me e) {
                        throw e.a(this);
                    } catch (IOException ioException) {
                        throw new me(ioException.getMessage()).a(this);
                    }
                } catch (Throwable t) {
                    throw t;
                }
            }
        }
        catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Returns the String form of name. An lV is converted with bs.d(), and the String is stored
     * back only when bs.e() is true.
     */
    public final String getName() {
        Object ref = this.name;
        String s;
        if (ref instanceof String) {
            s = (String) ref;
        } else {
            lV bs = (lV) ref;
            s = bs.d();
            if (bs.e()) {
                this.name = s;
            }
        }
        return s;
    }

    /**
     * Turns a String name into an lV through lV.a and keeps the lV, so later write and size passes
     * reuse it.
     */
    private lV getNameBytes() {
        Object ref = this.name;
        lV b;
        if (ref instanceof String) {
            b = lV.a((String) ref);
            this.name = b;
        } else {
            b = (lV) ref;
        }
        return b;
    }

    public final boolean hasUrl() {
        return (this.bits & 2) == 2;
    }

    /**
     * Same lazy caching as getName, applied to url.
     */
    public final String getUrl() {
        Object ref = this.url;
        String s;
        if (ref instanceof String) {
            s = (String) ref;
        } else {
            lV bs = (lV) ref;
            s = bs.d();
            if (bs.e()) {
                this.url = s;
            }
        }
        return s;
    }

    private lV getUrlBytes() {
        Object ref = this.url;
        lV b;
        if (ref instanceof String) {
            b = lV.a((String) ref);
            this.url = b;
        } else {
            b = (lV) ref;
        }
        return b;
    }

    public final boolean hasIcon() {
        return (this.bits & 4) == 4;
    }

    /**
     * Returns the stored lV, which is the initFields default when icon was absent.
     */
    public final lV getIcon() {
        return this.icon;
    }

    /**
     * Same String-to-lV caching as getNameBytes, for label.
     */
    private lV getLabelBytes() {
        Object ref = this.label;
        lV b;
        if (ref instanceof String) {
            b = lV.a((String) ref);
            this.label = b;
        } else {
            b = (lV) ref;
        }
        return b;
    }

    /**
     * Same lazy String caching as getName, for subtitle.
     */
    public final String getSubtitle() {
        Object ref = this.subtitle;
        String s;
        if (ref instanceof String) {
            s = (String) ref;
        } else {
            lV bs = (lV) ref;
            s = bs.d();
            if (bs.e()) {
                this.subtitle = s;
            }
        }
        return s;
    }

    private lV getSubtitleBytes() {
        Object ref = this.subtitle;
        lV b;
        if (ref instanceof String) {
            b = lV.a((String) ref);
            this.subtitle = b;
        } else {
            b = (lV) ref;
        }
        return b;
    }

    /**
     * Same lazy String caching as getName, for color.
     */
    public final String getColor() {
        Object ref = this.color;
        String s;
        if (ref instanceof String) {
            s = (String) ref;
        } else {
            lV bs = (lV) ref;
            s = bs.d();
            if (bs.e()) {
                this.color = s;
            }
        }
        return s;
    }

    private lV getColorBytes() {
        Object ref = this.color;
        lV b;
        if (ref instanceof String) {
            b = lV.a((String) ref);
            this.color = b;
        } else {
            b = (lV) ref;
        }
        return b;
    }

    /**
     * Only bit 64 tells a scale of 0.0 that was read apart from the 0.0 default.
     */
    public final boolean hasScale() {
        return (this.bits & 64) == 64;
    }

    public final float getScale() {
        return this.scale;
    }

    /**
     * Defaults with bits left at 0, so a scale of 0.0 or visible false matches an absent value,
     * and only bits tells them apart.
     */
    private void initFields() {
        this.name = "";
        this.url = "";
        this.icon = lV.a;
        this.label = "";
        this.subtitle = "";
        this.color = "";
        this.scale = 0.0F;
        this.visible = false;
    }

    @Override
    public final boolean h() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized != -1) {
            return isInitialized == 1;
        } else if ((this.bits & 1) != 1) {
            this.memoizedIsInitialized = 0;
            return false;
        } else if ((this.bits & 2) != 2) {
            this.memoizedIsInitialized = 0;
            return false;
        } else {
            this.memoizedIsInitialized = 1;
            return true;
        }
    }

    @Override
    public final void a(lY output) throws lZ {
        this.i();
        if ((this.bits & 1) == 1) {
            output.a(1, this.getNameBytes());
        }

        if ((this.bits & 2) == 2) {
            output.a(2, this.getUrlBytes());
        }

        if ((this.bits & 4) == 4) {
            output.a(3, this.icon);
        }

        if ((this.bits & 8) == 8) {
            output.a(4, this.getLabelBytes());
        }

        if ((this.bits & 16) == 16) {
            output.a(5, this.getSubtitleBytes());
        }

        if ((this.bits & 32) == 32) {
            output.a(6, this.getColorBytes());
        }

        if ((this.bits & 64) == 64) {
            output.a(7, this.scale);
        }

        if ((this.bits & 128) == 128) {
            output.a(8, this.visible);
        }

    }

    @Override
    public final int i() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        } else {
            size = 0;
            if ((this.bits & 1) == 1) {
                size += lY.b(1, this.getNameBytes());
            }

            if ((this.bits & 2) == 2) {
                size += lY.b(2, this.getUrlBytes());
            }

            if ((this.bits & 4) == 4) {
                size += lY.b(3, this.icon);
            }

            if ((this.bits & 8) == 8) {
                size += lY.b(4, this.getLabelBytes());
            }

            if ((this.bits & 16) == 16) {
                size += lY.b(5, this.getSubtitleBytes());
            }

            if ((this.bits & 32) == 32) {
                size += lY.b(6, this.getColorBytes());
            }

            if ((this.bits & 64) == 64) {
                size += lY.b(7, this.scale);
            }

            if ((this.bits & 128) == 128) {
                size += lY.b(8, this.visible);
            }

            this.memoizedSerializedSize = size;
            return size;
        }
    }

    @Override
    protected final Object writeReplace() {
        return super.writeReplace();
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased cast lets thrown propagate unchanged; the method never returns.
        throw (T) thrown;
    }
}
