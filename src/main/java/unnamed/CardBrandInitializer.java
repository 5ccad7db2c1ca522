package unnamed;

/**
 * Instantiated only from the CardBrand static block; it has no members.
 */
final class CardBrandInitializer {
}
