/*
 * Decodes ItemStatus messages by running the reading constructor on the given input and registry.
 */
package unnamed;

final class ItemStatusParserFactory extends AbstractParser
{
   ItemStatusParserFactory() {
   }

   @Override
   public final Object a(CodedInputStream input, ExtensionRegistry extensionRegistry) {
      return new ItemStatus(input, extensionRegistry);
   }
}
