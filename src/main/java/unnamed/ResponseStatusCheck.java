package unnamed;

/**
 * Checks the status of the first tag of a response proto.
 */
final class ResponseStatusCheck implements ResultChecker {

    @Override
    public final boolean isSuccess(ProtoBundle response) {
      // Only the first tag is checked; a response without tags fails, and a null response is not
      // handled here.
      return response.getTagCount() > 0
          && response.getTag(0).getResult() == ResultCode3.SUCCESS;
    }

    @Override
    public final String getStatusText(ProtoBundle response) {
      return response.getTagCount() > 0 ? response.getTag(0).getResult().toString() : "";
    }
  }
