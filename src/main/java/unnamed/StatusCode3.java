/*
 * Ties the two status codes OK and RPC_ERROR to the numbers 0 and 1; getNumber and forNumber
 * convert between them.
 */
package unnamed;

public enum StatusCode3 {
    /**
     * <code>OK = 0;</code>
     */
    OK(0),
    /**
     * <code>RPC_ERROR = 1;</code>
     */
    RPC_ERROR(1);

    private final int number;


    static {
        new StatusCodeHelper();
    }

    public final int getNumber() {
        return number;
    }


    /**
     * Other numbers, e.g. 2, give null, which the StatusResponse2 parser treats as no status.
     */
    public static StatusCode3 forNumber(int value) {
        switch (value) {
            case 0:
                return OK;
            case 1:
                return RPC_ERROR;
            default:
                return null;
        }
    }

    StatusCode3(int value) {
        this.number = value;
    }
}
