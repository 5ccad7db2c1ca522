/*
 * Has only a static a() that returns the shared empty ExtensionRegistryLite; instances hold no
 * state.
 */
package unnamed;

/**
 * The extension registry handed through parsing; these messages have no extensions, so it holds
 * nothing.
 */
public class ma {
  ma() {
  }

  /** The empty registry. */
  public static ExtensionRegistryLite a() {
    return ExtensionRegistryLite.EMPTY;
  }
}
