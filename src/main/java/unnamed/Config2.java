/*
 * Holds eight nested values and one int, maxCount, with one bit of bitField0 per field recording
 * which were present. Instances come from the parsing constructor, which ConfigParser2 runs over
 * an lX input, or from ConfigBuilder3.buildPartialMessage, which assigns the package-private
 * fields directly on a fresh instance. The has* methods read the bits and a(lY) writes only the
 * fields whose bits are set, in field-number order 1 to 9. The serialized size and the h() result
 * are computed once and cached, so the fields must not change after i() first runs.
 */
package unnamed;

import java.io.IOException;

public final class Config2 extends mb implements ml
{
	/**
	 * Field numbers used by a(lY) and i(): header 1, settings 2, records 3, options 4, index 5,
	 * maxCount 6, tags 7, limits 8, metadata 9.
	 */
	Sequence settings;
	RecordList2 records;
	Options options;
	Tally index;
	int maxCount;
	TagList tags;
	SessionBatch limits;
	Batch metadata;
	PagedItems header;

	/**
	 * Presence bits: 0x1 header, 0x2 settings, 0x4 records, 0x8 options, 0x10 index, 0x20 tags,
	 * 0x40 limits, 0x80 metadata, 0x100 maxCount; maxCount has the highest bit although its field
	 * number is 6.
	 */
	int bitField0;

	Config2(mc builder)
	{
		this(builder, (byte)0);
	}

	/**
	 * Used by ConfigBuilder3, which fills the fields and bitField0 afterwards; -1 in both caches
	 * means not yet computed.
	 */
	private Config2(mc builder, byte b)
	{
		memoizedIsInitialized = -1;
		memoizedSerializedSize = -1;
	}

	Config2(lX input, ma registry)
	{
		this(input, registry, (byte)0);
	}

