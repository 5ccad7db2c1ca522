/*
 * Holds a repeated list of SiteManifest entries, field 1, and an optional long sequence, field 2,
 * whose presence is bit 1 of bitField0 and whose default is -1. TagListParser creates instances
 * through the parsing constructor, and newBuilder and toBuilder hand the values to an
 * ItemListBuilder via mergeFrom. The size and the h() result are cached on first use, so a
 * message's fields must stay fixed once i() has run.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TagList extends mb implements ml
{
	List tags;
	long sequence;
	int bitField0;

	TagList(mc builder)
	{
		this(builder, (byte)0);
	}

	private TagList(mc builder, byte b)
	{
		memoizedIsInitialized = -1;
		memoizedSerializedSize = -1;
	}

	TagList(lX input, ma registry)
	{
		this(input, registry, (byte)0);
	}

	private TagList(lX input, ma registry, byte b)
	{
		super((byte)0);
		memoizedIsInitialized = -1;
		memoizedSerializedSize = -1;
		initFields();
		// Bit 1 here means tags was replaced by a new ArrayList, so entries never go into the
		// shared empty list set by initFields.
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
							tags = new ArrayList();
							mutable_bitField0_ |= 1;
						}
						// Each tag-10 occurrence appends one entry in input order.
						tags.add(input.a(SiteManifest.parser, registry));
						break;

					case 16: // '\020'
						// A later sequence overwrites an earlier one.
						bitField0 |= 1;
						sequence = input.e();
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
			// Runs even when parsing fails, so the list is read-only on partial messages too; with
			// no entries tags stays the empty list.
			if ((mutable_bitField0_ & 1) == 1)
			{
				tags = Collections.unmodifiableList(tags);
			}
		}
	}

	private TagList()
	{
		super((byte)0);
		memoizedIsInitialized = -1;
		memoizedSerializedSize = -1;
	}

	public boolean hasSequence()
	{
		return (bitField0 & 1) == 1;
	}

	public long getSequence()
	{
		return sequence;
	}

	private void initFields()
	{
		tags = Collections.emptyList();
		// getSequence returns -1 while hasSequence is false.
		sequence = -1L;
	}

	@Override
	public final boolean h()
	{
		// Only ever stores 1, so this returns true on every call.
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
		// Every entry is written, with no presence bit; sequence only when bit 1 is set.
		for (int i = 0; i < tags.size(); i += 1)
		{
			output.a(1, (mj)tags.get(i));
		}

		if ((bitField0 & 1) == 1)
		{
			output.b(2, sequence);
		}
	}

	@Override
	public final int i()
	{
		// -1 marks the size as not computed; the sum is stored for later calls.
		int i = memoizedSerializedSize;
		if (i != -1)
		{
			return i;
		}
		i = 0;
		for (int j = 0; j < tags.size(); j += 1)
		{
			i += lY.b(1, (mj)tags.get(j));
		}

		if ((bitField0 & 1) == 1)
		{
			i += lY.e(2, sequence);
		}
		memoizedSerializedSize = i;
		return i;
	}

	@Override
	protected final Object writeReplace()
	{
		return super.writeReplace();
	}

	public static mm PARSER = new TagListParser();
	private static final TagList DEFAULT_INSTANCE;
	private byte memoizedIsInitialized;
	private int memoizedSerializedSize;

	public static TagList getDefaultInstance()
	{
		return DEFAULT_INSTANCE;
	}

	static 
	{
		// The default instance has an empty list, sequence -1 and no bits set.
		DEFAULT_INSTANCE = new TagList();
		DEFAULT_INSTANCE.initFields();
	}

	public static ItemListBuilder newBuilder(TagList taglist)
	{
		return new ItemListBuilder().mergeFrom(taglist);
	}

	public ItemListBuilder toBuilder()
	{
		return new ItemListBuilder().mergeFrom(this);
	}

	// rethrows a checked exception without declaring it
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
	{
		throw (T)thrown;
	}
}
