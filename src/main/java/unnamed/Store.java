/*
 * Maps two store constants to the fixed integer codes 0 and 1 and back. forNumber returns null for
 * any other code, so callers must check for null.
 */
package unnamed;

public enum Store {
    AMAZON(0),
    ITUNES(1);

    private final int value;

    static {
        // Creates a StoreHelper when the enum class initializes.
        new StoreHelper();
    }

    public final int getValue() {
        return value;
    }

    /**
     * Reverses getValue; for example, 1 gives the second constant and 2 gives null.
     */
    public static Store forNumber(int value) {
        switch (value) {
            case 0:
                return AMAZON;
            case 1:
                return ITUNES;
            default:
                return null;
        }
    }

    Store(int value) {
        this.value = value;
    }
}
