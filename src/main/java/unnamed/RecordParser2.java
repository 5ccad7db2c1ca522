/*
 * Hands each parse to Record's stream constructor, which reads fields until tag 0.
 */
package unnamed;

/**
 * Parses Record messages through the parsing constructor of Record.
 */
final class RecordParser2 extends AbstractParser<Record> {
  @Override
  public Record parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
    return new Record(input, extensionRegistry);
  }
}
