/*
 * Decodes an ItemMessage from a coded stream by running its parsing constructor.
 */
package unnamed;

final class ItemParserFactory extends AbstractParser {
  @Override
  public final Object parsePartialFrom(CodedInputStream codedInputStream,
      ExtensionRegistry extensionRegistry) {
    return new ItemMessage(codedInputStream, extensionRegistry);
  }
}
