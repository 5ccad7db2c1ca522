package unnamed;

/**
 * Instantiated only from the Category static block; it has no members.
 */
final class CategoryValueMap
{
}
