/*
 * Maps three operation states to the numbers 0–2 and back. forNumber gives null for any other
 * number, and Response's parser then leaves state at IN_PROGRESS with its has-bit clear.
 */
package unnamed;

public enum OperationState {
    IN_PROGRESS(0),
    COMPLETE(1),
    FAILURE(2);
    
    private final int number;

    static {
        new OperationStateRegistrar();
    }

    public final int getNumber() {
        return this.number;
    }

    public static OperationState forNumber(int value) {
        switch (value) {
            case 0:
                return IN_PROGRESS;
            case 1:
                return COMPLETE;
            case 2:
                return FAILURE;
            default:
                return null;
        }
    }

    private OperationState(int value) {
        this.number = value;
    }
}
