/*
 * Two kinds; their ordinals follow the order they are declared in.
 */
package unnamed;

/**
 * What a {@link ProductSummaryRef}'s older id names: a catalog product or an offer.
 */
public enum SummaryRefType {
    PRODUCT,
    OFFER
}
