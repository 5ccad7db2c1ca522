/*
 * Maps wire numbers to redemption methods. Only 0 is known, so forNumber(0) gives MANUAL and
 * forNumber(1) gives null, which callers must handle.
 */
package unnamed;

/**
 * How a saved offer is redeemed at the merchant.
 */
public enum RedemptionMethod {
  MANUAL(0);

  private final int number;

  private RedemptionMethod(int number) {
    this.number = number;
  }

  public final int getNumber() {
    return number;
  }

  /** The constant with this wire number, or null for a number it doesn't know. */
  public static RedemptionMethod forNumber(int number) {
    switch (number) {
      case 0:
        return MANUAL;
      default:
        return null;
    }
  }
}
