/*
 * Its a() returns a new FieldOption read from inputStream and extensionRegistry.
 */
package unnamed;

final class FieldOptionParser extends lU {
  @Override
  public final Object a(final lX inputStream, final ma extensionRegistry) {   return new FieldOption(inputStream, extensionRegistry);   }
}