	/**
	 * Starts from defaults via initFields, so any field absent from the input keeps its type's
	 * default instance and a clear bit.
	 */
	private Config2(lX input, ma registry, byte b)
	{
		super((byte)0);
		memoizedIsInitialized = -1;
		memoizedSerializedSize = -1;
		initFields();
		boolean done = false;
		try
		{
			// lets the compiler accept the catch clauses below
			if (false)
			{
				throw (me)null;
			}
			do
			{
				if (done)
				{
					break;
				}
				// Each case value is the field number times eight plus a low code, 2 for nested
				// values and 0 for the int: 10 = 1*8+2 for header, 74 = 9*8+2 for metadata, 48 =
				// 6*8+0 for maxCount.
				int tag = input.a();
				switch (tag)
				{
					// Any other value goes to the inherited a(input, tag); true keeps reading,
					// false ends the loop.
					default:
						if (a(input, tag))
						{
							continue;
						}
						done = true;
						break;

					// A zero value ends the loop, so the message is complete at that point.
					case 0: // '\0'
						done = true;
						break;

					case 10: // '\n'
					{
						// When header was already read, the earlier value is turned into a builder
						// and the new one merged into it, so a repeated field combines rather than
						// replaces; the same pattern follows for each nested field.
						SessionBuilder headerBuilder = null;
						if ((bitField0 & 1) == 1)
						{
							headerBuilder = header.toBuilder();
						}
						header = (PagedItems)input.a(PagedItems.PARSER, registry);
						if (headerBuilder != null)
						{
							headerBuilder.mergeFrom(header);
							header = headerBuilder.buildPartial();
						}
						bitField0 |= 1;
					}
					break;

					case 18: // '\022'
					{
						SequenceBuilder settingsBuilder = null;
						if ((bitField0 & 2) == 2)
						{
							settingsBuilder = settings.toBuilder();
						}
						settings = (Sequence)input.a(Sequence.parser, registry);
						if (settingsBuilder != null)
						{
							settingsBuilder.mergeFrom(settings);
							settings = settingsBuilder.buildPartial();
						}
						bitField0 |= 2;
					}
					break;

					case 26: // '\032'
					{
						RecordListBuilder2 recordsBuilder = null;
						if ((bitField0 & 4) == 4)
						{
							recordsBuilder = records.toBuilder();
						}
						records = (RecordList2)input.a(RecordList2.PARSER, registry);
						if (recordsBuilder != null)
						{
							recordsBuilder.mergeFrom(records);
							records = recordsBuilder.build();
						}
						bitField0 |= 4;
					}
					break;

					case 34: // '"'
					{
						OptionsBuilder optionsBuilder = null;
						if ((bitField0 & 8) == 8)
						{
							optionsBuilder = options.toBuilder();
						}
						options = (Options)input.a(Options.PARSER, registry);
						if (optionsBuilder != null)
						{
							optionsBuilder.mergeFrom(options);
							options = optionsBuilder.build();
						}
						bitField0 |= 8;
					}
					break;

					case 42: // '*'
					{
						TallyBuilder indexBuilder = null;
						if ((bitField0 & 0x10) == 16)
						{
							indexBuilder = index.toBuilder();
						}
						index = (Tally)input.a(Tally.parser, registry);
						if (indexBuilder != null)
						{
							indexBuilder.mergeFrom(index);
							index = indexBuilder.buildPartial();
						}
						bitField0 |= 0x10;
					}
					break;

					case 48: // '0'
						// maxCount is a plain int, so a later occurrence overwrites an earlier
						// one.
						bitField0 |= 0x100;
						maxCount = input.f();
						break;

					case 58: // ':'
					{
						ItemListBuilder tagsBuilder = null;
						if ((bitField0 & 0x20) == 32)
						{
							tagsBuilder = tags.toBuilder();
						}
						tags = (TagList)input.a(TagList.PARSER, registry);
						if (tagsBuilder != null)
						{
							tagsBuilder.mergeFrom(tags);
							tags = tagsBuilder.build();
						}
						bitField0 |= 0x20;
					}
					break;

					case 66: // 'B'
					{
						LimitsBuilder limitsBuilder = null;
						if ((bitField0 & 0x40) == 64)
						{
							limitsBuilder = limits.toBuilder();
						}
						limits = (SessionBatch)input.a(SessionBatch.PARSER, registry);
						if (limitsBuilder != null)
						{
							limitsBuilder.mergeFrom(limits);
							limits = limitsBuilder.build();
						}
						bitField0 |= 0x40;
					}
					break;

					case 74: // 'J'
					{
						BatchBuilder metadataBuilder = null;
						if ((bitField0 & 0x80) == 128)
						{
							metadataBuilder = metadata.toBuilder();
						}
						metadata = (Batch)input.a(Batch.PARSER, registry);
						if (metadataBuilder != null)
						{
							metadataBuilder.mergeFrom(metadata);
							metadata = metadataBuilder.build();
						}
						bitField0 |= 0x80;
					}
					break;
				}
			} while (true);
		}
		catch (me parseException)
		{
			// sneakyThrow lets the checked me leave a constructor that declares no exceptions;
			// this is passed to parseException.a before rethrowing.
			throw sneakyThrow(parseException.a(this));
		}
		catch (IOException ioexception)
		{
			// An IOException is rethrown as a new me carrying the same message.
			throw sneakyThrow((new me(ioexception.getMessage())).a(this));
		}
	}

	/**
	 * Fields stay null here; the static block calls initFields on the one instance built this way.
	 */
	private Config2()
	{
		super((byte)0);
		memoizedIsInitialized = -1;
		memoizedSerializedSize = -1;
	}

	public static Config2 getDefaultInstance()
	{
		return DEFAULT_INSTANCE;
	}

	public boolean hasHeader()
	{
		return (bitField0 & 1) == 1;
	}

	public PagedItems getHeader()
	{
		return header;
	}

	public boolean hasSettings()
	{
		return (bitField0 & 2) == 2;
	}

	public Sequence getSettings()
	{
		return settings;
	}

	public boolean hasRecords()
	{
		return (bitField0 & 4) == 4;
	}

	public RecordList2 getRecords()
	{
		return records;
	}

	public boolean hasOptions()
	{
		return (bitField0 & 8) == 8;
	}

	public Options getOptions()
	{
		return options;
	}

	public boolean hasIndex()
	{
		return (bitField0 & 0x10) == 16;
	}

	public Tally getIndex()
	{
		return index;
	}

	public boolean hasTags()
	{
		return (bitField0 & 0x20) == 32;
	}

	public TagList getTags()
	{
		return tags;
	}

	public boolean hasLimits()
	{
		return (bitField0 & 0x40) == 64;
	}

	public SessionBatch getLimits()
	{
		return limits;
	}

	public boolean hasMetadata()
	{
		return (bitField0 & 0x80) == 128;
	}

	public Batch getMetadata()
	{
		return metadata;
	}

