/*
 * Maps spot reply status numbers to constants and back, and each constant keeps its wire number
 * for getNumber.
 */
package unnamed;

/**
 * The status of a spot reply: the dispense answer (StatusResponse4, field 1) and the spot list
 * (SpotList, field 1). The recovered code names SUCCESS, ALREADY_SAVED and NOT_AVAILABLE, and
 * UNKNOWN_ERROR as the dispense default; the wire numbers follow ErrorCode2's 0 and 1.
 */
public enum ErrorCode3 {
  SUCCESS(0),
  UNKNOWN_ERROR(1),
  ALREADY_SAVED(2),
  NOT_AVAILABLE(3);

  private final int number;

  private ErrorCode3(int number) {
    this.number = number;
  }

  public final int getNumber() {
    return number;
  }

  /** The constant with this wire number, or null for a number it doesn't know. */
  public static ErrorCode3 forNumber(int number) {
    // For example, forNumber(2) gives ALREADY_SAVED and forNumber(4) gives null, so callers must
    // handle null before using the result.
    switch (number) {
      case 0:
        return SUCCESS;
      case 1:
        return UNKNOWN_ERROR;
      case 2:
        return ALREADY_SAVED;
      case 3:
        return NOT_AVAILABLE;
      default:
        return null;
    }
  }
}
