/*
 * Maps the card kinds to their wire numbers and back; CREDIT, numbered 1, is the only kind.
 */
package unnamed;

/**
 * The kind of a payment card.
 */
public enum CardType {
  CREDIT(1);

  private final int number;

  private CardType(int number) {
    this.number = number;
  }

  public final int getCode() {
    return number;
  }

  /** The constant with this wire number, or null for a number it doesn't know. */
  public static CardType fromCode(int number) {
    // Any other number, 0 included, gives null, so callers must check before use.
    switch (number) {
      case 1:
        return CREDIT;
      default:
        return null;
    }
  }
}