	public boolean hasMaxCount()
	{
		return (bitField0 & 0x100) == 256;
	}

	public int getMaxCount()
	{
		return maxCount;
	}

	/**
	 * Bits are left untouched, so a message built this way reports false from every has* method.
	 */
	private void initFields()
	{
		header = PagedItems.getDefaultInstance();
		settings = Sequence.getDefaultInstance();
		records = RecordList2.getDefaultInstance();
		options = Options.getDefaultInstance();
		index = Tally.getDefaultInstance();
		tags = TagList.getDefaultInstance();
		limits = SessionBatch.getDefaultInstance();
		metadata = Batch.getDefaultInstance();
		maxCount = 0;
	}

	/**
	 * memoizedIsInitialized is only ever -1 or 1, so the first call stores 1 and every call
	 * returns true.
	 */
	@Override
	public final boolean h()
	{
		byte initialized = memoizedIsInitialized;
		if (initialized != -1)
		{
			return initialized == 1;
		} else
		{
			memoizedIsInitialized = 1;
			return true;
		}
	}

	@Override
	public final void a(lY output)
		throws lZ
	{
		// Runs the size computation first so memoizedSerializedSize is filled before any field is
		// written.
		i();
		if ((bitField0 & 1) == 1)
		{
			output.a(1, header);
		}
		if ((bitField0 & 2) == 2)
		{
			output.a(2, settings);
		}
		if ((bitField0 & 4) == 4)
		{
			output.a(3, records);
		}
		if ((bitField0 & 8) == 8)
		{
			output.a(4, options);
		}
		if ((bitField0 & 0x10) == 16)
		{
			output.a(5, index);
		}
		// Written between index and tags because its field number is 6, even though its bit is
		// 0x100.
		if ((bitField0 & 0x100) == 256)
		{
			output.a(6, maxCount);
		}
		if ((bitField0 & 0x20) == 32)
		{
			output.a(7, tags);
		}
		if ((bitField0 & 0x40) == 64)
		{
			output.a(8, limits);
		}
		if ((bitField0 & 0x80) == 128)
		{
			output.a(9, metadata);
		}
	}

	/**
	 * Sums a per-field size for each set field, lY.b for nested values and lY.d for maxCount, then
	 * caches it; with only maxCount set the result is lY.d(6, maxCount).
	 */
	@Override
	public final int i()
	{
		int i = memoizedSerializedSize;
		if (i != -1)
		{
			return i;
		}
		i = 0;
		if ((bitField0 & 1) == 1)
		{
			i += lY.b(1, header);
		}
		if ((bitField0 & 2) == 2)
		{
			i += lY.b(2, settings);
		}
		if ((bitField0 & 4) == 4)
		{
			i += lY.b(3, records);
		}
		if ((bitField0 & 8) == 8)
		{
			i += lY.b(4, options);
		}
		if ((bitField0 & 0x10) == 16)
		{
			i += lY.b(5, index);
		}
		if ((bitField0 & 0x100) == 256)
		{
			i += lY.d(6, maxCount);
		}
		if ((bitField0 & 0x20) == 32)
		{
			i += lY.b(7, tags);
		}
		if ((bitField0 & 0x40) == 64)
		{
			i += lY.b(8, limits);
		}
		if ((bitField0 & 0x80) == 128)
		{
			i += lY.b(9, metadata);
		}
		memoizedSerializedSize = i;
		return i;
	}

	@Override
	protected final Object writeReplace()
	{
		return super.writeReplace();
	}

	public static Config2 parseFrom(byte data[])
		throws me
	{
		return (Config2)PARSER.a(data);
	}

	public static mm PARSER = new ConfigParser2();
	/**
	 * Static fields run in order, so PARSER exists before DEFAULT_INSTANCE, whose fields the
	 * static block then fills.
	 */
	private static final Config2 DEFAULT_INSTANCE = new Config2();
	private byte memoizedIsInitialized;
	private int memoizedSerializedSize;

	static 
	{
		DEFAULT_INSTANCE.initFields();
	}

	public static ConfigBuilder3 newBuilder()
	{
		return new ConfigBuilder3();
	}

	// rethrows a checked exception without declaring it
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
	{
		// The cast to T is erased, so the original throwable is thrown unchanged; the
		// RuntimeException return type lets callers write throw sneakyThrow(...).
		throw (T)thrown;
	}
}
