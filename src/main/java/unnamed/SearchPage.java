/*
 * Pairs a Category with a list of CachedOffer items, both stored as passed without copying.
 */
package unnamed;

import java.util.List;

public final class SearchPage {
    public final Category category;
    public final List<CachedOffer> items;

    public SearchPage(Category category, List<CachedOffer> items) {
        this.category = category;
        this.items = items;
    }
}
