/*
 * Only the EMPTY instance exists, since the constructor is private and only EMPTY calls it.
 */
package unnamed;

/**
 * Readable name of {@link ma}; the only registry there is.
 */
public final class ExtensionRegistryLite extends ExtensionRegistry {
  static final ExtensionRegistryLite EMPTY = new ExtensionRegistryLite();

  private ExtensionRegistryLite() {
  }
}
