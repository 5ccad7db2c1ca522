package unnamed;

/**
 * Callback for an operation result.
 */
public interface ResultCallback {
    /**
     * The object is untyped, so the implementer casts it according to the operation.
     */
    void onResult(Operation operation, Object object);
}
