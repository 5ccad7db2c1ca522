/*
 * Null and a zero-length string both count as empty; whitespace does not.
 */
package unnamed;

/**
 * String helpers of the newer screens.
 */
public final class apr {
    private apr() {
    }

    /** Whether the string is null or empty. */
    public static boolean a(String string) {
        return string == null || string.length() == 0;
    }
}
