/*
 * Turns a stream into a ConfigList through ConfigList's reading constructor.
 */
package unnamed;

final class ConfigListParser
    extends lU {
  @Override
  public final Object a(
      lX input,
      ma extensionRegistry)
      throws me {
    return new ConfigList(input, extensionRegistry);
  }
}
