/*
 * Collects loaded store offers against the server's total, so paging can tell whether more remain.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The online offers of a product that are loaded, out of how many there are.
 */
public final class OnlineStoreList implements Serializable {
    private static final long serialVersionUID = 1L;

    final ArrayList<StoreOffer> stores = new ArrayList<StoreOffer>();
    int totalCount;

    public static OnlineStoreList getDefaultInstance() {
        // Returns a new empty list on each call, not a shared instance.
        return new OnlineStoreList();
    }

    public final List<StoreOffer> getStores() {
        return stores;
    }

    public final int getTotalCount() {
        return totalCount;
    }

    public final boolean hasMore() {
        // Example: 20 loaded of 35 gives true; with totalCount still 0, it is false.
        return stores.size() < totalCount;
    }
}
