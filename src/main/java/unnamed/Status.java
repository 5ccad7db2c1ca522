/*
 * Maps response outcomes to wire numbers 1 and 2. forNumber returns null for any other number,
 * including 0, and StatusResponse then ignores the value.
 */
package unnamed;

public enum Status {
    /**
     * <code>SUCCESS = 1;</code>
     */
    SUCCESS(1),
    /**
     * <code>ERROR = 2;</code>
     */
    ERROR(2);

    private final int value;

    public final int getNumber() { return value; }

    public static Status forNumber(int value) {
        switch (value) {
            case 1: return SUCCESS;
            case 2: return ERROR;
            default: return null;
        }
    }

    static {
        new StatusHelper();
    }

    private Status(int value) {
        this.value = value;
    }
}
