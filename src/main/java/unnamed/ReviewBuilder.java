/*
 * Collects Review values with their own presence bits, then turns them into a Review with
 * buildPartial, which copies every value but only the bits that were set. mergeFrom copies a
 * Review's present fields over the builder's, and mergeFromStream parses a whole Review from input
 * and merges it, including a partial Review carried by a failure. d() resets every field and bit,
 * while c(), clone() and e() each return a new builder made from buildPartial.
 */
package unnamed;

public final class ReviewBuilder extends mc implements ml {
    private int bitField0;
    private Object title;
    private Object body;
    private float rating;
    private int votes;
    private boolean verified;

    static ReviewBuilder create() {
        return new ReviewBuilder();
    }

    @Override
    public final lT a(final lX codedInputStream, final ma extensionRegistry) throws me {
        return this.mergeFromStream(codedInputStream, extensionRegistry);
    }

    @Override
    public final mc c() {
        return this.buildCopy();
    }

    @Override
    public final Object clone() {
        return this.buildCopy();
    }

    @Override
    public final mc d() {
        super.d();
        this.title = "";
        // Each mask clears one bit: 0xFFFFFFFE clears 0x1, 0xFFFFFFFD clears 0x2, and so on up to
        // 0xFFFFFFEF for 0x10.
        this.bitField0 &= 0xFFFFFFFE;
        this.body = "";
        this.bitField0 &= 0xFFFFFFFD;
        this.rating = 0.0f;
        this.bitField0 &= 0xFFFFFFFB;
        this.votes = 0;
        this.bitField0 &= 0xFFFFFFF7;
        this.verified = false;
        this.bitField0 &= 0xFFFFFFEF;
        return this;
    }

    @Override
    public final lT e() {
        return this.buildCopy();
    }

    @Override
    public final mj f() {
        return this.buildPartial();
    }

    /**
     * Title and body start as empty strings, while rating, votes and verified keep their zero
     * defaults.
     */
    ReviewBuilder() {
        this.title = "";
        this.body = "";
    }

    /**
     * The copy keeps only fields whose bits are set, because mergeFrom skips the rest.
     */
    private ReviewBuilder buildCopy() {
        return new ReviewBuilder().mergeFrom(this.buildPartial());
    }

    /**
     * Does not check h(), so the result can lack a title or body. For example, with bits 0x1 and
     * 0x8 set the result has bitField0 = 0x9, yet all five values are copied whether set or not.
     */
    public final Review buildPartial() {
        final Review review = new Review(this);
        final int bitField0 = this.bitField0;
        int n = 0;
        if ((bitField0 & 0x1) == 0x1) {
            n = 1;
        }
        review.title = this.title;
        if ((bitField0 & 0x2) == 0x2) {
            n |= 0x2;
        }
        review.body = this.body;
        if ((bitField0 & 0x4) == 0x4) {
            n |= 0x4;
        }
        review.rating = this.rating;
        if ((bitField0 & 0x8) == 0x8) {
            n |= 0x8;
        }
        review.votes = this.votes;
        if ((bitField0 & 0x10) == 0x10) {
            n |= 0x10;
        }
        review.verified = this.verified;
        review.bitField0 = n;
        return review;
    }

    public final ReviewBuilder mergeFrom(final Review review) {
        // An identity check; the shared default has no bits set, so merging it would change
        // nothing anyway.
        if (review == Review.getDefaultInstance()) {
            return this;
        }
        // Only present fields overwrite. A builder with a title that merges a Review holding only
        // a body keeps its own title, and the raw String or lV is copied as is.
        if (review.hasTitle()) {
            this.bitField0 |= 0x1;
            this.title = review.title;
        }
        if (review.hasBody()) {
            this.bitField0 |= 0x2;
            this.body = review.body;
        }
        if (review.hasRating()) {
            final float rating = review.getRating();
            this.bitField0 |= 0x4;
            this.rating = rating;
        }
        if (review.hasVotes()) {
            final int votes = review.getVotes();
            this.bitField0 |= 0x8;
            this.votes = votes;
        }
        if (review.hasVerified()) {
            final boolean verified = review.getVerified();
            this.bitField0 |= 0x10;
            this.verified = verified;
        }
        return this;
    }

    @Override
    public final boolean h() {
        // Applies the same rule as Review.h: bits 0x1 and 0x2 must both be set.
        return (this.bitField0 & 0x1) == 0x1 && (this.bitField0 & 0x2) == 0x2;
    }

    private ReviewBuilder mergeFromStream(final lX input, final ma registry) throws me {
        Review review = null;
        try {
            review = (Review) Review.PARSER.a(input, registry);
        } catch (me e) {
            // keep whatever was read before the failure
            review = (Review) e.a();
            throw e;
        } finally {
            // Runs on success and on failure alike. On failure a non-null partial Review is merged
            // before the exception leaves this method.
            if (review != null) {
                this.mergeFrom(review);
            }
        }
        return this;
    }
}
