/*
 * Holds a review made of a title, a body, a float rating, a vote count and a verified flag, each
 * with a presence bit from 0x1 to 0x10 in bitField0. A Review is made either by the parsing
 * constructor reached through PARSER, or by ReviewBuilder, which sets the package-private fields
 * directly after calling the builder constructor. h() requires title and body, i() caches the
 * encoded size, and a(...) writes present fields in field-number order. toBuilder goes the other
 * way and copies the present fields into a new ReviewBuilder.
 */
package unnamed;

import java.io.IOException;

public final class Review extends mb implements ml {
    public static mm PARSER;
    private static final Review DEFAULT_INSTANCE;

    static {
        PARSER = new ReviewParser();
        DEFAULT_INSTANCE = new Review();
        Review.DEFAULT_INSTANCE.initFields();
    }

    /**
     * Package-private so that ReviewBuilder.buildPartial can set values and presence bits
     * directly; title and body hold a String or an lV.
     */
    int bitField0;
    Object title;
    Object body;
    float rating;
    int votes;
    boolean verified;
    private byte memoizedIsInitialized;
    private int memoizedSerializedSize;

    /**
     * Gives a builder holding only the fields whose bits are set here. The default instance yields
     * an empty builder, because mergeFrom returns early for it.
     */
    public final ReviewBuilder toBuilder() {
        return ReviewBuilder.create().mergeFrom(this);
    }

    /**
     * Called by ReviewBuilder.buildPartial, which fills every field and bitField0 after this
     * returns.
     */
    Review(final mc builder) {
        this(builder, (byte) 0);
    }

    private Review(final mc builder, final byte b) {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
    }

    Review(final lX input, final ma registry) throws me {
        this(input, registry, (byte) 0);
    }

    private Review() {
        super((byte) 0);
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
    }

    public static Review getDefaultInstance() {
        return Review.DEFAULT_INSTANCE;
    }

    private Review(final lX input, final ma extensionRegistry, final byte b) throws me {
        super((byte) 0);
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.initFields();
        try {
            boolean done = false;
            while (!done) {
                // each tag is (field number << 3) | wire type
                final int tag = input.a();
                // Tag 29 is field 3 with wire type 5 (3 << 3 | 5), read as the float rating. Tags
                // 32 and 40 are fields 4 and 5 with wire type 0.
                switch (tag) {
                    case 0:
                        done = true;
                        continue;
                    case 10:
                        this.bitField0 |= 0x1;
                        this.title = input.i();
                        continue;
                    case 18:
                        this.bitField0 |= 0x2;
                        this.body = input.i();
                        continue;
                    case 29:
                        this.bitField0 |= 0x4;
                        this.rating = input.c();
                        continue;
                    case 32:
                        this.bitField0 |= 0x8;
                        this.votes = input.f();
                        continue;
                    case 40:
                        this.bitField0 |= 0x10;
                        this.verified = input.h();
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

    public final boolean hasTitle() {
        return (this.bitField0 & 0x1) == 0x1;
    }

    /**
     * The lV is replaced by its String only when e() returns true; otherwise each call converts it
     * again.
     */
    public final String getTitle() {
        final Object title = this.title;
        if (title instanceof String) {
            return (String) title;
        }
        final lV lv = (lV) title;
        final String d = lv.d();
        if (lv.e()) {
            this.title = d;
        }
        return d;
    }

    private lV getTitleBytes() {
        final Object title = this.title;
        if (title instanceof String) {
            final lV a = lV.a((String) title);
            this.title = a;
            return a;
        }
        return (lV) title;
    }

    public final boolean hasBody() {
        return (this.bitField0 & 0x2) == 0x2;
    }

    /**
     * Converts a String body to lV once and stores it for writing and sizing.
     */
    private lV getBodyBytes() {
        final Object body = this.body;
        if (body instanceof String) {
            final lV a = lV.a((String) body);
            this.body = a;
            return a;
        }
        return (lV) body;
    }

    public final boolean hasRating() {
        return (this.bitField0 & 0x4) == 0x4;
    }

    public final float getRating() {
        return this.rating;
    }

    public final boolean hasVotes() {
        return (this.bitField0 & 0x8) == 0x8;
    }

    public final int getVotes() {
        return this.votes;
    }

    public final boolean hasVerified() {
        return (this.bitField0 & 0x10) == 0x10;
    }

    public final boolean getVerified() {
        return this.verified;
    }

    private void initFields() {
        this.title = "";
        this.body = "";
        this.rating = 0.0f;
        this.votes = 0;
        this.verified = false;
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
        if (!this.hasTitle()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        if (!this.hasBody()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final void a(final lY codedOutputStream) throws lZ {
        // i() runs first to cache the size and to turn a present title and body into lV form.
        this.i();
        if ((this.bitField0 & 0x1) == 0x1) {
            codedOutputStream.a(1, this.getTitleBytes());
        }
        if ((this.bitField0 & 0x2) == 0x2) {
            codedOutputStream.a(2, this.getBodyBytes());
        }
        if ((this.bitField0 & 0x4) == 0x4) {
            codedOutputStream.a(3, this.rating);
        }
        if ((this.bitField0 & 0x8) == 0x8) {
            codedOutputStream.a(4, this.votes);
        }
        if ((this.bitField0 & 0x10) == 0x10) {
            codedOutputStream.a(5, this.verified);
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
            serializedSize += lY.b(1, this.getTitleBytes());
        }
        if ((this.bitField0 & 0x2) == 0x2) {
            serializedSize += lY.b(2, this.getBodyBytes());
        }
        if ((this.bitField0 & 0x4) == 0x4) {
            serializedSize += lY.b(3, this.rating);
        }
        if ((this.bitField0 & 0x8) == 0x8) {
            serializedSize += lY.d(4, this.votes);
        }
        if ((this.bitField0 & 0x10) == 0x10) {
            serializedSize += lY.b(5, this.verified);
        }
        return this.memoizedSerializedSize = serializedSize;
    }

    @Override
    protected final Object writeReplace() {
        return super.writeReplace();
    }
}
