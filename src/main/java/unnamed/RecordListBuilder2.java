/*
 * Builder for RecordList2 that shares its records list with messages it builds and copies the list
 * only before adding to it. Bit 1 of bitField0 means records is an ArrayList this builder owns;
 * bit 2 means the timestamp was set and becomes bit 1 of the built message. mergeFrom appends
 * entries and takes the other timestamp when present; clone, c(), e() and f() all go through
 * build().
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class RecordListBuilder2 extends mc implements ml
{
	private List records;
	private int bitField0;
	private long timestamp;

	@Override
	public final boolean h()
	{
		return true;
	}

	/**
	 * A failed parse still merges the RecordList2 obtained from ex.a() in finally before the
	 * exception propagates.
	 */
	private RecordListBuilder2 parsePartialFrom(lX input, ma registry)
	{
		RecordList2 parsedMessage = null;
		try
		{
			// lets the compiler accept the catch clause below
			if (false)
			{
				throw (me)null;
			}
			parsedMessage = (RecordList2)RecordList2.PARSER.a(input, registry);
		}
		catch (me ex)
		{
			parsedMessage = (RecordList2)ex.a();
			throw sneakyThrow(ex);
		}
		finally
		{
			if (parsedMessage != null)
			{
				mergeFrom(parsedMessage);
			}
		}
		return this;
	}

	RecordListBuilder2()
	{
		records = Collections.emptyList();
		timestamp = -1L;
	}

	private RecordListBuilder2 newMergedBuilder()
	{
		// build() also wraps this builder's list, so a later merge into this builder copies it
		// first.
		return (new RecordListBuilder2()).mergeFrom(build());
	}

	@Override
	public final mc d()
	{
		super.d();
		records = Collections.emptyList();
		// -2 clears list ownership and -3 clears the timestamp bit.
		bitField0 &= -2;
		timestamp = -1L;
		bitField0 &= -3;
		return this;
	}

	public Object clone()
	{
		return newMergedBuilder();
	}

	public RecordList2 build()
	{
		RecordList2 recordList = new RecordList2(this);
		int to_bitField0_ = 0;
		if ((bitField0 & 1) == 1)
		{
			// Once wrapped, the builder and the message share one read-only list, and ownership is
			// dropped so the next addition copies.
			records = Collections.unmodifiableList(records);
			bitField0 &= -2;
		}
		recordList.records = records;

		if ((bitField0 & 2) == 2)
		{
			to_bitField0_ |= 1;
		}
		recordList.timestamp = timestamp;
		recordList.bitField0 = to_bitField0_;
		return recordList;
	}

	public RecordListBuilder2 mergeFrom(RecordList2 recordList)
	{
		if (recordList == RecordList2.getDefaultInstance())
		{
			return this;
		}
		// An empty incoming list changes nothing.
		if (!recordList.records.isEmpty())
		{
			if (records.isEmpty())
			{
				// With nothing of its own, the builder takes the other list without copying and
				// marks it as not owned.
				records = recordList.records;
				bitField0 &= -2;
			} else
			{
				// Builder [a] merging [b, c] copies [a] into a new ArrayList, sets bit 1, then
				// appends to give [a, b, c].
				if ((bitField0 & 1) != 1)
				{
					records = new ArrayList(records);
					bitField0 |= 1;
				}
				records.addAll(recordList.records);
			}
		}
		// A set timestamp overwrites the builder's; an unset one leaves it.
		if (recordList.hasTimestamp())
		{
			long other = recordList.getTimestamp();
			bitField0 |= 2;
			timestamp = other;
		}
		return this;
	}

	@Override
	public final mc c()
	{
		return newMergedBuilder();
	}

	@Override
	public final lT e()
	{
		return newMergedBuilder();
	}

	@Override
	public final mj f()
	{
		return build();
	}

	@Override
	public final lT a(lX input, ma registry)
	{
		return parsePartialFrom(input, registry);
	}

	// rethrows a checked exception without declaring it
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
	{
		throw (T)thrown;
	}
}
