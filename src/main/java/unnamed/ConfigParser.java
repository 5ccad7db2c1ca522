/*
 * Turns a stream into a Config through Config's reading constructor.
 */
package unnamed;

final class ConfigParser
    extends lU {
  @Override
  public final Object a(
      lX input,
      ma extensionRegistry)
      throws me {
    return new Config(input, extensionRegistry);
  }
}
