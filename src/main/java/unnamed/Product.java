/*
 * Holds a product record read from a tagged field stream: seven text fields, a nested Coordinates
 * value and a StockStatus, each with a presence bit in bitField0. The parsing constructor, reached
 * through PARSER and parseFrom, fills the fields and bits. The has methods read the bits, h()
 * checks the required fields, i() sums and caches the encoded size, and a(...) writes only the
 * fields whose bit is set. Text fields hold either a String or an lV, and the getters and private
 * byte getters switch between the two on demand, so an object's state can change after
 * construction even though no shown method changes a field's value.
 */
package unnamed;

import java.io.IOException;

public final class Product extends mb implements ml {
    /**
     * Shared parser; its a(input, registry) passes the input to the package-private constructor
     * that fills every field.
     */
    public static mm PARSER = new ProductParser();
    private static final Product DEFAULT_INSTANCE;

    static {
        // The no-argument constructor skips initFields, so it is called here; bitField0 stays 0,
        // so no has method reports a field present on this instance.
        DEFAULT_INSTANCE = new Product();
        Product.DEFAULT_INSTANCE.initFields();
    }

    /**
     * Cache for h(): -1 means not yet checked, 0 means it failed, 1 means it passed.
     */
    private byte memoizedIsInitialized;
    /**
     * Cache for i(): -1 means not yet computed. It is never reset, which holds because no shown
     * method changes a field's value after construction.
     */
    private int memoizedSerializedSize;
    /**
     * One presence bit per field, in field-number order: 0x1 name, 0x2 code, 0x4 category, 0x8
     * brand, 0x10 color, 0x20 details, 0x40 note, 0x80 stockStatus.
     */
    private int bitField0;
    /**
     * Each text field holds a String or an lV; getName and getNameBytes show how the form changes.
     */
    private Object name;
    private Object code;
    private Object category;
    private Object brand;
    private Object color;
    private Coordinates details;
    private Object note;
    private StockStatus stockStatus;

    /**
     * Package-private entry used by ProductParser; the byte argument only selects the private
     * parsing constructor.
     */
    Product(final lX input, final ma registry) throws me {
        this(input, registry, (byte) 0);
    }

    /**
     * Used for DEFAULT_INSTANCE and leaves every field null until initFields runs.
     */
    private Product() {
        super((byte) 0);
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
    }

    /**
     * Reads tags until it sees tag 0 or until this.a(input, tag) returns false. initFields runs
     * first, so a field absent from the input keeps its default value and its bit stays clear.
     */
    private Product(final lX input, final ma extensionRegistry, final byte b) throws me {
        super((byte) 0);
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.initFields();
        try {
            boolean done = false;
            while (!done) {
                // each tag is (field number << 3) | wire type
                final int tag = input.a();
                // Tag 10 is field 1 with wire type 2 (1 << 3 | 2), and tag 64 is field 8 with wire
                // type 0 (8 << 3 | 0). A text field seen twice keeps the last value, but details
                // is combined.
                switch (tag) {
                    case 0:
                        done = true;
                        continue;
                    case 10:
                        this.bitField0 |= 0x1;
                        this.name = input.i();
                        continue;
                    case 18:
                        this.bitField0 |= 0x2;
                        this.code = input.i();
                        continue;
                    case 26:
                        this.bitField0 |= 0x4;
                        this.category = input.i();
                        continue;
                    case 34:
                        this.bitField0 |= 0x8;
                        this.brand = input.i();
                        continue;
                    case 42:
                        this.bitField0 |= 0x10;
                        this.color = input.i();
                        continue;
                    case 50:
                        // On the first field 6 the parsed value is stored as is. On a later one,
                        // the earlier value's builder takes in the new value through mergeFrom,
                        // and buildPartial gives what is stored.
                        CoordinatesBuilder subBuilder = null;
                        if ((this.bitField0 & 0x20) == 0x20) {
                            subBuilder = this.details.toBuilder();
                        }
                        this.details = (Coordinates) input.a(Coordinates.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(this.details);
                            this.details = subBuilder.buildPartial();
                        }
                        this.bitField0 |= 0x20;
                        continue;
                    case 58:
                        this.bitField0 |= 0x40;
                        this.note = input.i();
                        continue;
                    case 64:
                        // A number forNumber does not know, such as 5, yields null. The value is
                        // then dropped, bit 0x80 stays clear and stockStatus keeps IN_STOCK.
                        final StockStatus value = StockStatus.forNumber(input.k());
                        if (value == null) {
                            continue;
                        }
                        this.bitField0 |= 0x80;
                        this.stockStatus = value;
                        continue;
                    default:
                        // Any other tag goes to the inherited a(input, tag); a false result ends
                        // the loop just as tag 0 does.
                        if (!this.a(input, tag)) {
                            done = true;
                            continue;
                        }
                        continue;
                }
            }
        } catch (me e) {
            // Both kinds of failure are rethrown as an me that is given this partly filled object,
            // so fields read before the failure travel with the exception.
            throw e.a(this);
        } catch (IOException e) {
            throw new me(e.getMessage()).a(this);
        }
    }

