/*
 * Ties each of three consent modes to a fixed number; getNumber and forNumber convert between the
 * two when a mode is read from or written to a message.
 */
package unnamed;

public enum ConsentMode {
    /**
     * <code>ENABLE_BY_DEFAULT = 0;</code>
     */
    ENABLE_BY_DEFAULT(0),
    /**
     * <code>ASK_USER = 1;</code>
     */
    ASK_USER(1),
    /**
     * <code>DISABLE_BY_DEFAULT = 2;</code>
     */
    DISABLE_BY_DEFAULT(2);

    private final int number;


    static {
        new ConsentModeHelper();
    }

    public final int getNumber() {
        return number;
    }


    /**
     * Numbers outside 0–2 give null, e.g. forNumber(3), so callers must check the result.
     */
    public static ConsentMode forNumber(int value) {
        switch (value) {
            case 0:
                return ENABLE_BY_DEFAULT;
            case 1:
                return ASK_USER;
            case 2:
                return DISABLE_BY_DEFAULT;
            default:
                return null;
        }
    }

    ConsentMode(int value) {
        this.number = value;
    }
}
