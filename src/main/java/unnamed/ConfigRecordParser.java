/*
 * Creates a ConfigRecord from a stream. The record's constructor does all the decoding.
 */
package unnamed;

final class ConfigRecordParser extends AbstractParser
{
  @Override
  public final Object parsePartialFrom(CodedInputStream paramCodedInputStream, ExtensionRegistry paramExtensionRegistry)
  {
    return new ConfigRecord(paramCodedInputStream, paramExtensionRegistry);
  }
}
