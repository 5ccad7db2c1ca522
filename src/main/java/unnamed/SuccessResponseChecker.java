/*
 * Judges a ProtoBundle response only by the error code of its first node, so any later nodes have
 * no effect.
 */
package unnamed;

/**
 * Checks whether the first node of a response reports success.
 */
final class SuccessResponseChecker implements ResultChecker {

    @Override
    public final boolean isSuccess(ProtoBundle response) {
        // With no nodes the response counts as a failure, and getNode(0) is never reached.
        if (response.getNodeCount() <= 0) {
            return false;
        }
        ErrorCode3 resultCode = response.getNode(0).getErrorCode();
        return resultCode == ErrorCode3.SUCCESS;
    }

    @Override
    public final String getStatusText(ProtoBundle response) {
        // An empty response gets an empty status text.
        if (response.getNodeCount() <= 0) {
            return "";
        }
        return response.getNode(0).getErrorCode().toString();
    }
}
