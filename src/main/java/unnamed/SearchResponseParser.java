/*
 * Builds a SearchResponse by running its stream constructor over the input.
 */
package unnamed;

final class SearchResponseParser extends AbstractParser {
   @Override
   public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistry extensionRegistry) throws InvalidProtocolBufferException {
      return new SearchResponse(input, extensionRegistry);
   }
}
