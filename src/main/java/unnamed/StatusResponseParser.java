package unnamed;

/**
 * Serves as StatusResponse.PARSER, handing the stream straight to StatusResponse's parsing
 * constructor.
 */
final class StatusResponseParser extends AbstractParser {
  @Override
  public final Object parsePartialFrom(CodedInputStream x, ExtensionRegistry extensionRegistry) {
    return new StatusResponse(x, extensionRegistry);
  }
}
