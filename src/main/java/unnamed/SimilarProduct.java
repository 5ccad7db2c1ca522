/*
 * Wraps the summary of one product similar to the one shown, as a serializable value.
 */
package unnamed;

import java.io.Serializable;

/**
 * A product that looks like the one shown.
 */
public final class SimilarProduct implements Serializable {
    private static final long serialVersionUID = 1L;

    final ProductSummary summary;

    SimilarProduct(ProductSummary summary) {
        this.summary = summary;
    }

    public final ProductSummary getSummary() {
        return summary;
    }
}
