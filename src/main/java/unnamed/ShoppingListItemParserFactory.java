/*
 * Parser that decodes a ShoppingListItem by handing the stream and registry to its constructor.
 */
package unnamed;

final class ShoppingListItemParserFactory extends AbstractParser
{
   ShoppingListItemParserFactory() {
   }

   @Override
   public final Object a(CodedInputStream input, ExtensionRegistry extensionRegistry) {
      return new ShoppingListItem(input, extensionRegistry);
   }
}
