/*
 * Creates Batch instances from a stream through Batch's reading constructor.
 */
package unnamed;

final class BatchParser extends AbstractParser {
  @Override
  public final Object a(final CodedInputStream input,
                                    final ExtensionRegistryLite extensions) {
    return new Batch(input, extensions);
  }
}