    /**
     * When the field holds an lV, getName returns the text from d(). That text replaces the lV
     * only when e() returns true; otherwise the lV stays and every call converts it again.
     */
    public final String getName() {
        final Object name = this.name;
        if (name instanceof String) {
            return (String) name;
        }
        final lV lv = (lV) name;
        final String d = lv.d();
        if (lv.e()) {
            this.name = d;
        }
        return d;
    }

    /**
     * Gives the lV form for sizing and writing. A String is converted once and the result is
     * stored, so later calls reuse it.
     */
    private lV getNameBytes() {
        final Object name = this.name;
        if (name instanceof String) {
            final lV a = lV.a((String) name);
            this.name = a;
            return a;
        }
        return (lV) name;
    }

    public final boolean hasCode() {
        return (this.bitField0 & 0x2) == 0x2;
    }

    /**
     * Same String and lV handling as getName.
     */
    public final String getCode() {
        final Object code = this.code;
        if (code instanceof String) {
            return (String) code;
        }
        final lV lv = (lV) code;
        final String d = lv.d();
        if (lv.e()) {
            this.code = d;
        }
        return d;
    }

    private lV getCodeBytes() {
        final Object code = this.code;
        if (code instanceof String) {
            final lV a = lV.a((String) code);
            this.code = a;
            return a;
        }
        return (lV) code;
    }

    public final boolean hasCategory() {
        return (this.bitField0 & 0x4) == 0x4;
    }

    public final String getCategory() {
        final Object category = this.category;
        if (category instanceof String) {
            return (String) category;
        }
        final lV lv = (lV) category;
        final String d = lv.d();
        if (lv.e()) {
            this.category = d;
        }
        return d;
    }

    private lV getCategoryBytes() {
        final Object category = this.category;
        if (category instanceof String) {
            final lV a = lV.a((String) category);
            this.category = a;
            return a;
        }
        return (lV) category;
    }

    public final boolean hasBrand() {
        return (this.bitField0 & 0x8) == 0x8;
    }

    public final String getBrand() {
        final Object brand = this.brand;
        if (brand instanceof String) {
            return (String) brand;
        }
        final lV lv = (lV) brand;
        final String d = lv.d();
        if (lv.e()) {
            this.brand = d;
        }
        return d;
    }

    private lV getBrandBytes() {
        final Object brand = this.brand;
        if (brand instanceof String) {
            final lV a = lV.a((String) brand);
            this.brand = a;
            return a;
        }
        return (lV) brand;
    }

    public final boolean hasColor() {
        return (this.bitField0 & 0x10) == 0x10;
    }

    public final String getColor() {
        final Object color = this.color;
        if (color instanceof String) {
            return (String) color;
        }
        final lV lv = (lV) color;
        final String d = lv.d();
        if (lv.e()) {
            this.color = d;
        }
        return d;
    }

