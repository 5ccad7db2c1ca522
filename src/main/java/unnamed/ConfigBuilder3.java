/*
 * Mutable builder for Config2 holding the same nine fields and the same presence-bit layout,
 * starting from each nested type's default instance. Values enter through the setters, through
 * mergeFrom(Config2), or through parsePartialFrom, which parses a whole Config2 and merges it in.
 * buildPartialMessage copies every field and the set bits into a new Config2, and build adds the
 * h() check. Nested values present on both sides are combined through their own builders, while
 * maxCount is overwritten; clone, c() and e() each return a fresh builder holding the same values.
 */
package unnamed;

public final class ConfigBuilder3 extends mc implements ml
{
	/**
	 * Same bit layout as Config2.bitField0, so buildPartialMessage copies bits one-to-one.
	 */
	private int bitField0;
	private PagedItems header;
	private Sequence settings;
	private RecordList2 records;
	private Options options;
	private Tally index;
	private int maxCount;
	private TagList tags;
	private SessionBatch limits;
	private Batch metadata;

	@Override
	public final boolean h()
	{
		return true;
	}

	/**
	 * If parsing throws, the Config2 taken from e.a() is merged in the finally block before the
	 * exception leaves, so fields read before the failure stay in this builder.
	 */
	private ConfigBuilder3 parsePartialFrom(lX input, ma registry)
	{
		Config2 parsedMessage = null;
		try
		{
			// lets the compiler accept the catch clause below
			if (false)
			{
				throw (me)null;
			}
			parsedMessage = (Config2)Config2.PARSER.a(input, registry);
		}
		catch (me e)
		{
			parsedMessage = (Config2)e.a();
			throw sneakyThrow(e);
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

	/**
	 * maxCount and bitField0 start at 0, so nothing counts as set.
	 */
	ConfigBuilder3()
	{
		header = PagedItems.getDefaultInstance();
		settings = Sequence.getDefaultInstance();
		records = RecordList2.getDefaultInstance();
		options = Options.getDefaultInstance();
		index = Tally.getDefaultInstance();
		tags = TagList.getDefaultInstance();
		limits = SessionBatch.getDefaultInstance();
		metadata = Batch.getDefaultInstance();
	}

	private ConfigBuilder3 newMergedBuilder()
	{
		// Copies by building a message from the current state and merging it into a new builder.
		return (new ConfigBuilder3()).mergeFrom(buildPartialMessage());
	}

	public ConfigBuilder3 setHeader(SessionBuilder sessionBuilder)
	{
		header = sessionBuilder.buildChecked();
		bitField0 |= 1;
		return this;
	}

	/** The client's changed offers with its version; records have the shape of PagedItems. */
	public ConfigBuilder3 setRecords(SessionBuilder sessionBuilder)
	{
		// Converts by round trip: the built value is turned into bytes and read by
		// RecordList2.PARSER, so records holds whatever RecordList2's parsing constructor takes
		// from those bytes.
		records = (RecordList2)RecordList2.PARSER.a(sessionBuilder.buildChecked().toByteArray());
		bitField0 |= 4;
		return this;
	}

	/**
	 * No range check; any int, including negatives and 0, is stored and marked as set.
	 */
	public ConfigBuilder3 setMaxCount(int value)
	{
		bitField0 |= 0x100;
		maxCount = value;
		return this;
	}

	@Override
	public final mc d()
	{
		// Each mask is the complement of one bit: -2 = ~0x1, -3 = ~0x2, -129 = ~0x80, 0xfffffeff =
		// ~0x100, so all nine bits end up clear.
		super.d();
		header = PagedItems.getDefaultInstance();
		bitField0 &= -2;
		settings = Sequence.getDefaultInstance();
		bitField0 &= -3;
		records = RecordList2.getDefaultInstance();
		bitField0 &= -5;
		options = Options.getDefaultInstance();
		bitField0 &= -9;
		index = Tally.getDefaultInstance();
		bitField0 &= -17;
		tags = TagList.getDefaultInstance();
		bitField0 &= -33;
		limits = SessionBatch.getDefaultInstance();
		bitField0 &= -65;
		metadata = Batch.getDefaultInstance();
		bitField0 &= -129;
		maxCount = 0;
		bitField0 &= 0xfffffeff;
		return this;
	}

	public Object clone()
	{
		return newMergedBuilder();
	}

	public final Config2 build()
	{
		Config2 result = buildPartialMessage();
		// Fails only when the new message's h() returns false; the exception comes from the
		// inherited a(result).
		if (!result.h())
		{
			throw a(result);
		} else
		{
			return result;
		}
	}

	public Config2 buildPartialMessage()
	{
		// Every field is copied whether or not its bit is set; only res decides has* and what gets
		// written. With only setMaxCount(3) called, res is 0x100 and hasHeader() is false though
		// header holds PagedItems' default instance.
		Config2 result = new Config2(this);
		int current = bitField0;
		int res = 0;
		if ((current & 1) == 1)
		{
			res |= 1;
		}
		result.header = header;
		if ((current & 2) == 2)
		{
			res |= 2;
		}
		result.settings = settings;
		if ((current & 4) == 4)
		{
			res |= 4;
		}
		result.records = records;
		if ((current & 8) == 8)
		{
			res |= 8;
		}
		result.options = options;
		if ((current & 0x10) == 16)
		{
			res |= 0x10;
		}
		result.index = index;
		if ((current & 0x20) == 32)
		{
			res |= 0x20;
		}
		result.tags = tags;
		if ((current & 0x40) == 64)
		{
			res |= 0x40;
		}
		result.limits = limits;
		if ((current & 0x80) == 128)
		{
			res |= 0x80;
		}
		result.metadata = metadata;
		if ((current & 0x100) == 256)
		{
			res |= 0x100;
		}
		result.maxCount = maxCount;
		result.bitField0 = res;
		return result;
	}

	private ConfigBuilder3 mergeFrom(Config2 config2)
	{
		// Identity comparison: merging the shared default instance changes nothing, since none of
		// its bits are set.
		if (config2 == Config2.getDefaultInstance())
		{
			return this;
		}
		if (config2.hasHeader())
		{
			PagedItems pagedItems = config2.getHeader();
			// The two values are combined only when this builder already has the field and it is
			// not the shared default; otherwise the incoming value is taken as is.
			if ((bitField0 & 1) == 1 && header != PagedItems.getDefaultInstance())
			{
				header = PagedItems.newBuilderFrom(header).mergeFrom(pagedItems).buildPartial();
			} else
			{
				header = pagedItems;
			}
			bitField0 |= 1;
		}
		if (config2.hasSettings())
		{
			Sequence sequence = config2.getSettings();
			if ((bitField0 & 2) == 2 && settings != Sequence.getDefaultInstance())
			{
				settings = Sequence.newBuilder(settings).mergeFrom(sequence).buildPartial();
			} else
			{
				settings = sequence;
			}
			bitField0 |= 2;
		}
		if (config2.hasRecords())
		{
			RecordList2 recordList2 = config2.getRecords();
			if ((bitField0 & 4) == 4 && records != RecordList2.getDefaultInstance())
			{
				records = RecordList2.newBuilder(records).mergeFrom(recordList2).build();
			} else
			{
				records = recordList2;
			}
			bitField0 |= 4;
		}
		if (config2.hasOptions())
		{
			Options options = config2.getOptions();
			if ((bitField0 & 8) == 8 && this.options != Options.getDefaultInstance())
			{
				this.options = Options.newBuilder(this.options).mergeFrom(options).build();
			} else
			{
				this.options = options;
			}
			bitField0 |= 8;
		}
		if (config2.hasIndex())
		{
			Tally tally = config2.getIndex();
			if ((bitField0 & 0x10) == 16 && index != Tally.getDefaultInstance())
			{
				index = Tally.newBuilder(index).mergeFrom(tally).buildPartial();
			} else
			{
				index = tally;
			}
			bitField0 |= 0x10;
		}
		if (config2.hasTags())
		{
			TagList tagList = config2.getTags();
			if ((bitField0 & 0x20) == 32 && tags != TagList.getDefaultInstance())
			{
				tags = TagList.newBuilder(tags).mergeFrom(tagList).build();
			} else
			{
				tags = tagList;
			}
			bitField0 |= 0x20;
		}
		if (config2.hasLimits())
		{
			SessionBatch sessionBatch = config2.getLimits();
			if ((bitField0 & 0x40) == 64 && limits != SessionBatch.getDefaultInstance())
			{
				limits = SessionBatch.newBuilder(limits).mergeFrom(sessionBatch).build();
			} else
			{
				limits = sessionBatch;
			}
			bitField0 |= 0x40;
		}
		if (config2.hasMetadata())
		{
			Batch batch = config2.getMetadata();
			if ((bitField0 & 0x80) == 128 && metadata != Batch.getDefaultInstance())
			{
				metadata = Batch.newBuilder(metadata).mergeFrom(batch).build();
			} else
			{
				metadata = batch;
			}
			bitField0 |= 0x80;
		}
		if (config2.hasMaxCount())
		{
			// Last value wins: a builder holding 5 that merges a message with maxCount 7 ends with
			// 7.
			setMaxCount(config2.getMaxCount());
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
		return buildPartialMessage();
	}

	@Override
	public final lT a(lX input, ma registry)
	{
		// Parses into this builder, keeping values already set and merging the parsed ones over
		// them.
		return parsePartialFrom(input, registry);
	}

	// rethrows a checked exception without declaring it
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
	{
		throw (T)thrown;
	}
}
