package unnamed;

import java.util.List;

/**
 * A model class for storing the details of a search with the time at which they were fetched.
 */
public final class IntentDetails {
  public final List items;
  public final long fetchedAt;

  /**
   * The offers argument is not stored; only items and fetchedAt are kept.
   */
  IntentDetails(List offers, List items, long fetchedAt) {
    this.items = items;
    this.fetchedAt = fetchedAt;
  }
}
