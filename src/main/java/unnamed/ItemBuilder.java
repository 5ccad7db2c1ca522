/*
 * Builds ItemMessage2 values field by field: setters and mergeFrom store each value and turn on
 * its bit in bitField0 (1 title, 2 summary, 4 stamp, 8 detail, 16 enabled), and buildPartial
 * copies all values plus those bits into a new message. c, clone and e snapshot the current state
 * through buildPartial and merge it into a fresh builder, so only fields whose bits are on carry
 * over. Parsing runs ItemMessage2.PARSER and merges the result into this builder, even when
 * parsing fails partway. d resets every field to its default and clears its bit.
 */
package unnamed;

public final class ItemBuilder extends mc implements ml
{
	/**
	 * A field counts as set only while its bit is on; that decides which bits buildPartial hands
	 * to the message and which fields a later mergeFrom of that message copies.
	 */
	private int bitField0;
	/**
	 * Typed Object because mergeFrom copies the other message's stored form as is, which may be a
	 * String or an lV.
	 */
	private Object title;
	private Object summary;
	private long stamp;
	private FlagsMessage detail;
	private boolean enabled;
	
	ItemBuilder()
	{
		title = "";
		summary = "";
		detail = FlagsMessage.getDefaultInstance();
	}
	
	public final lT a(lX stream, ma registry)
	{
		return parseAndMerge(stream, registry);
	}
	
	public final mc c()
	{
		return copyBuilder();
	}
	
	public final Object clone()
	{
		return copyBuilder();
	}
	
	public final mc d()
	{
		super.d();
		title = "";
		// Each mask clears one bit: -2 is every bit except 1, -3 every bit except 2, -5 except 4,
		// -9 except 8 and -17 except 16.
		bitField0 &= -2;
		summary = "";
		bitField0 &= -3;
		stamp = 0L;
		bitField0 &= -5;
		detail = FlagsMessage.getDefaultInstance();
		bitField0 &= -9;
		enabled = false;
		bitField0 &= -17;
		return this;
	}
	
	public final lT e()
	{
		return copyBuilder();
	}
	
	public final mj f()
	{
		return buildPartial();
	}
	
	private ItemBuilder copyBuilder()
	{
		return (new ItemBuilder()).mergeFrom(buildPartial());
	}
	
	public final ItemMessage2 build()
	{
		ItemMessage2 message = buildPartial();
		
		// Unlike f(), which returns buildPartial's result unchecked, build consults h() and throws
		// whatever a(message) returns when it is false.
		if(!message.h())
		{
			throw a(message);
		}
		else
		{
			return message;
		}
	}
	
	private ItemMessage2 buildPartial()
	{
		ItemMessage2 message = new ItemMessage2(this);
		// Bits are copied one at a time while every value is copied regardless, so an unset field
		// reaches the message holding its default.
		int builderBits = bitField0;
		int messageBits = 0;
		
		if((builderBits & 1) == 1)
		{
			messageBits = messageBits | 1;
		}
		
		message.title = title;
		
		if((builderBits & 2) == 2)
		{
			messageBits |= 2;
		}
		
		message.summary = summary;
		
		if((builderBits & 4) == 4)
		{
			messageBits |= 4;
		}
		
		message.stamp = stamp;
		
		if((builderBits & 8) == 8)
		{
			messageBits |= 8;
		}
		
		message.detail = detail;
		
		if((builderBits & 16) == 16)
		{
			messageBits |= 16;
		}
		
		message.enabled = enabled;
		message.presenceBits = messageBits;
		return message;
	}
	
	private ItemBuilder mergeFrom(ItemMessage2 other)
	{
		// The shared default instance never has presence bits set, so nothing would be copied from
		// it anyway.
		if(other == ItemMessage2.getDefaultInstance())
		{
			return this;
		}
		else
		{
			if(other.hasTitle())
			{
				bitField0 |= 1;
				title = other.title;
			}
			
			if(other.hasSummary())
			{
				bitField0 |= 2;
				summary = other.summary;
			}
			
			if(other.hasStamp())
			{
				setStamp(other.getStamp());
			}
			
			if(other.hasDetail())
			{
				FlagsMessage otherDetail = other.getDetail();
				
				// An existing non-default detail is combined with otherDetail through a
				// FlagsMessage builder; otherwise otherDetail simply replaces it. Either way bit 8
				// ends up on.
				if(((bitField0 & 8) == 8) && (detail != FlagsMessage.getDefaultInstance()))
				{
					detail = FlagsMessage.newBuilder(detail).mergeFrom(otherDetail).buildPartial();
				}
				else
				{
					detail = otherDetail;
				}
				
				bitField0 |= 8;
			}
			
			if(other.hasEnabled())
			{
				bitField0 |= 16;
				enabled = other.getEnabled();
			}
			
			return this;
		}
	}
	
	public final boolean h()
	{
		return true;
	}
	
	private ItemBuilder parseAndMerge(lX stream, ma registry)
	{
		ItemMessage2 partial = null;
		
		try
		{
			
			// Only a successful parse, or an me whose a() yields a message, leaves partial
			// non-null; any other exception skips the merge.
			ItemMessage2 parsed = (ItemMessage2)ItemMessage2.PARSER.a(stream, registry);
			partial = parsed;
		}
		catch(me e)
		{
			// keep whatever was read before the failure
			partial = (ItemMessage2)e.a();
			throw sneakyThrow(e);
		}
		finally
		{
			// Runs before the rethrown exception leaves the method, so a caller that catches it
			// still finds the partly read fields merged into this builder.
			if(partial != null)
			{
				this.mergeFrom(partial);
			}
			
		}
		
		return this;
	}
	
	public final ItemBuilder setTitle(String value)
	{
		// Refused before bitField0 changes, so a failed call leaves the builder unchanged.
		if(value == null)
		{
			throw new NullPointerException();
		}
		else
		{
			bitField0 |= 1;
			title = value;
			return this;
		}
	}
	
	public final ItemBuilder setSummary(String value)
	{
		if(value == null)
		{
			throw new NullPointerException();
		}
		else
		{
			bitField0 |= 2;
			summary = value;
			return this;
		}
	}
	
	public final ItemBuilder setStamp(long value)
	{
		bitField0 |= 4;
		stamp = value;
		return this;
	}
	
	// Rethrows a checked exception without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
	{
		// Declaring a RuntimeException return lets callers write throw sneakyThrow(e), which the
		// compiler treats as ending the path even though this method never returns normally.
		throw (T)thrown;
	}
}
