package unnamed;

/**
 * A pseudo-ResultChecker that treats all responses as successful.
 */
final class AcceptAllResultChecker implements ResultChecker {
  /**
   * Every response counts as a success, so callers never see a failure from this checker.
   */
  @Override
  public boolean isSuccess(ProtoBundle protoBundle) {
    return true;
  }

  @Override
  public String getStatusText(ProtoBundle protoBundle) {
    // No status to describe, so the text is always empty.
    return "";
  }
}
