/*
 * Maps card brands to wire numbers 1 through 4, and valueOf(int) turns a decoded number back into
 * its constant.
 */
package unnamed;

public enum CardBrand {
    VISA(1),
    MASTERCARD(2),
    AMERICAN_EXPRESS(3),
    DISCOVER(4);

    private final int value;

    public final int getNumber() {
        return value;
    }

    public static CardBrand valueOf(int value) {
        // Zero and every number outside 1 to 4 give null, which the CardDetails parser treats as
        // leaving the brand unset.
        switch (value) {
            case 0:
            default:
                return null;

            case 1:
                return VISA;

            case 2:
                return MASTERCARD;

            case 3:
                return AMERICAN_EXPRESS;

            case 4:
                return DISCOVER;
        }
    }

    static {
        new CardBrandInitializer();
    }

    private CardBrand(int value) {
        this.value = value;
    }
}
