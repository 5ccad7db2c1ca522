/*
 * Holds six text values, a float weight and a boolean flag, each with a presence bit in bitField0,
 * and converts them to and from a tagged encoding. Instances are made only by the parsing
 * constructor, reached through PARSER, or as the default instance. Each text field holds either a
 * String or an lV. The public getters turn it into a String, while the private bytes getters used
 * by a(lY) and i() turn it into lV, and each caches the form it produces. h() caches and returns
 * true for every instance.
 */
package unnamed;

import java.io.IOException;

public final class TextRecord2 extends mb implements ml {
    public static mm PARSER = new TextRecordParser2();
    /**
     * Declared after PARSER; the static block below runs once both are set.
     */
    private static final TextRecord2 DEFAULT_INSTANCE = new TextRecord2();
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;
    /**
     * Each text field holds a String or an lV and may switch between the two as getters run.
     */
    private Object first;
    private Object second;
    private Object third;
    private float weight;
    private Object fourth;
    private Object fifth;
    private Object sixth;
    private boolean flag;
    /**
     * Bits: 0x1 first, 0x2 second, 0x4 third, 0x8 weight, 0x10 fourth, 0x20 fifth, 0x40 sixth,
     * 0x80 flag.
     */
    private int bitField0;

    static {
        // Gives the default instance empty strings, 0 and false, with no bits set.
        TextRecord2.DEFAULT_INSTANCE.initFields();
    }

    TextRecord2(lX input, ma extensionRegistry) {
        this(input, extensionRegistry, (byte) 0);
    }

    private TextRecord2() {
        super((byte) 0);
    }

