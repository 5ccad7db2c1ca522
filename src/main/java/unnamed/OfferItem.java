/*
 * One-method view of a listed offer, giving its id.
 */
package unnamed;

/**
 * An offer as a list of offers shows it: {@link #getOffer} is the id the offer screen loads it by.
 */
public interface OfferItem {
    String getOffer();
}
