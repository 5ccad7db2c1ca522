package unnamed;

public enum ErrorCode {
  /** No error has occurred. */
  SUCCESS,
  /** A network error has occurred. */
  NETWORK_ERROR,
  /** A protocol buffer error has occurred. */
  PROTO_ERROR,
  /** We aren't connected to the network. */
  OFFLINE,
  /** The response contained no results. */
  EMPTY_RESPONSE;

  /**
   * Numbers follow declaration order, 0 for SUCCESS through 4 for EMPTY_RESPONSE; any other number
   * gives null.
   */
  public static ErrorCode fromCode(int code) {
    switch (code) {
      case 0 :
        return SUCCESS;
      case 1 :
        return NETWORK_ERROR;
      case 2 :
        return PROTO_ERROR;
      case 3 :
        return OFFLINE;
      case 4 :
        return EMPTY_RESPONSE;
      default :
        return null;
    }
  }
}
