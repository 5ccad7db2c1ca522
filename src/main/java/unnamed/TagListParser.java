/*
 * Builds each TagList through its parsing constructor from input and registry.
 */
package unnamed;

final class TagListParser extends lU
{
	@Override
	public final Object a(lX input, ma registry)
	{
		return new TagList(input, registry);
	}
}
