/*
 * Maps the two item kinds to wire numbers 0 and 1. forNumber returns null for any other number,
 * and Item parsing then drops that value.
 */
package unnamed;

public enum ItemType {
  CATALOG(0),
  QUERY(1);

  private final int value;

  static {
    new ItemTypeHelper();
  }

  public final int getNumber() {
    return value;
  }

  public static ItemType forNumber(int value) {
    switch (value) {
      case 0: return CATALOG;
      case 1: return QUERY;
      default: return null;
    }
  }

  private ItemType(int value) {
    this.value = value;
  }
}
