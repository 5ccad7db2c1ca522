/*
 * Creates each Promotion by passing the stream and registry to its constructor.
 */
package unnamed;

@SuppressWarnings("all")
final class PromotionParser extends AbstractParser {

  public final Object a(CodedInputStream input, ExtensionRegistry extensionRegistry) {
    return new Promotion(input, extensionRegistry);
  }
}
