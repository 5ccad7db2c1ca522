/*
 * Maps barcode segment encodings to their wire numbers and back; ALPHANUMERIC is number 0.
 */
package unnamed;

/**
 * How the data of a barcode segment is encoded.
 */
public enum SegmentMode {
  ALPHANUMERIC(0);

  private final int number;

  private SegmentMode(int number) {
    this.number = number;
  }

  public final int getNumber() {
    return number;
  }

  /** The constant with this wire number, or null for a number it doesn't know. */
  public static SegmentMode forNumber(int number) {
    // Any number other than 0, such as 5, gives null, so callers must check the result before
    // using it.
    switch (number) {
      case 0:
        return ALPHANUMERIC;
      default:
        return null;
    }
  }
}
