/*
 * Judges a response by its first nearby-offers entry, both for success and for the status text it
 * reports.
 */
package unnamed;

/** Determines if a nearby offers request was successful. */
final class ShopperResponseChecker implements ResultChecker {
  @Override
  public boolean isSuccess(ProtoBundle response) {
    return (response.getNearbyResponseCount() > 0)
        && (response.getNearbyResponse(0).getStatus() == StatusCode.SUCCESS);
  }

  @Override
  public String getStatusText(ProtoBundle response) {
    // A response with no nearby-offers entries yields an empty string instead of a status name.
    return (response.getNearbyResponseCount() > 0)
        ? response.getNearbyResponse(0).getStatus().toString() : "";
  }
}
