/*
 * Response status values, each tied to the number used for it on the wire.
 */
package unnamed;

public enum StatusCode {
    SUCCESS(0),
    UNKNOWN_ERROR(1),
    INVALID_REQUEST(2),
    COUPONS_RPC_ERROR(3);

    private final int value;

    static {
        new StatusCodeHolder();
    }

    public final int getNumber() {
        return this.value;
    }

    /**
     * Numbers 0 to 3 map back to constants, and any other number gives null, which Response2's
     * parser uses to drop unknown statuses.
     */
    public static StatusCode forNumber(int value) {
        switch (value) {
            case 0:
                return SUCCESS;
            case 1:
                return UNKNOWN_ERROR;
            case 2:
                return INVALID_REQUEST;
            case 3:
                return COUPONS_RPC_ERROR;
            default:
                return null;
        }
    }

    private StatusCode(int value) {
        this.value = value;
    }
}
