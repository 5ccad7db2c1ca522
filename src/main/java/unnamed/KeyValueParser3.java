/*
 * Creates KeyValue3 instances from a stream through KeyValue3's reading constructor.
 */
package unnamed;

final class KeyValueParser3 extends AbstractParser {
  @Override
  public final Object a(final CodedInputStream input,
                                    final ExtensionRegistryLite extensions) {
    return new KeyValue3(input, extensions);
  }
}
