/*
 * Maps each store list order to the SortOrder sent to the server; ordering by availability goes
 * out as RELEVANCE, and each other order goes out as the SortOrder of the same kind.
 */
package unnamed;

/**
 * The orders a product's nearby stores can be listed in, with the order the server is asked for.
 */
public enum LocalSortType {
    LOCAL_AVAILABILITY(SortOrder.RELEVANCE),
    LOCAL_PRICE_ASCENDING(SortOrder.PRICE_ASCENDING),
    LOCAL_PRICE_DESCENDING(SortOrder.PRICE_DESCENDING),
    LOCAL_DISTANCE(SortOrder.DISTANCE);

    private final SortOrder order;

    LocalSortType(SortOrder order) {
        this.order = order;
    }

    public final SortOrder getOrder() {
        return order;
    }
}
