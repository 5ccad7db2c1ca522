/*
 * Holds the reviews of one product that are loaded so far, with the product's total review count
 * and its rating. From the loaded reviews alone it works out whether more remain and a five-bucket
 * star histogram.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The reviews of a product that are loaded, out of how many it has, and their histogram.
 */
public final class ReviewList implements Serializable {
    private static final long serialVersionUID = 1L;

    final ArrayList<ProductReview> reviews = new ArrayList<ProductReview>();
    int totalCount;
    float rating;

    public final List<ProductReview> getReviews() {
        return reviews;
    }

    public final int getTotalCount() {
        return totalCount;
    }

    public final float getRating() {
        return rating;
    }

    /** Whether the product has reviews that aren't loaded yet. */
    public final boolean hasMore() {
        // True only while fewer reviews are loaded than the total. With 8 loaded out of 20 it is
        // true; when totalCount is 0 it is false.
        return reviews.size() < totalCount;
    }

    /** The loaded reviews by their stars, rounded, five stars first. */
    public final List<HistogramBucket> getHistogram() {
        List<HistogramBucket> buckets = new ArrayList<HistogramBucket>(5);
        for (int stars = 5; stars >= 1; stars--) {
            buckets.add(new HistogramBucket(stars));
        }
        for (ProductReview review : reviews) {
            // A rating is rounded to the nearest star and clamped to 1..5, so 4.5 counts as 5 and
            // 0.2 as 1. The index 5 - stars puts five stars at 0 and one star at 4, the order in
            // which the buckets were added.
            int stars = Math.max(1, Math.min(5, Math.round(review.rating)));
            buckets.get(5 - stars).count++;
        }
        return buckets;
    }
}
