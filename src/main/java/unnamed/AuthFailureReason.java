package unnamed;

/**
 * List of authentication failure reasons.
 *
 */
public enum AuthFailureReason {

    /** Failure caused by an authenticator exception. */
    AUTHENTICATOR_EXCEPTION("AuthenticatorException"),

    /** Failure caused by a network exception. */
    NETWORK_EXCEPTION("NetworkException"),

    /** The user canceled. */
    USER_CANCELED("UserCanceled");

    /** Representation of the failure reason for analytics logging. */
    final private String name;

    /**
     * The name is the analytics label, so keep it stable.
     */
    AuthFailureReason(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }
}
