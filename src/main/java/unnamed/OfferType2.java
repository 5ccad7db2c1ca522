/*
 * Ties the two offer types to the numbers 0 and 1; getNumber and forNumber convert between them,
 * and OFFER is the builder's default type.
 */
package unnamed;

public enum OfferType2 {
    /**
     * <code>OFFER = 0;</code>
     */
    OFFER(0),
    /**
     * <code>CATALOG = 1;</code>
     */
    CATALOG(1);

    private final int number;


    static {
        new OfferTypeHelper();
    }

    public final int getNumber() {
        return number;
    }


    /**
     * Any other number, e.g. 2, gives null.
     */
    public static OfferType2 forNumber(int value) {
        switch (value) {
            case 0:
                return OFFER;
            case 1:
                return CATALOG;
            default:
                return null;
        }
    }

    OfferType2(int value) {
        this.number = value;
    }
}
