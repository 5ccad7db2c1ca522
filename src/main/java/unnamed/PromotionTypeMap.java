package unnamed;

/**
 * Instantiated only from the PromotionType static block; it has no members.
 */
final class PromotionTypeMap
{
}
