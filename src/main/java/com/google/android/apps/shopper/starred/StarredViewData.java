/*
 * Immutable pair of a load timestamp and the starred query, carried across a configuration change
 * so StarredView can judge freshness.
 */
package com.google.android.apps.shopper.starred;

import unnamed.SearchQuery;

final class StarredViewData {
  private long timestamp = 0L;
  private SearchQuery data;

  public StarredViewData(long timestamp, SearchQuery query) {
    this.timestamp = timestamp;
    data = query;
  }

  public final long getTimestamp() {
    return timestamp;
  }

  public final SearchQuery getData() {
    return data;
  }
}
