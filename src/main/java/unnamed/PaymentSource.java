/*
 * Two constants, each carrying a fixed wire number; getNumber gives that number and forNumber maps
 * it back, so forNumber(x.getNumber()) returns x for each constant.
 */
package unnamed;

/**
 * Who issued a saved offer: Google itself or a Google voucher the user bought.
 */
public enum PaymentSource {
  GOOGLE(0),
  GOOGLE_VOUCHER(1);

  private final int number;

  private PaymentSource(int number) {
    this.number = number;
  }

  public final int getNumber() {
    return number;
  }

  /** The constant with this wire number, or null for a number it doesn't know. */
  public static PaymentSource forNumber(int number) {
    switch (number) {
      case 0:
        return GOOGLE;
      case 1:
        return GOOGLE_VOUCHER;
      default:
        return null;
    }
  }
}
