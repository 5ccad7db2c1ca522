/*
 * Creates each Label3 by passing the stream and registry to its constructor.
 */
package unnamed;

@SuppressWarnings("all")
final class LabelParser3 extends AbstractParser {

  public final Object a(CodedInputStream input, ExtensionRegistry extensionRegistry) {
    return new Label3(input, extensionRegistry);
  }
}
