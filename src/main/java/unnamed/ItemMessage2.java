/*
 * Holds five optional fields (title, summary, stamp, detail, enabled) with presence kept in
 * presenceBits, using the same bit values as ItemBuilder. Values come either from ItemBuilder,
 * which assigns the package-private fields directly, or from the stream constructor, which reads
 * tags until 0 and turns on one bit per field read. a(lY) calls i() first, then writes only fields
 * whose bits are on, as field numbers 1 to 5; i() sums the same fields and caches the total. Text
 * fields hold a String or an lV and are converted to lV on first use, with the result stored back.
 */
package unnamed;

import java.io.IOException;

public final class ItemMessage2 extends mb implements ml
{
	/**
	 * -1 means not yet checked; h() stores 1 on its first call.
	 */
	private byte memoizedIsInitialized;
	/**
	 * -1 until i() first runs; after that the cached total is returned as is, so fields must not
	 * change once the size has been asked for.
	 */
	private int memoizedSize;
	int presenceBits;
	/**
	 * Holds a String or an lV; getTitleBytes replaces a String with its lV form the first time it
	 * is needed.
	 */
	Object title;
	Object summary;
	long stamp;
	FlagsMessage detail;
	boolean enabled;
	public static mm PARSER = new ItemParser();
	/**
	 * Made by the no-argument constructor, filled by the static block at the end; its presenceBits
	 * stay 0, so every has method returns false on it.
	 */
	private static final ItemMessage2 defaultInstance = new ItemMessage2();
	
	ItemMessage2(lX stream, ma registry)
	{
		this(stream, registry, (byte)0);
	}
	
	ItemMessage2(mc builder)
	{
		this(builder, (byte)0);
	}
	
	private ItemMessage2(mc builder, byte marker)
	{
		memoizedIsInitialized = -1;
		memoizedSize = -1;
	}
	
	private ItemMessage2()
	{
		super((byte)0);
		memoizedIsInitialized = -1;
		memoizedSize = -1;
	}
	
	public static ItemMessage2 getDefaultInstance()
	{
		return defaultInstance;
	}
	
	private ItemMessage2(lX stream, ma registry, byte marker)
	{
		super((byte)0);
		memoizedIsInitialized = -1;
		memoizedSize = -1;
		// Defaults are set before reading, so any field absent from the stream reads as empty
		// text, 0, false or the default FlagsMessage.
		initFields();
		byte done = 0;
		int tag = 0;
		
		try
		{
			while(done == 0)
			{
				try
				{
					tag = stream.a();
					
					switch(tag)
					{
						case 0:
							done = 1;
							break;
						case 10:
							presenceBits |= 1;
							title = stream.i();
							break;
						case 18:
							presenceBits |= 2;
							summary = stream.i();
							break;
						case 24:
							presenceBits |= 4;
							stamp = stream.e();
							break;
						case 34:
							FlagsMessageBuilder flagsMessageBuilder = null;
							
							// When detail was already read, the earlier value is turned into a
							// builder, the newly read detail is merged into it, and buildPartial's
							// result is kept instead of the new value alone.
							if((presenceBits & 8) == 8)
							{
								flagsMessageBuilder = detail.toBuilder();
							}
							
							detail = (FlagsMessage)stream.a(FlagsMessage.parser, registry);
							
							if(flagsMessageBuilder != null)
							{
								flagsMessageBuilder.mergeFrom(detail);
								detail = flagsMessageBuilder.buildPartial();
							}
							
							presenceBits |= 8;
							break;
						case 40:
							presenceBits |= 16;
							enabled = stream.h();
							break;
						default:
							// Any other tag goes to the inherited a(stream, tag); a false return
							// ends the loop just as tag 0 does.
							if(!a(stream, tag))
							{
								done = 1;
							}
					}
				}
				catch(me e)
				{
					// The exception is handed this partly filled message through a(this) before it
					// propagates.
					throw e.a(this);
				}
				catch(IOException ioException)
				{
					// An IOException becomes a new me carrying its message, then gets the same
					// treatment.
					throw new me(ioException.getMessage()).a(this);
				}
			}
		}
		catch(Throwable thrown)
		{
			// Everything caught here is rethrown unchanged, which lets checked exceptions leave a
			// constructor that declares none.
			throw sneakyThrow(thrown);
		}
		
	}
	
