/*
 * Its a() returns a new ToggleSettings read from inputStream and extensionRegistry.
 */
package unnamed;

final class ToggleSettingsParser extends lU {
  @Override
  public final Object a(final lX inputStream, final ma extensionRegistry) {   return new ToggleSettings(inputStream, extensionRegistry);   }
}
