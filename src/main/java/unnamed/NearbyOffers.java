package unnamed;

import java.util.List;

/**
 * Model class for holding recommended nearby offers and their categories.
 */
public final class NearbyOffers {
  public final List offers;
  public final List sections;

  /**
   * The lists are stored as passed, so changes the caller makes later show through.
   */
  NearbyOffers(List offers, List sections) {
    this.offers = offers;
    this.sections = sections;
  }
}
