/*
 * Judges a save-offer response by its first result entry, which must carry status SUCCESS to count
 * as success.
 */
package unnamed;

/** Determines if a save offer request was successful. */
final class WalletResponseChecker implements ResultChecker {
  @Override
  public boolean isSuccess(ProtoBundle response) {
    return (response.getResultCount() > 0)
        && (response.getResult(0).getStatus() == StatusCode2.SUCCESS);
  }

  @Override
  public String getStatusText(ProtoBundle response) {
    // With no result entry, the status text is an empty string.
    return (response.getResultCount() > 0) ? response.getResult(0).getStatus().toString() : "";
  }
}
