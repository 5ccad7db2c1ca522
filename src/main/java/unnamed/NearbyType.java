/*
 * Lists three kinds of nearby item: coupon, voucher and saved offer.
 */
package unnamed;

public enum NearbyType {
    NEARBY_COUPON,
    NEARBY_VOUCHER,
    SAVED_OFFER
}
