/*
 * Its a() returns a new SelectField read from inputStream and extensionRegistry.
 */
package unnamed;

final class SelectFieldParser extends lU {
  @Override
  public final Object a(final lX inputStream, final ma extensionRegistry) {   return new SelectField(inputStream, extensionRegistry);   }
  
}
