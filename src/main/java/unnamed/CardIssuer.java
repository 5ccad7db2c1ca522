/*
 * Pairs each card issuer with its wire number, 1 to 3, and looks the constant up again from that
 * number.
 */
package unnamed;

public enum CardIssuer {
    CITI(1),
    FDC_PREPAID(2),
    BS(3);

    private final int value;

    public final int getNumber() {
        return value;
    }

    public static CardIssuer valueOf(int value) {
        // Any number other than 1, 2 or 3 yields null.
        switch (value) {
            case 0:
            default:
                return null;

            case 1:
                return CITI;

            case 2:
                return FDC_PREPAID;

            case 3:
                return BS;
        }
    }

    static {
        new CardIssuerInitializer();
    }

    private CardIssuer(int value) {
        this.value = value;
    }
}
