/*
 * Turns a stream into a Response3 through Response3's reading constructor.
 */
package unnamed;

final class ResponseParser3
        extends lU
{
  @Override
  public final Object a(lX input, ma extensionRegistry)
          throws me
  {
    return new Response3(input, extensionRegistry);
  }
}
