package unnamed;

/**
 * Instantiated only from the OperationState static block; it has no members.
 */
final class OperationStateRegistrar {
}
