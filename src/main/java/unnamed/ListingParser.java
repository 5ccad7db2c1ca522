/*
 * Builds each parsed Listing through its package-private stream constructor.
 */
package unnamed;

final class ListingParser extends AbstractParser
{
   @Override
   public final Object a(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
   {
      return new Listing(input, extensionRegistry);
   }
}
