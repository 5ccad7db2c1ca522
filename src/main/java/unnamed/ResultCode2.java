/*
 * Defines the two response outcomes, SUCCESS as 0 and FAILURE as 1; forNumber maps a number back
 * and returns null for any other.
 */
package unnamed;

public enum ResultCode2 {
    SUCCESS(0),
    FAILURE(1),
    ;

    public final int getNumber() { return value; }
    private final int value;

    public static ResultCode2 forNumber(int value) {
        switch (value) {
        case 0: return SUCCESS;
        case 1: return FAILURE;
        default: return null;
        }
    }
    private ResultCode2(int value) {
        this.value = value;
    }

    static {
        new EmptyPlaceholder();
    }
}
