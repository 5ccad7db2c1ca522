/*
 * Creates each ItemList by passing the stream and registry to its constructor.
 */
package unnamed;

@SuppressWarnings("all")
final class ItemListParser extends AbstractParser {

  public final Object a(CodedInputStream input, ExtensionRegistry extensionRegistry) {
    return new ItemList(input, extensionRegistry);
  }
}
