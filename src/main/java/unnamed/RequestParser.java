/*
 * Turns a stream into a Request through Request's reading constructor.
 */
package unnamed;

final class RequestParser
    extends lU {
  @Override
  public final Object a(
      lX input,
      ma extensionRegistry)
      throws me {
    return new Request(input, extensionRegistry);
  }
}
