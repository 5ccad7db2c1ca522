/*
 * Maps wallet states to fixed wire numbers 0 to 5; getNumber gives the number and forNumber goes
 * back.
 */
package unnamed;

/**
 * The state of a saved offer in the user's wallet.
 */
public enum VoucherState {
  SAVED(0),
  REDEEMED(1),
  EXPIRED(2),
  REFUNDED(3),
  LOCKED(4),
  CANCELLED(5);

  private final int number;

  private VoucherState(int number) {
    this.number = number;
  }

  public final int getNumber() {
    return number;
  }

  /** The constant with this wire number, or null for a number it doesn't know. */
  public static VoucherState forNumber(int number) {
    switch (number) {
      case 0:
        return SAVED;
      case 1:
        return REDEEMED;
      case 2:
        return EXPIRED;
      case 3:
        return REFUNDED;
      case 4:
        return LOCKED;
      case 5:
        return CANCELLED;
      // Any number outside 0 to 5, such as 6 or -1, gives null, so callers must check the result
      // before use.
      default:
        return null;
    }
  }
}
