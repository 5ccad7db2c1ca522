package unnamed;

/**
 * Treats a response as successful if its first extension has the status
 * SUCCESS.
 */
final class SuccessResultChecker implements ResultChecker {
  /**
   * Determine whether the first extension in the provided ProtoBundle has the
   * status SUCCESS. Returns false if there is no extension.
   */
  @Override
  public boolean isSuccess(ProtoBundle protoBundle) {
    // The count is checked first, so an empty bundle never reaches getExtension(0).
    return protoBundle.getExtensionCount() > 0 &&
        protoBundle.getExtension(0).getStatus() == ErrorCode3.SUCCESS;
  }

  /**
   * Returns the string representation of the status of the first extension
   * of the passed ProtoBundle, or an empty string if there is no extension.
   */
  @Override
  public String getStatusText(ProtoBundle protoBundle) {
    // The text comes from the status enum's toString.
    return protoBundle.getExtensionCount() > 0 ? protoBundle.getExtension(0).getStatus().toString() : "";
  }
}
