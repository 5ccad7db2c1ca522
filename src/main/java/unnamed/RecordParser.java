/*
 * Parser whose a builds a RecordMessage2 through its stream constructor.
 */
package unnamed;

final class RecordParser extends lU
{
	public final Object a(lX stream, ma registry)
	{
		return new RecordMessage2(stream, registry);
	}
}
