/*
 * The registry type taken by the message stream constructors; ExtensionRegistryLite extends it.
 */
package unnamed;

/**
 * Readable name of {@link ma}.
 */
public class ExtensionRegistry extends ma {
  ExtensionRegistry() {
  }

  public static ExtensionRegistryLite getEmptyRegistry() {
    return a();
  }
}
