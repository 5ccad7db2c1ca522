/*
 * Supplies MessageProto's parser: each partial parse hands the stream and extension registry
 * straight to MessageProto's reading constructor.
 */
package unnamed;

final class MessageParser extends AbstractParser
{
  @Override
  public final Object parsePartialFrom(CodedInputStream paramCodedInputStream, ExtensionRegistry paramExtensionRegistry)
    throws InvalidProtocolBufferException
  {
    return new MessageProto(paramCodedInputStream, paramExtensionRegistry);
  }
}
