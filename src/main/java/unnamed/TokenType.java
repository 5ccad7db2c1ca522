/*
 * Pairs two token kinds with wire numbers 1 and 2, and maps a number back to its constant.
 */
package unnamed;

public enum TokenType {
    NO_TOKEN(1),
    DEVICE_SPECIFIC_HASH(2);

    private final int value;

    public final int getNumber() {
        return value;
    }

    public static TokenType valueOf(int value) {
        switch (value) {
            case 0:
            default:
                return null;

            case 1:
                return NO_TOKEN;

            case 2:
                return DEVICE_SPECIFIC_HASH;
        }
    }

    static {
        // TokenTypeInitializer's constructor is empty, so this block only allocates an object.
        new TokenTypeInitializer();
    }

    private TokenType(int value) {
        this.value = value;
    }
}
