/*
 * Holds a repeated list of MessageProto entries, field 1, and an optional long timestamp, field 2,
 * whose presence is bit 1 of bitField0 and whose default is -1. It is built by RecordListParser2
 * through the parsing constructor or by RecordListBuilder2.build, which sets the package-private
 * fields directly. The serialized size and the h() result are cached on first use, and toBuilder
 * returns a RecordListBuilder2 already merged with this message.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class RecordList2 extends mb implements ml
{
	List records;
	long timestamp;
	int bitField0;

	RecordList2(mc builder)
	{
		this(builder, (byte)0);
	}

	private RecordList2(mc builder, byte b)
	{
		memoizedIsInitialized = -1;
		memoizedSerializedSize = -1;
	}

	RecordList2(lX input, ma registry)
	{
		this(input, registry, (byte)0);
	}

	private RecordList2(lX input, ma registry, byte b)
	{
		super((byte)0);
		memoizedIsInitialized = -1;
		memoizedSerializedSize = -1;
		initFields();
		// Bit 1 here means records was replaced by a new ArrayList, so the first entry is never
		// added to the shared empty list set by initFields.
		int mutable_bitField0_ = 0;
		boolean flag = false;
		try
		{
			// lets the compiler accept the catch clauses below
			if (false)
			{
				throw (me)null;
			}
			do
			{
				if (flag)
				{
					break;
				}
				int i = input.a();
				switch (i)
				{
					default:
						if (!a(input, i))
						{
							flag = true;
						}
						break;

					case 0: // '\0'
						flag = true;
						break;

					case 10: // '\n'
						if ((mutable_bitField0_ & 1) != 1)
						{
							records = new ArrayList();
							mutable_bitField0_ |= 1;
						}
						// Each tag-10 occurrence appends one entry, keeping input order.
						records.add(input.a(MessageProto.PARSER, registry));
						break;

					case 16: // '\020'
						// A later timestamp overwrites an earlier one.
						bitField0 |= 1;
						timestamp = input.e();
						break;
				}
			} while (true);
		}
		catch (me parseException)
		{
			throw sneakyThrow(parseException.a(this));
		}
		catch (IOException ioexception)
		{
			throw sneakyThrow((new me(ioexception.getMessage())).a(this));
		}
		finally
		{
			// Runs even when parsing fails, so the list kept with a partial message is read-only
			// too; with no entries records stays the empty list.
			if ((mutable_bitField0_ & 1) == 1)
			{
				records = Collections.unmodifiableList(records);
			}
		}
	}

	private RecordList2()
	{
		super((byte)0);
		memoizedIsInitialized = -1;
		memoizedSerializedSize = -1;
	}

	public boolean hasTimestamp()
	{
		return (bitField0 & 1) == 1;
	}

	public long getTimestamp()
	{
		return timestamp;
	}

	private void initFields()
	{
		records = Collections.emptyList();
		// getTimestamp returns -1 while hasTimestamp is false.
		timestamp = -1L;
	}

	@Override
	public final boolean h()
	{
		boolean isInitialized = true;
		if (memoizedIsInitialized != -1)
		{
			return memoizedIsInitialized == 1;
		}
		memoizedIsInitialized = (byte)1;
		return isInitialized;
	}

	@Override
	public final void a(lY output)
		throws lZ
	{
		i();
		// Entries are written one per element with no presence bit; an empty list writes nothing
		// for field 1.
		for (int i = 0; i < records.size(); i++)
		{
			output.a(1, (mj)records.get(i));
		}

		if ((bitField0 & 1) == 1)
		{
			output.b(2, timestamp);
		}
	}

	@Override
	public final int i()
	{
		// -1 marks the size as not computed; the first call stores the sum for later calls.
		int size = memoizedSerializedSize;
		if (size != -1)
		{
			return size;
		}
		size = 0;
		for (int i = 0; i < records.size(); i++)
		{
			size += lY.b(1, (mj)records.get(i));
		}

		if ((bitField0 & 1) == 1)
		{
			size += lY.e(2, timestamp);
		}
		memoizedSerializedSize = size;
		return size;
	}

	@Override
	protected final Object writeReplace()
	{
		return super.writeReplace();
	}

	public static mm PARSER = new RecordListParser2();
	private static final RecordList2 DEFAULT_INSTANCE;
	private byte memoizedIsInitialized;
	private int memoizedSerializedSize;

	public static RecordList2 getDefaultInstance()
	{
		return DEFAULT_INSTANCE;
	}

	static 
	{
		// The default instance has an empty list, timestamp -1 and no bits set.
		DEFAULT_INSTANCE = new RecordList2();
		DEFAULT_INSTANCE.initFields();
	}

	public static RecordListBuilder2 newBuilder(RecordList2 recordList)
	{
		return (new RecordListBuilder2()).mergeFrom(recordList);
	}

	public RecordListBuilder2 toBuilder()
	{
		return newBuilder(this);
	}

	// rethrows a checked exception without declaring it
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
	{
		throw (T)thrown;
	}
}
