/*
 * Turns an input stream into a PageInfo by running its parse constructor.
 */
package unnamed;

final class PageInfoParser extends AbstractParser {
   @Override
   public final Object parsePartialFrom(
         CodedInputStream input,
         ExtensionRegistry extensionRegistry) {
            return new PageInfo(input, extensionRegistry);
   }
}
