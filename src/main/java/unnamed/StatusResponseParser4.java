/*
 * Creates a StatusResponse4 from a stream. The record's constructor does all the decoding.
 */
package unnamed;

final class StatusResponseParser4 extends AbstractParser
{
  @Override
  public final Object parsePartialFrom(CodedInputStream paramCodedInputStream, ExtensionRegistry paramExtensionRegistry)
  {
    return new StatusResponse4(paramCodedInputStream, paramExtensionRegistry);
  }
}
