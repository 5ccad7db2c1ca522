/*
 * Parser whose a builds an ItemMessage2 through its stream constructor.
 */
package unnamed;

final class ItemParser extends lU
{
	public final Object a(lX stream, ma registry)
	{
		return new ItemMessage2(stream, registry);
	}
}
