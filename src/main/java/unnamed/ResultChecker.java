package unnamed;

/**
 * Interface for determining whether an RPC was successful
 */
public interface ResultChecker {
  /**
   * Determine whether the passed ProtoBundle contains a successful response.
   */
  boolean isSuccess(ProtoBundle protoBundle);

  /**
   * Returns a textual description of the passed ProtoBundle's status.
   */
  String getStatusText(ProtoBundle protoBundle);
}
