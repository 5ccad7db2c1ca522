/*
 * Supplies SearchRequest2.PARSER, building each message through its stream-reading constructor
 * without checking required fields.
 */
package unnamed;

final class SearchRequestParser2 extends AbstractParser {
   @Override
   public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistry extensionRegistry) {
      return new SearchRequest2(input, extensionRegistry);
   }
}
