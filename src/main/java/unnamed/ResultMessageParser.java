/*
 * Builds each parsed ResultMessage through its package-private stream constructor.
 */
package unnamed;

final class ResultMessageParser extends AbstractParser
{
   @Override
   public final Object a(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
   {
      return new ResultMessage(input, extensionRegistry);
   }
}