	public final boolean hasTitle()
	{
		return (presenceBits & 1) == 1;
	}
	
	private lV getTitleBytes()
	{
		Object object = title;
		lV bytes;
		
		if(object instanceof String)
		{
			// After this the field holds the lV, so later writes and size checks reuse it instead
			// of encoding again.
			bytes = lV.a((String)object);
			title = bytes;
		}
		else
		{
			bytes = (lV)object;
		}
		
		return bytes;
	}
	
	public final boolean hasSummary()
	{
		return (presenceBits & 2) == 2;
	}
	
	private lV getSummaryBytes()
	{
		Object object = summary;
		lV bytes;
		
		if(object instanceof String)
		{
			bytes = lV.a((String)object);
			summary = bytes;
		}
		else
		{
			bytes = (lV)object;
		}
		
		return bytes;
	}
	
	public final boolean hasStamp()
	{
		return (presenceBits & 4) == 4;
	}
	
	public final long getStamp()
	{
		return stamp;
	}
	
	public final boolean hasDetail()
	{
		return (presenceBits & 8) == 8;
	}
	
	public final FlagsMessage getDetail()
	{
		return detail;
	}
	
	public final boolean hasEnabled()
	{
		return (presenceBits & 16) == 16;
	}
	
	public final boolean getEnabled()
	{
		return enabled;
	}
	
	private void initFields()
	{
		title = "";
		summary = "";
		stamp = 0L;
		detail = FlagsMessage.getDefaultInstance();
		enabled = false;
	}
	
	public final boolean h()
	{
		byte memoized = memoizedIsInitialized;
		
		if(memoized != -1)
		{
			return memoized == 1;
		}
		else
		{
			// Nothing is checked: the first call caches 1 and every call returns true.
			memoizedIsInitialized = 1;
			return true;
		}
	}
	
	public final void a(lY output) throws lZ
	{
		// i() runs first, which fills memoizedSize and, through getTitleBytes and getSummaryBytes,
		// stores the lV forms before any field is written.
		i();
		
		if((presenceBits & 1) == 1)
		{
			output.a(1, getTitleBytes());
		}
		
		if((presenceBits & 2) == 2)
		{
			output.a(2, getSummaryBytes());
		}
		
		if((presenceBits & 4) == 4)
		{
			output.b(3, stamp);
		}
		
		if((presenceBits & 8) == 8)
		{
			output.a(4, detail);
		}
		
		if((presenceBits & 16) == 16)
		{
			output.a(5, enabled);
		}
		
	}
	
	public final int i()
	{
		// A local copy; the field is assigned once at the end, after all five fields are summed.
		int memoizedSize = this.memoizedSize;
		
		if(memoizedSize != -1)
		{
			return memoizedSize;
		}
		memoizedSize = 0;
		
		if((presenceBits & 1) == 1)
		{
			memoizedSize += lY.b(1, getTitleBytes());
		}
		
		if((presenceBits & 2) == 2)
		{
			memoizedSize += lY.b(2, getSummaryBytes());
		}
		
		if((presenceBits & 4) == 4)
		{
			memoizedSize += lY.e(3, stamp);
		}
		
		if((presenceBits & 8) == 8)
		{
			memoizedSize += lY.b(4, detail);
		}
		
		if((presenceBits & 16) == 16)
		{
			memoizedSize += lY.b(5, enabled);
		}
		
		this.memoizedSize = memoizedSize;
		return memoizedSize;
	}
	
	protected final Object writeReplace()
	{
		return super.writeReplace();
	}
	
	public static ItemBuilder newBuilder()
	{
		return new ItemBuilder();
	}
	
	// Rethrows a checked exception without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
	{
		throw (T)thrown;
	}
	
	static
	{
		// Fills the shared instance's defaults, which its constructor does not set.
		defaultInstance.initFields();
	}
}
