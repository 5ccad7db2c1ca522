/*
 * Builds each parsed Offer through its package-private stream constructor.
 */
package unnamed;

final class OfferParser extends AbstractParser
{
   @Override
   public final Object a(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
   {
      return new Offer(input, extensionRegistry);
   }
}
