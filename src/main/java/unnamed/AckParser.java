/*
 * Turns a stream into an Ack through Ack's reading constructor.
 */
package unnamed;

final class AckParser
        extends lU
{
  @Override
  public final Object a(lX input, ma extensionRegistry)
          throws me
  {
    return new Ack(input, extensionRegistry);
  }
}
