/*
 * Two selection modes tied to the numbers 0 and 1; getNumber gives the number written for
 * SelectField's type, and forNumber maps it back, or gives null for any other number.
 */
package unnamed;

public enum SelectType {
  SINGLE_SELECT(0), 
  BOOLEAN(1);
  
  private final int wireValue;
  
  public final int getNumber() {   return wireValue; }
  
  public static final SelectType forNumber(final int value) { SelectType type;
    switch (value) {
      case 0: type = SINGLE_SELECT; break;
      case 1: type = BOOLEAN; break;
      default: type = null; break;
    }
    return type; }
  
  static {   new SelectTypeInitHelper();   }
  
  private SelectType(final int wireValue) {
    this.wireValue = wireValue;
  }
}
