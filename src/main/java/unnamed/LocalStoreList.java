/*
 * A loaded page of stores plus the server's total, so callers can tell whether more remain.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The stores near the user that sell a product, those loaded out of how many there are.
 */
public final class LocalStoreList implements Serializable {
    private static final long serialVersionUID = 1L;

    final ArrayList<LocalStore> stores = new ArrayList<LocalStore>();
    int totalCount;

    public final List<LocalStore> getStores() {
        // Returns the live list, not a copy, so changes made through it change this object.
        return stores;
    }

    public final int getTotalCount() {
        return totalCount;
    }

    public final boolean hasMore() {
        // Example: 10 loaded of a totalCount of 25 gives true; with totalCount left at 0 it is
        // always false.
        return stores.size() < totalCount;
    }
}