    private TextRecord2(lX input, ma extensionRegistry, byte b) {
        super((byte) 0);
        try {
            TextRecord2 message = this;
            message.initFields();
            boolean done = false;
            while (!done) {
                try {
                    // Keeps the checked catch clauses below valid
                    if (false) {
                        throw (me) null;
                    }
                    int tag = input.a();
                    // Each tag is a field number shifted left by three plus a low part: 10, 18 and
                    // 26 are fields 1 to 3, 37 is field 4, 42, 50 and 58 are fields 5 to 7, and 64
                    // is field 8.
                    switch (tag) {
                        default: {
                            // Unlisted tags go to a(input, tag), and a false result ends the loop.
                            if (!a(input, tag)) {
                                done = true;
                            }
                            continue;
                        }
                        case 10: {
                            message.bitField0 |= 0x1;
                            message.first = input.i();
                            continue;
                        }
                        case 18: {
                            message.bitField0 |= 0x2;
                            message.second = input.i();
                            continue;
                        }
                        case 26: {
                            message.bitField0 |= 0x4;
                            message.third = input.i();
                            continue;
                        }
                        case 37: {
                            message.bitField0 |= 0x8;
                            message.weight = input.c();
                            continue;
                        }
                        // fourth is field 5 with bit 0x10, because weight holds field 4; fifth and
                        // sixth keep the same offset.
                        case 42: {
                            message.bitField0 |= 0x10;
                            message.fourth = input.i();
                            continue;
                        }
                        case 50: {
                            message.bitField0 |= 0x20;
                            message.fifth = input.i();
                            continue;
                        }
                        case 58: {
                            message.bitField0 |= 0x40;
                            message.sixth = input.i();
                            continue;
                        }
                        case 64: {
                            message.bitField0 |= 0x80;
                            message.flag = input.h();
                            continue;
                        }
                        // Tag 0 also ends the loop; a repeated tag keeps the last value read.
                        case 0: {
                            done = true;
                            continue;
                        }
                    }
                } catch (me ex) {
                    throw ex.a(this);
                } catch (IOException ex) {
                    // IOException becomes me with the same message, and both kinds then pass
                    // through ex.a(this).
                    throw new me(ex.getMessage()).a(this);
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final boolean hasFirst() {
        return (bitField0 & 0x1) == 1;
    }

    public final String getFirst() {
        final Object first = this.first;
        if (first instanceof String) {
            return (String) first;
        }
        // Otherwise the field must hold an lV; it is decoded with d(), and the String is kept only
        // when e() returns true, so in other cases every call decodes again.
        final lV byteString = (lV) first;
        final String value = byteString.d();
        if (byteString.e()) {
            this.first = value;
        }
        return value;
    }

    private lV getFirstBytes() {
        final Object first = this.first;
        if (first instanceof String) {
            // Converts with lV.a and stores the result, so a later getFirst decodes it again and
            // may swap it back to a String.
            final lV bytes = lV.a((String) first);
            this.first = bytes;
            return bytes;
        }
        return (lV) first;
    }

    public final String getSecond() {
        final Object second = this.second;
        if (second instanceof String) {
            return (String) second;
        }
        // Uses the same decoding and caching rule as getFirst.
        final lV byteString = (lV) second;
        final String value = byteString.d();
        if (byteString.e()) {
            this.second = value;
        }
        return value;
    }

    private lV getSecondBytes() {
        final Object second = this.second;
        if (second instanceof String) {
            final lV bytes = lV.a((String) second);
            this.second = bytes;
            return bytes;
        }
        return (lV) second;
    }

    public final boolean hasThird() {
        return (bitField0 & 0x4) == 4;
    }

    public final String getThird() {
        final Object third = this.third;
        if (third instanceof String) {
            return (String) third;
        }
        // Uses the same decoding and caching rule as getFirst.
        final lV byteString = (lV) third;
        final String value = byteString.d();
        if (byteString.e()) {
            this.third = value;
        }
        return value;
    }

    private lV getThirdBytes() {
        final Object third = this.third;
        if (third instanceof String) {
            final lV bytes = lV.a((String) third);
            this.third = bytes;
            return bytes;
        }
        return (lV) third;
    }

    public final boolean hasWeight() {
        return (bitField0 & 0x8) == 8;
    }

    public final float getWeight() {
        return this.weight;
    }

    public final boolean hasFourth() {
        return (bitField0 & 0x10) == 16;
    }

    public final String getFourth() {
        final Object fourth = this.fourth;
        if (fourth instanceof String) {
            return (String) fourth;
        }
        // Uses the same decoding and caching rule as getFirst.
        final lV byteString = (lV) fourth;
        final String value = byteString.d();
        if (byteString.e()) {
            this.fourth = value;
        }
        return value;
    }

    private lV getFourthBytes() {
        final Object fourth = this.fourth;
        if (fourth instanceof String) {
            final lV bytes = lV.a((String) fourth);
            this.fourth = bytes;
            return bytes;
        }
        return (lV) fourth;
    }

    public final boolean hasFifth() {
        return (bitField0 & 0x20) == 32;
    }

    public final String getFifth() {
        final Object fifth = this.fifth;
        if (fifth instanceof String) {
            return (String) fifth;
        }
        final lV byteString = (lV) fifth;
        final String value = byteString.d();
        if (byteString.e()) {
            this.fifth = value;
        }
        return value;
    }

    private lV getFifthBytes() {
        final Object fifth = this.fifth;
        if (fifth instanceof String) {
            final lV bytes = lV.a((String) fifth);
            this.fifth = bytes;
            return bytes;
        }
        return (lV) fifth;
    }

    public final boolean hasSixth() {
        return (bitField0 & 0x40) == 64;
    }

    public final String getSixth() {
        final Object sixth = this.sixth;
        if (sixth instanceof String) {
            return (String) sixth;
        }
        final lV byteString = (lV) sixth;
        final String value = byteString.d();
        if (byteString.e()) {
            this.sixth = value;
        }
        return value;
    }

    private lV getSixthBytes() {
        final Object sixth = this.sixth;
        if (sixth instanceof String) {
            final lV bytes = lV.a((String) sixth);
            this.sixth = bytes;
            return bytes;
        }
        return (lV) sixth;
    }

    public final boolean getFlag() {
        return this.flag;
    }

    private void initFields() {
        final TextRecord2 message = this;
        message.first = "";
        message.second = "";
        message.third = "";
        message.weight = 0.0f;
        message.fourth = "";
        message.fifth = "";
        message.sixth = "";
        message.flag = false;
    }

    @Override
    public final boolean h() {
        final byte memoizedIsInitialized = this.memoizedIsInitialized;
        if (memoizedIsInitialized != -1) {
            return memoizedIsInitialized == 1;
        }
        // No value is required, so the first call stores 1 and every later call returns true.
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final void a(lY output) throws lZ {
        // Computing the size first turns every present String text field into lV, so the writes
        // below reuse those cached forms.
        i();
        final TextRecord2 message = this;
        if ((bitField0 & 0x1) == 0x1) {
            output.a(1, message.getFirstBytes());
        }
        if ((bitField0 & 0x2) == 0x2) {
            output.a(2, message.getSecondBytes());
        }
        if ((bitField0 & 0x4) == 0x4) {
            output.a(3, message.getThirdBytes());
        }
        if ((bitField0 & 0x8) == 0x8) {
            // weight is written as field 4, between third and fourth, which keeps field-number
            // order.
            output.a(4, message.weight);
        }
        if ((bitField0 & 0x10) == 0x10) {
            output.a(5, message.getFourthBytes());
        }
        if ((bitField0 & 0x20) == 0x20) {
            output.a(6, message.getFifthBytes());
        }
        if ((bitField0 & 0x40) == 0x40) {
            output.a(7, message.getSixthBytes());
        }
        if ((bitField0 & 0x80) == 0x80) {
            // flag is written only when bit 0x80 is set; a parsed false still counts as present
            // and is written.
            output.a(8, message.flag);
        }
    }

    @Override
    public final int i() {
        final int computeMessageSize = this.memoizedSerializedSize;
        if (computeMessageSize != -1) {
            return computeMessageSize;
        }
        // An instance with no bits set, such as the default instance, has size 0.
        int n = 0;
        final TextRecord2 message = this;
        if ((bitField0 & 0x1) == 0x1) {
            n = 0 + lY.b(1, message.getFirstBytes());
        }
        if ((bitField0 & 0x2) == 0x2) {
            n += lY.b(2, message.getSecondBytes());
        }
        if ((bitField0 & 0x4) == 0x4) {
            n += lY.b(3, message.getThirdBytes());
        }
        if ((bitField0 & 0x8) == 0x8) {
            n += lY.b(4, message.weight);
        }
        if ((bitField0 & 0x10) == 0x10) {
            n += lY.b(5, message.getFourthBytes());
        }
        if ((bitField0 & 0x20) == 0x20) {
            n += lY.b(6, message.getFifthBytes());
        }
        if ((bitField0 & 0x40) == 0x40) {
            n += lY.b(7, message.getSixthBytes());
        }
        if ((bitField0 & 0x80) == 0x80) {
            n += lY.b(8, message.flag);
        }
        // Cached for later calls; only fields whose bits are set add to the total.
        return this.memoizedSerializedSize = n;
    }

    @Override
    protected final Object writeReplace() {
        return super.writeReplace();
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
