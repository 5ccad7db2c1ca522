/*
 * Declares an empty final class; OfferType2's static initializer creates and discards an instance.
 */
package unnamed;

final class OfferTypeHelper {
}
