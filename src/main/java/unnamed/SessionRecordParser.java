/*
 * Creates a SessionRecord from a stream. The record's constructor does all the decoding.
 */
package unnamed;

final class SessionRecordParser extends AbstractParser
{
  @Override
  public final Object parsePartialFrom(CodedInputStream paramCodedInputStream, ExtensionRegistry paramExtensionRegistry)
  {
    return new SessionRecord(paramCodedInputStream, paramExtensionRegistry);
  }
}
