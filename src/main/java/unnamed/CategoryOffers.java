/*
 * Pairs a category id with its offers. Both are stored as passed, so the list isn't copied and
 * later changes to it show through getOffers.
 */
package unnamed;

import java.io.Serializable;
import java.util.List;

/**
 * The offers of one circular category, as the circulars API answers them.
 */
public final class CategoryOffers implements Serializable {
    /**
     * A fixed id, so Java serialization doesn't derive one from the class shape.
     */
    private static final long serialVersionUID = 1L;

    private final String categoryId;
    private final List<CircularOffer> offers;

    public CategoryOffers(String categoryId, List<CircularOffer> offers) {
        this.categoryId = categoryId;
        this.offers = offers;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public List<CircularOffer> getOffers() {
        return offers;
    }
}
