/*
 * Holds a merchant's name and, when known, its customer rating and review count. A value of -1 in
 * either number means unknown, and the has-checks accept zero or more.
 */
package unnamed;

import java.io.Serializable;

/**
 * A merchant (store) by its name, with its rating by its customers where it is known.
 */
public class Merchant implements Serializable {
  private static final long serialVersionUID = 1L;

  public String name;
  float rating = -1;
  int reviewCount = -1;

  public String getName() {
    return name;
  }

  public final boolean hasRating() {
    return rating >= 0;
  }

  public final float getRating() {
    return rating;
  }

  public final boolean hasReviewCount() {
    return reviewCount >= 0;
  }

  public final int getReviewCount() {
    return reviewCount;
  }
}
