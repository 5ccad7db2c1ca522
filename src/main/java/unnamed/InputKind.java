/*
 * Four input kinds, each tied to a number 0 to 3; getNumber returns it and forNumber maps a number
 * back.
 */
package unnamed;

public enum InputKind {
  CGI(0), CSB_STRING_RESTRICT(1), CSB_NUMERIC_RESTRICT(2), CSB_BOOLEAN_RESTRICT(3);

  private final int wireValue;

  public final int getNumber() {   return wireValue; }

	public static final InputKind forNumber(final int value) {
    InputKind kind;
    switch (value) {
      case 0: kind = CGI; break;
      case 1: kind = CSB_STRING_RESTRICT; break;
      case 2: kind = CSB_NUMERIC_RESTRICT; break;
      case 3: kind = CSB_BOOLEAN_RESTRICT; break;
      // Any other number yields null, which InputSpec's parser drops.
      default: kind = null;
        break;
    }

    return kind;
	}

  static {
    new EnumInitHelper2();
  }

  private InputKind(final int wireValue) {
    this.wireValue = wireValue;
  }
}
