package unnamed;

/**
 * Result checker that reads the service results of a response.
 */
final class ClientResultChecker implements ResultChecker {

  /**
   * Only the first service result is examined. A null or empty response counts as failure.
   */
  @Override
  public boolean isSuccess(ProtoBundle response) {
    return response != null && response.getServiceCount() > 0 &&
        response.getService(0).getStatus() == RpcStatusCode.OK;
  }

  @Override
  public String getStatusText(ProtoBundle response) {
    // The text is the first status name, or "" when there is none, for example after an
    // IOException.
    return response != null && response.getServiceCount() > 0 ?
        response.getService(0).getStatus().toString() :
        "";
  }
  
}
