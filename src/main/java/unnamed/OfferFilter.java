/*
 * Holds an immutable filter message with a name, a list of AudioSource codes, a boolean flag and
 * category, merchant and language strings, and reads and writes it in protocol buffer wire form.
 * The parsing constructor, reached through PARSER, marks each field it reads in bitField0 and
 * freezes the codes list at the end; OfferFilterBuilder fills the same fields through
 * buildPartial. String fields hold a String or an lV and are converted to lV the first time they
 * are serialized. The serialized size and the initialization check are computed once and memoized.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class OfferFilter extends mb implements ml {
    public static mm PARSER = new OfferFilterParser();
    private static final OfferFilter DEFAULT_INSTANCE = new OfferFilter();

    /**
     * -1 means not yet checked; h() sets it to 1.
     */
    private byte memoizedIsInitialized;
    /**
     * -1 until i() computes and stores the size.
     */
    private int memoizedSerializedSize;
    /**
     * Presence bits: 1 name, 2 flag, 4 category, 8 merchant, 16 language; codes have no bit and
     * are judged by emptiness.
     */
    int bitField0;
    /**
     * A String until serialized, then the lV produced by lV.a; category, merchant and language
     * follow the same rule.
     */
    Object name;
    /**
     * Left unmodifiable by both parsing and buildPartial; an empty list by default.
     */
    List codes;
    boolean flag;
    Object category;
    Object merchant;
    Object language;

    OfferFilter(lX input, ma registry) {
        this(input, registry, (byte) 0);
    }

    OfferFilter(mc builder) {
        this(builder, (byte) 0);
    }

    /**
     * Fields are left unset here; buildPartial assigns every one right after construction.
     */
    private OfferFilter(mc builder, byte unused) {
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
    }

    /**
     * Used only for DEFAULT_INSTANCE; the static initializer fills its fields.
     */
    private OfferFilter() {
        super((byte) 0);
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
    }

    public static OfferFilter getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private OfferFilter(lX input, ma registry, byte unused) {
        super((byte) 0);
        try {
            // Local bit 2 records whether codes has been replaced by a fresh ArrayList during this
            // parse; it is unrelated to the presence bits.
            int mutable_bitField0 = 0;
            this.memoizedIsInitialized = (byte) -1;
            this.memoizedSerializedSize = -1;
            // Defaults first, so fields absent from the stream keep empty values.
            initFields();
            boolean done = false;
            try {
                while (!done) {
                    int tag = input.a();
                    AudioSource code;
                    switch (tag) {
                        // Tags combine field number and wire type as in the protocol buffer
                        // encoding; 0 ends the input.
                        case 0:
                            done = true;
                            break;
                        case 10:
                            this.bitField0 |= 1;
                            this.name = input.i();
                            break;
                        case 16:
                            // Field 2 as a single varint; numbers forNumber does not recognise
                            // give null and are dropped.
                            code = AudioSource.forNumber(input.k());
                            if (code != null) {
                                if ((mutable_bitField0 & 2) != 2) {
                                    this.codes = new ArrayList();
                                    mutable_bitField0 |= 2;
                                }
                                this.codes.add(code);
                                break;
                            }
                            break;
                        case 18:
                            // Packed list of codes
                            int oldLimit = input.c(input.l());
                            // Collects every code in the run with the same null check and lazy
                            // list creation as tag 16.
                            while (input.m() > 0) {
                                code = AudioSource.forNumber(input.k());
                                if (code != null) {
                                    if ((mutable_bitField0 & 2) != 2) {
                                        this.codes = new ArrayList();
                                        mutable_bitField0 |= 2;
                                    }
                                    this.codes.add(code);
                                }
                            }
                            input.d(oldLimit);
                            break;
                        case 24:
                            this.bitField0 |= 2;
                            this.flag = input.h();
                            break;
                        case 34:
                            this.bitField0 |= 4;
                            this.category = input.i();
                            break;
                        case 42:
                            this.bitField0 |= 8;
                            this.merchant = input.i();
                            break;
                        case 50:
                            this.bitField0 |= 16;
                            this.language = input.i();
                            break;
                        // Other tags go to the inherited a(input, tag); a false result ends the
                        // loop.
                        default:
                            if (a(input, tag)) {
                                break;
                            }
                            done = true;
                            break;
                    }
                }
            } catch (me e) {
                // Both failure kinds surface as me carrying this partly filled message, which
                // OfferFilterBuilder.parsePartialFrom reads back with e.a().
                throw e.a(this);
            } catch (IOException e) {
                throw new me(e.getMessage()).a(this);
            } finally {
                // Runs on failure too, so codes collected before an error are still frozen.
                if ((mutable_bitField0 & 2) == 2) {
                    this.codes = Collections.unmodifiableList(this.codes);
                }
            }
        } catch (Throwable th) {
            // Lets checked exceptions leave a constructor that declares none.
            throw sneakyThrow(th);
        }
    }

    public final boolean hasName() {
        return (this.bitField0 & 1) == 1;
    }

    /**
     * Stores the converted value back, so a String is converted once and later calls reuse it.
     */
    private lV getNameBytes() {
        Object ref = this.name;
        if (ref instanceof String) {
            this.name = lV.a((String) ref);
            return (lV) this.name;
        }
        return (lV) ref;
    }

    public final boolean hasFlag() {
        return (this.bitField0 & 2) == 2;
    }

    public final boolean getFlag() {
        return this.flag;
    }

    public final boolean hasCategory() {
        return (this.bitField0 & 4) == 4;
    }

    private lV getCategoryBytes() {
        Object ref = this.category;
        if (ref instanceof String) {
            this.category = lV.a((String) ref);
            return (lV) this.category;
        }
        return (lV) ref;
    }

    public final boolean hasMerchant() {
        return (this.bitField0 & 8) == 8;
    }

    private lV getMerchantBytes() {
        Object ref = this.merchant;
        if (ref instanceof String) {
            this.merchant = lV.a((String) ref);
            return (lV) this.merchant;
        }
        return (lV) ref;
    }

    public final boolean hasLanguage() {
        return (this.bitField0 & 16) == 16;
    }

    private lV getLanguageBytes() {
        Object ref = this.language;
        if (ref instanceof String) {
            this.language = lV.a((String) ref);
            return (lV) this.language;
        }
        return (lV) ref;
    }

    private void initFields() {
        this.name = "";
        this.codes = Collections.emptyList();
        this.flag = false;
        this.category = "";
        this.merchant = "";
        this.language = "";
    }

    // Always initialized; the result is memoized.
    @Override
    public final boolean h() {
        byte b = this.memoizedIsInitialized;
        if (b != (byte) -1) {
            return b == (byte) 1;
        } else {
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }
    }

    // Writes the set fields to the output.
    @Override
    public final void a(lY output) throws lZ {
        // Calls i() first, which fills the size memo. Fields go out in field-number order, and
        // codes are written one tag per element rather than packed, though parsing accepts both
        // forms.
        i();
        if ((this.bitField0 & 1) == 1) {
            output.a(1, getNameBytes());
        }
        for (int i = 0; i < this.codes.size(); i++) {
            output.c(2, ((AudioSource) this.codes.get(i)).getNumber());
        }
        if ((this.bitField0 & 2) == 2) {
            output.a(3, this.flag);
        }
        if ((this.bitField0 & 4) == 4) {
            output.a(4, getCategoryBytes());
        }
        if ((this.bitField0 & 8) == 8) {
            output.a(5, getMerchantBytes());
        }
        if ((this.bitField0 & 16) == 16) {
            output.a(6, getLanguageBytes());
        }
    }

    // Computes the serialized size once and caches it.
    @Override
    public final int i() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((this.bitField0 & 1) == 1) {
            size = 0 + lY.b(1, getNameBytes());
        }
        int dataSize = 0;
        for (int i = 0; i < this.codes.size(); i++) {
            dataSize += lY.a(((AudioSource) this.codes.get(i)).getNumber());
        }
        // The codes.size() term adds one byte per element for the field-2 tag; for example three
        // codes each sized 1 by lY.a add 3 + 3 = 6.
        size += dataSize + (this.codes.size() * 1);
        if ((this.bitField0 & 2) == 2) {
            size += lY.b(3, this.flag);
        }
        if ((this.bitField0 & 4) == 4) {
            size += lY.b(4, getCategoryBytes());
        }
        if ((this.bitField0 & 8) == 8) {
            size += lY.b(5, getMerchantBytes());
        }
        if ((this.bitField0 & 16) == 16) {
            size += lY.b(6, getLanguageBytes());
        }
        // Reused by every later call, including the one at the start of a().
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    protected final Object writeReplace() {
        return super.writeReplace();
    }

    public static OfferFilterBuilder newBuilder() {
        return OfferFilterBuilder.create();
    }

    public static OfferFilterBuilder newBuilder(OfferFilter prototype) {
        return OfferFilterBuilder.create().mergeFrom(prototype);
    }

    public final OfferFilterBuilder toBuilder() {
        return OfferFilterBuilder.create().mergeFrom(this);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // Gives the default instance empty values, which its private constructor does not set.
        DEFAULT_INSTANCE.initFields();
    }
}
