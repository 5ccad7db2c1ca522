/*
 * Parser that decodes a ShoppingListEntry by passing the stream and registry to its reading
 * constructor.
 */
package unnamed;

final class ShoppingListEntryParserFactory extends AbstractParser
{
   ShoppingListEntryParserFactory() {
   }

   @Override
   public final Object a(CodedInputStream input, ExtensionRegistry extensionRegistry) {
      return new ShoppingListEntry(input, extensionRegistry);
   }
}