    private lV getColorBytes() {
        final Object color = this.color;
        if (color instanceof String) {
            final lV a = lV.a((String) color);
            this.color = a;
            return a;
        }
        return (lV) color;
    }

    public final boolean hasDetails() {
        return (this.bitField0 & 0x20) == 0x20;
    }

    /**
     * Never null after parsing, because initFields sets the Coordinates default when field 6 is
     * absent.
     */
    public final Coordinates getDetails() {
        return this.details;
    }

    public final String getNote() {
        final Object note = this.note;
        if (note instanceof String) {
            return (String) note;
        }
        final lV lv = (lV) note;
        final String d = lv.d();
        if (lv.e()) {
            this.note = d;
        }
        return d;
    }

    private lV getNoteBytes() {
        final Object note = this.note;
        if (note instanceof String) {
            final lV a = lV.a((String) note);
            this.note = a;
            return a;
        }
        return (lV) note;
    }

    public final boolean hasStockStatus() {
        return (this.bitField0 & 0x80) == 0x80;
    }

    /**
     * IN_STOCK when bit 0x80 is clear, because initFields sets it and unknown numbers are dropped.
     */
    public final StockStatus getStockStatus() {
        return this.stockStatus;
    }

    /**
     * Sets defaults before parsing without touching any presence bit, so a default never counts as
     * present.
     */
    private void initFields() {
        this.name = "";
        this.code = "";
        this.category = "";
        this.brand = "";
        this.color = "";
        this.details = Coordinates.getDefaultInstance();
        this.note = "";
        this.stockStatus = StockStatus.IN_STOCK;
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
        if (this.hasDetails() && !this.details.h()) {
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
            codedOutputStream.a(1, this.getNameBytes());
        }
        if ((this.bitField0 & 0x2) == 0x2) {
            codedOutputStream.a(2, this.getCodeBytes());
        }
        if ((this.bitField0 & 0x4) == 0x4) {
            codedOutputStream.a(3, this.getCategoryBytes());
        }
        if ((this.bitField0 & 0x8) == 0x8) {
            codedOutputStream.a(4, this.getBrandBytes());
        }
        if ((this.bitField0 & 0x10) == 0x10) {
            codedOutputStream.a(5, this.getColorBytes());
        }
        if ((this.bitField0 & 0x20) == 0x20) {
            codedOutputStream.a(6, this.details);
        }
        if ((this.bitField0 & 0x40) == 0x40) {
            codedOutputStream.a(7, this.getNoteBytes());
        }
        if ((this.bitField0 & 0x80) == 0x80) {
            // The status is written by its number (0, 1 or 2), not by its name.
            codedOutputStream.c(8, this.stockStatus.getNumber());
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
            serializedSize += lY.b(1, this.getNameBytes());
        }
        if ((this.bitField0 & 0x2) == 0x2) {
            serializedSize += lY.b(2, this.getCodeBytes());
        }
        if ((this.bitField0 & 0x4) == 0x4) {
            serializedSize += lY.b(3, this.getCategoryBytes());
        }
        if ((this.bitField0 & 0x8) == 0x8) {
            serializedSize += lY.b(4, this.getBrandBytes());
        }
        if ((this.bitField0 & 0x10) == 0x10) {
            serializedSize += lY.b(5, this.getColorBytes());
        }
        if ((this.bitField0 & 0x20) == 0x20) {
            serializedSize += lY.b(6, this.details);
        }
        if ((this.bitField0 & 0x40) == 0x40) {
            serializedSize += lY.b(7, this.getNoteBytes());
        }
        if ((this.bitField0 & 0x80) == 0x80) {
            serializedSize += lY.f(8, this.stockStatus.getNumber());
        }
        return this.memoizedSerializedSize = serializedSize;
    }

    @Override
    protected final Object writeReplace() {
        return super.writeReplace();
    }

    /**
     * Parses a complete byte array through PARSER and casts the result to Product.
     */
    public static Product parseFrom(final byte[] array) throws me {
        return (Product) Product.PARSER.a(array);
    }
}
