package unnamed;

/**
 * Implemented by the sign-in events to log token failures by reason.
 */
public interface AuthFailureListener {
    /**
     * Listener for authentication token related failures.
     *
     * @param reason Type of the failure.
     */
    void onFailure(AuthFailureReason reason);
}
