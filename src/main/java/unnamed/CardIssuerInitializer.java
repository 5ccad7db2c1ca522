package unnamed;

/**
 * Instantiated only from the CardIssuer static block; it has no members.
 */
final class CardIssuerInitializer {
}
