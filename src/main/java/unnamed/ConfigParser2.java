/*
 * Builds each Config2 through its parsing constructor from input and registry.
 */
package unnamed;

final class ConfigParser2 extends lU
{
	@Override
	public final Object a(lX input, ma registry)
	{
		return new Config2(input, registry);
	}
}
