/*
 * Its a() returns a new InputSpec read from inputStream and extensionRegistry.
 */
package unnamed;

final class InputSpecParser extends lU {
  @Override
  public final Object a(final lX inputStream, final ma extensionRegistry) {   return new InputSpec(inputStream, extensionRegistry);   }
}
