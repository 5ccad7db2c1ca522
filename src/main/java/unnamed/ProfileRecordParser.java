/*
 * Parser that turns a coded stream into a ProfileRecord through its parsing constructor.
 */
package unnamed;

final class ProfileRecordParser extends AbstractParser {
   @Override
   public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistry extensionRegistry) {
      return new ProfileRecord(input, extensionRegistry);
   }
}
