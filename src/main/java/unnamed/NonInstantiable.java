package unnamed;

/**
 * Has only a private constructor, so no instance exists.
 */
public final class NonInstantiable {
    
    private NonInstantiable() {
        // prevents instantiating this class
    }
    
}
