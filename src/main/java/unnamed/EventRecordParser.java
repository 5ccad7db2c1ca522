/*
 * Creates an EventRecord from a stream. The record's constructor does all the decoding.
 */
package unnamed;

final class EventRecordParser extends AbstractParser
{
  @Override
  public final Object parsePartialFrom(CodedInputStream paramCodedInputStream, ExtensionRegistry paramExtensionRegistry)
  {
    return new EventRecord(paramCodedInputStream, paramExtensionRegistry);
  }
}
