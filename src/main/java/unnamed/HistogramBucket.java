/*
 * Holds one star level and its review tally; the level is fixed at construction while the count
 * stays writable by package code.
 */
package unnamed;

import java.io.Serializable;

/**
 * How many reviews gave a product a number of stars.
 */
public final class HistogramBucket implements Serializable {
    private static final long serialVersionUID = 1L;

    final int stars;
    /**
     * Starts at 0; only code in this package can change it, since there is no setter.
     */
    int count;

    HistogramBucket(int stars) {
        this.stars = stars;
    }

    public final int getStars() {
        return stars;
    }

    public final int getCount() {
        return count;
    }
}
