/*
 * Enumerates barcode formats, each bound to a fixed wire number; forNumber maps a number back to
 * its constant for Quota's parser and writer.
 */
package unnamed;

public enum BarcodeFormat {
  UPC_A(1),
  EAN_13(2),
  UCC_EAN_128(3),
  CODE_128(4),
  CODE_39(5),
  GMI_128(6),
  ITF_14(7),
  EAN_8(8);

  private final int value;

  public final int getNumber() {
    return this.value;
  }

  /**
   * Gives null for any number outside 1 to 8, such as 0 or 9, so callers must check the result
   * before use.
   */
  public static BarcodeFormat forNumber(int value) {
    BarcodeFormat format;
    switch(value) {
      case 1:
        format = UPC_A;
        break;
      case 2:
        format = EAN_13;
        break;
      case 3:
        format = UCC_EAN_128;
        break;
      case 4:
        format = CODE_128;
        break;
      case 5:
        format = CODE_39;
        break;
      case 6:
        format = GMI_128;
        break;
      case 7:
        format = ITF_14;
        break;
      case 8:
        format = EAN_8;
        break;
      default:
        format = null;
    }

    return format;
  }

  BarcodeFormat(int value) {
    this.value = value;
  }

  static {
    new Sentinel();
  }
}
