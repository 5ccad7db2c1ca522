/*
 * Lists the three stock states together with the numbers 0, 1 and 2 that Product reads and writes
 * for them.
 */
package unnamed;

public enum StockStatus {
    IN_STOCK(0), 
    LIMITED(1), 
    OUT_OF_STOCK(2);

    static {
        new StockStatusHelper();
    }

    private final int number;

    public final int getNumber() {
        return this.number;
    }

    /**
     * Returns null for any other number; Product's parser uses that null to drop unknown values.
     */
    public static StockStatus forNumber(final int n) {
        switch (n) {
            case 0:
                return StockStatus.IN_STOCK;
            case 1:
                return StockStatus.LIMITED;
            case 2:
                return StockStatus.OUT_OF_STOCK;
            default:
                return null;
        }
    }

    private StockStatus(final int number) {
        this.number = number;
    }
}
