package unnamed;

/**
 * Result checker that reads the import results of a response.
 */
final class ServerResultChecker implements ResultChecker {

  @Override
  public boolean isSuccess(ProtoBundle response) {
    // Success requires a first import result with status OK.
    return response != null && response.getImportCount() > 0 && 
        response.getImport(0).getStatus() == StatusCode3.OK;
  }

  @Override
  public String getStatusText(ProtoBundle response) {
    // The text is the first import status name, or "" when it is absent.
    return response != null && response.getImportCount() > 0 ?
        response.getImport(0).getStatus().toString() :
        "";
  }

}
