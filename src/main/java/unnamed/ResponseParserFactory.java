/*
 * Decodes a Chunk from a coded stream by running its parsing constructor.
 */
package unnamed;

final class ResponseParserFactory extends AbstractParser {
  @Override
  public final Object parsePartialFrom(CodedInputStream codedInputStream,
      ExtensionRegistry extensionRegistry) {
    return new Chunk(codedInputStream, extensionRegistry);
  }
}
