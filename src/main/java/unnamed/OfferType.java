package unnamed;

/**
 * Constants corresponding to push notification types.
 */
enum OfferType {
  /**
   * Voucher offer.
   */
  VOUCHER(0);

  /**
   * The value argument is ignored and not stored.
   */
  OfferType(int value) {}
}
