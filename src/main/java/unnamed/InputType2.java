/*
 * Enum of three input kinds, each tied to a wire number (1, 2 or 3) that getNumber returns and
 * forNumber maps back.
 */
package unnamed;

public enum InputType2 {
    PHONE_NUMBER(1),
    NUMERIC(2),
    ALPHA_NUMERIC(3);

    private final int number;

    static {
        new EnumLoader();
    }

    public final int getNumber() {
        return this.number;
    }

    /**
     * Returns null for any number other than 1 to 3; the Token parser treats null as unknown and
     * skips that value.
     */
    public static InputType2 forNumber(int value) {
        switch (value) {
            case 1:
                return PHONE_NUMBER;
            case 2:
                return NUMERIC;
            case 3:
                return ALPHA_NUMERIC;
            default:
                return null;
        }
    }

    private InputType2(int value) {
        this.number = value;
    }
}
