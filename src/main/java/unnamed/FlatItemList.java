/*
 * Flattens a range of search queries into one list in which each query is followed directly by its
 * products, so entries mix SearchQuery and product objects and callers must check each entry's
 * type.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A flattened list of items
 */
public final class FlatItemList {
  private String name;
  private List entries;

  public FlatItemList(String name, List queries, int startingQueryIndex, int numQueries) {
    this.name = name;
    entries = new ArrayList(8);
    // Covers indices startingQueryIndex to startingQueryIndex + numQueries - 1; for example,
    // queries with 2 and 0 products give q0, p0, p1, q1, a count of 4.
    for (int i = startingQueryIndex; i < startingQueryIndex + numQueries; i++) {
      SearchQuery query = (SearchQuery) queries.get(i);
      entries.add(query);
      for (int j = 0; j < query.getProductCount(); j++) {
        entries.add(query.getProduct(j));
      }
    }
  }

  public final String getName() {
    return this.name;
  }

  public final int getCount() {
    return entries.size();
  }

  public final Object getEntry(int i) {
    return entries.get(i);
  }
}
