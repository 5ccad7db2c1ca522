/*
 * Passes the expression unchanged to Checks.checkArgument and adds nothing of its own.
 */
package unnamed;

/**
 * Argument checks of the newer screens.
 */
public final class apq {
    private apq() {
    }

    /** Throws an IllegalArgumentException when the expression is false. */
    public static void a(boolean expression) {
        Checks.checkArgument(expression);
    }
}
