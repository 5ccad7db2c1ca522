/*
 * Turns a stream into a Label2 through Label2's reading constructor.
 */
package unnamed;

final class LabelParser2
        extends lU
{
  @Override
  public final Object a(lX input, ma extensionRegistry)
          throws me
  {
    return new Label2(input, extensionRegistry);
  }
}
