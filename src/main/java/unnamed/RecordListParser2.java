/*
 * Builds each RecordList2 through its parsing constructor from input and registry.
 */
package unnamed;

final class RecordListParser2 extends lU
{
	@Override
	public final Object a(lX input, ma registry)
	{
		return new RecordList2(input, registry);
	}
}
