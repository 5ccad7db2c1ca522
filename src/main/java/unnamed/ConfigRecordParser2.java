/*
 * Parser that turns a coded stream into a ConfigRecord2 through its parsing constructor.
 */
package unnamed;

final class ConfigRecordParser2 extends AbstractParser {
   @Override
   public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistry extensionRegistry) {
      return new ConfigRecord2(input, extensionRegistry);
   }
}
