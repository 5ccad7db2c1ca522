/*
 * Maps each list order a user can pick to the SortOrder requested for it.
 */
package unnamed;

/**
 * The orders a product's online offers can be listed in, with the order the server is asked for.
 */
public enum OnlineSortType {
    RELEVANCE(SortOrder.RELEVANCE),
    PRICE_DESCENDING(SortOrder.PRICE_DESCENDING),
    PRICE_ASCENDING(SortOrder.PRICE_ASCENDING),
    /**
     * SPECIAL_OFFERS asks for seller-rating order.
     */
    SPECIAL_OFFERS(SortOrder.SELLER_RATING);

    private final SortOrder order;

    OnlineSortType(SortOrder order) {
        this.order = order;
    }

    public final SortOrder getOrder() {
        return order;
    }
}
