package unnamed;

/**
 * List of possible server offer notification registation failures.
 *
 */
public enum RegistrationFailure {

    /** A failure that cannot be recovered from.  */
    NON_RECOVERABLE_FAILURE("NonRecoverableFailure"),

    /** A failure that can be recovered from.  */
    RECOVERABLE_FAILURE("RecoverableFailure");

    /** Human readable representation of the failure message.  */
    private final String name;

    /**
     * The name is logged as the analytics label.
     */
    RegistrationFailure(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }
}
