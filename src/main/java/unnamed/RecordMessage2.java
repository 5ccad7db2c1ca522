/*
 * Holds a record of twenty-two fields: text values, a nested Profile, two nested Dimensions, ints,
 * a long and a repeated text list, read by the stream constructor or from a byte array by
 * parseFrom. Each singular field has a bit in presenceBits; items has none and is written element
 * by element whenever it is non-empty. Text fields are stored as either String or lV: getX decodes
 * to a String and may store it back, getXBytes encodes to lV and always stores it. a(lY) writes
 * set fields in field-number order after i() has computed and cached the size, and h() is false
 * only when a present config fails its own h().
 */
package unnamed;

import java.io.IOException;
import java.util.List;

public final class RecordMessage2 extends mb implements ml
{
	/**
	 * Bits mostly follow field order but not everywhere: rank (field 19) uses 16384, timestamp
	 * (field 16) 32768, flags 65536 and extra 131072. A record with only rank set has presenceBits
	 * equal to 16384.
	 */
	private int presenceBits;
	private Object                        name;
	private Profile                       config;
	private Object                        label;
	private Object                        tag;
	private Object                        note;
	/**
	 * Starts as the shared mf.a; parsing swaps in a fresh mf before the first element is added and
	 * wraps it in mr once reading ends.
	 */
	private mg                            items;
	private Object                        owner;
	private Object                        kind;
	private Object                        source;
	private Dimensions                    primary;
	private Dimensions                    secondary;
	private int                           offset;
	private int                           limit;
	private int                           depth;
	private int                           height;
	private long                          timestamp;
	private int                           flags;
	private Object                        extra;
	private int                           rank;
	private Object                        alias;
	private Object                        comment;
	private Object                        path;
	
	public static mm PARSER = new RecordParser();
	/**
	 * Made by the bare constructor and filled by the static block; its presenceBits stay 0, so
	 * every has method returns false on it.
	 */
	private static final RecordMessage2  defaultInstance  =  new RecordMessage2();
	/**
	 * -1 unknown, 0 false, 1 true, as h() stores it.
	 */
	private byte memoizedIsInitialized = -1;
	/**
	 * -1 until i() caches the computed size.
	 */
	private int memoizedSize = -1;
	
	RecordMessage2(lX stream, ma registry)
	{
		this(stream, registry, (byte)0);
	}
	
	private RecordMessage2(lX stream, ma registry, byte marker)
	{
		super((byte)0);
		// Defaults first, so absent fields read as empty text, zero, default nested messages or
		// the shared mf.a list.
		initFields();
		byte done = 0;
		int tag = 0;
		// Local to this parse: bit 32 here only records that items already has its own list, and
		// is unrelated to owner's presence bit 32.
		int mutableBits = 0;
		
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
							name = stream.i();
							break;
						case 18:
							ProfileBuilder profileBuilder = null;
							
							// If config was already read, the old value is turned into a builder,
							// the new one merged into it and the result finished with build(),
							// where ItemMessage2 uses buildPartial for the same step.
							if((presenceBits & 2) == 2)
							{
								profileBuilder = config.toBuilder();
							}
							
							config = (Profile)stream.a(Profile.PARSER, registry);
							
							if(profileBuilder != null)
							{
								profileBuilder.mergeFrom(config);
								config = profileBuilder.build();
							}
							
							presenceBits |= 2;
							break;
						case 26:
							presenceBits |= 4;
							label = stream.i();
							break;
						case 34:
							presenceBits |= 8;
							this.tag = stream.i();
							break;
						case 42:
							presenceBits |= 16;
							note = stream.i();
							break;
						case 50:
							// Every occurrence appends one element, so three occurrences of this
							// tag give a three-element list. A new mf is created on the first one
							// because every instance starts out sharing mf.a.
							if((mutableBits & 32) != 32)
							{
								items = new mf();
								mutableBits |= 32;
							}
							
							items.a(stream.i());
							break;
						case 58:
							presenceBits |= 32;
							owner = stream.i();
							break;
						case 66:
							presenceBits |= 64;
							kind = stream.i();
							break;
						case 74:
							presenceBits |= 128;
							source = stream.i();
							break;
						case 82:
							DimensionsBuilder dimensionsBuilder = null;
							
							// Same merge-on-repeat handling as config, here for primary; secondary
							// below follows the same steps with bit 512.
							if((presenceBits & 256) == 256)
							{
								dimensionsBuilder = primary.toBuilder();
							}
							
							primary = (Dimensions)stream.a(Dimensions.PARSER, registry);
							
							if(dimensionsBuilder != null)
							{
								dimensionsBuilder.mergeFrom(primary);
								primary = dimensionsBuilder.build();
							}
							
							presenceBits |= 256;
							break;
						case 90:
							DimensionsBuilder dimensionsBuilder2 = null;
							
							if((presenceBits & 512) == 512)
							{
								dimensionsBuilder2 = secondary.toBuilder();
							}
							
							secondary = (Dimensions)stream.a(Dimensions.PARSER, registry);
							
							if(dimensionsBuilder2 != null)
							{
								dimensionsBuilder2.mergeFrom(secondary);
								secondary = dimensionsBuilder2.build();
							}
							
							presenceBits |= 512;
							break;
						case 96:
							presenceBits |= 1024;
							offset = stream.j();
							break;
						case 104:
							presenceBits |= 2048;
							limit = stream.j();
							break;
						case 112:
							presenceBits |= 4096;
							depth = stream.j();
							break;
						case 120:
							presenceBits |= 8192;
							height = stream.j();
							break;
						// The only tag above 127; the value is read with stream.g() into a long,
						// and a(lY) writes it back with output.c as field 16.
						case 129:
							presenceBits |= 32768;
							timestamp = stream.g();
							break;
						case 136:
							presenceBits |= 65536;
							flags = stream.j();
							break;
						case 146:
							presenceBits |= 131072;
							extra = stream.i();
							break;
						case 152:
							presenceBits |= 16384;
							rank = stream.j();
							break;
						case 170:
							presenceBits |= 262144;
							alias = stream.i();
							break;
						case 178:
							presenceBits |= 524288;
							comment = stream.i();
							break;
						case 186:
							presenceBits |= 1048576;
							path = stream.i();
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
					// This partly parsed record is handed to e.a before propagating; an
					// IOException is first wrapped in a new me with its message.
					throw e.a(this);
				}
				catch(IOException ioException)
				{
					throw (new me(ioException.getMessage())).a(this);
				}
			}
		}
		catch(Throwable thrown)
		{
			// Rethrown unchanged, so checked exceptions can leave a constructor that declares
			// none.
			throw sneakyThrow(thrown);
		}
		finally
		{
			// Runs whether parsing finished or threw, so a list created during this parse is
			// always wrapped in mr, while the shared mf.a is left as it is.
			if((mutableBits & 32) == 32)
			{
				items = new mr(items);
			}
		}
	}
	
	private RecordMessage2()
	{
		super((byte)0);
	}
	
	public static RecordMessage2 parseFrom(byte[] bytes) throws me
	{
		// Casts whatever PARSER.a(bytes) returns; PARSER is the RecordParser created above.
		return (RecordMessage2)PARSER.a(bytes);
	}
	
	public final String getName()
	{
		Object object = name;
		
		String nameString;
		
		if(object instanceof String)
		{
			nameString = (String)object;
		}
		else
		{
			lV nameBytes = (lV)object;
			nameString = nameBytes.d();
			
			// The decoded String replaces the stored lV only when nameBytes.e() is true; otherwise
			// every call decodes again. Each text getter below works the same way on its own
			// field.
			if(nameBytes.e())
			{
				name = nameString;
			}
		}
		
		return nameString;
	}
	
	private lV getNameBytes()
	{
		Object object = name;
		lV nameBytes;
		
		if(object instanceof String)
		{
			// Encodes once and keeps the lV, so later writes and size checks skip encoding; a
			// following getName must then decode it again. The other getXBytes methods repeat this
			// pattern.
			nameBytes = lV.a((String)object);
			name = nameBytes;
		}
		else
		{
			nameBytes = (lV)object;
		}
		
		return nameBytes;
	}
	
	public final Profile getConfig()
	{
		return config;
	}
	
	public final String getLabel()
	{
		Object object = label;
		
		String labelString;
		
		if(object instanceof String)
		{
			labelString = (String)object;
		}
		else
		{
			lV labelBytes = (lV)object;
			labelString = labelBytes.d();
			
			if(labelBytes.e())
			{
				label = labelString;
			}
		}
		
		return labelString;
	}
	
	private lV getLabelBytes()
	{
		Object object = label;
		lV labelBytes;
		
		if(object instanceof String)
		{
			labelBytes = lV.a((String)object);
			label = labelBytes;
		}
		else
		{
			labelBytes = (lV)object;
		}
		
		return labelBytes;
	}
	
	public final String getTag()
	{
		Object object = tag;
		
		String tagString;
		
		if(object instanceof String)
		{
			tagString = (String)object;
		}
		else
		{
			lV tagBytes = (lV)object;
			tagString = tagBytes.d();
			
			if(tagBytes.e())
			{
				tag = tagString;
			}
		}
		
		return tagString;
	}
	
	private lV getTagBytes()
	{
		Object object = tag;
		lV tagBytes;
		
		if(object instanceof String)
		{
			tagBytes = lV.a((String)object);
			tag = tagBytes;
		}
		else
		{
			tagBytes = (lV)object;
		}
		
		return tagBytes;
	}
	
	public final String getNote()
	{
		Object object = note;
		
		String noteString;
		
		if(object instanceof String)
		{
			noteString = (String)object;
		}
		else
		{
			lV noteBytes = (lV)object;
			noteString = noteBytes.d();
			
			if(noteBytes.e())
			{
				note = noteString;
			}
		}
		
		return noteString;
	}
	
	private lV getNoteBytes()
	{
		Object object = note;
		lV noteBytes;
		
		if(object instanceof String)
		{
			noteBytes = lV.a((String)object);
			note = noteBytes;
		}
		else
		{
			noteBytes = (lV)object;
		}
		
		return noteBytes;
	}
	
	/**
	 * Returns the stored list itself: after parsing that is either the mr wrapper or the shared
	 * mf.a.
	 */
	public final List<String> getItems()
	{
		return items;
	}
	
	public final String getOwner()
	{
		Object object = owner;
		
		String ownerString;
		
		if(object instanceof String)
		{
			ownerString = (String)object;
		}
		else
		{
			lV ownerBytes = (lV)object;
			ownerString = ownerBytes.d();
			
			if(ownerBytes.e())
			{
				owner = ownerString;
			}
		}
		
		return ownerString;
	}
	
	private lV getOwnerBytes()
	{
		Object object = owner;
		lV ownerBytes;
		
		if(object instanceof String)
		{
			ownerBytes = lV.a((String)object);
			owner = ownerBytes;
		}
		else
		{
			ownerBytes = (lV)object;
		}
		
		return ownerBytes;
	}
	
	public final boolean hasKind()
	{
		return (presenceBits & 64) == 64;
	}
	
	public final String getKind()
	{
		Object object = kind;
		
		String kindString;
		
		if(object instanceof String)
		{
			kindString = (String)object;
		}
		else
		{
			lV kindBytes = (lV)object;
			kindString = kindBytes.d();
			
			if(kindBytes.e())
			{
				kind = kindString;
			}
		}
		
		return kindString;
	}
	
	private lV getKindBytes()
	{
		Object object = kind;
		lV kindBytes;
		
		if(object instanceof String)
		{
			kindBytes = lV.a((String)object);
			kind = kindBytes;
		}
		else
		{
			kindBytes = (lV)object;
		}
		
		return kindBytes;
	}
	
	public final String getSource()
	{
		Object object = source;
		
		String sourceString;
		
		if(object instanceof String)
		{
			sourceString = (String)object;
		}
		else
		{
			lV sourceBytes = (lV)object;
			sourceString = sourceBytes.d();
			
			if(sourceBytes.e())
			{
				source = sourceString;
			}
		}
		
		return sourceString;
	}
	
	private lV getSourceBytes()
	{
		Object object = source;
		lV sourceBytes;
		
		if(object instanceof String)
		{
			sourceBytes = lV.a((String)object);
			source = sourceBytes;
		}
		else
		{
			sourceBytes = (lV)object;
		}
		
		return sourceBytes;
	}
	
	public final boolean hasPrimary()
	{
		return (presenceBits & 256) == 256;
	}
	
	public final boolean hasSecondary()
	{
		return (presenceBits & 512) == 512;
	}
	
	public final Dimensions getSecondary()
	{
		return secondary;
	}
	
	public final int getOffset()
	{
		return offset;
	}
	
	public final boolean hasDepth()
	{
		return (presenceBits & 4096) == 4096;
	}
	
	public final int getDepth()
	{
		return depth;
	}
	
	public final boolean hasHeight()
	{
		return (presenceBits & 8192) == 8192;
	}
	
	public final int getHeight()
	{
		return height;
	}
	
	public final boolean hasRank()
	{
		return (presenceBits & 16384) == 16384;
	}
	
	public final int getRank()
	{
		return rank;
	}
	
	public final boolean hasTimestamp()
	{
		return (presenceBits & 32768) == 32768;
	}
	
	public final long getTimestamp()
	{
		return timestamp;
	}
	
	public final boolean hasFlags()
	{
		return (presenceBits & 65536) == 65536;
	}
	
	public final int getFlags()
	{
		return flags;
	}
	
	public final String getExtra()
	{
		Object object = extra;
		
		String extraString;
		
		if(object instanceof String)
		{
			extraString = (String)object;
		}
		else
		{
			lV extraBytes = (lV)object;
			extraString = extraBytes.d();
			
			if(extraBytes.e())
			{
				extra = extraString;
			}
		}
		
		return extraString;
	}
	
	private lV getExtraBytes()
	{
		Object object = extra;
		lV extraBytes;
		
		if(object instanceof String)
		{
			extraBytes = lV.a((String)object);
			extra = extraBytes;
		}
		else
		{
			extraBytes = (lV)object;
		}
		
		return extraBytes;
	}
	
	private lV getAliasBytes()
	{
		Object object = alias;
		lV aliasBytes;
		
		if(object instanceof String)
		{
			aliasBytes = lV.a((String)object);
			alias = aliasBytes;
		}
		else
		{
			aliasBytes = (lV)object;
		}
		
		return aliasBytes;
	}
	
	private lV getCommentBytes()
	{
		Object object = comment;
		lV commentBytes;
		
		if(object instanceof String)
		{
			commentBytes = lV.a((String)object);
			comment = commentBytes;
		}
		else
		{
			commentBytes = (lV)object;
		}
		
		return commentBytes;
	}
	
	public final String getPath()
	{
		Object object = path;
		
		String pathString;
		
		if(object instanceof String)
		{
			pathString = (String)object;
		}
		else
		{
			lV pathBytes = (lV)object;
			pathString = pathBytes.d();
			
			if(pathBytes.e())
			{
				path = pathString;
			}
		}
		
		return pathString;
	}
	
	private lV getPathBytes()
	{
		Object object = path;
		lV pathBytes;
		
		if(object instanceof String)
		{
			pathBytes = lV.a((String)object);
			path = pathBytes;
		}
		else
		{
			pathBytes = (lV)object;
		}
		
		return pathBytes;
	}
	
	private void initFields()
	{
		name = "";
		config = Profile.getDefaultInstance();
		label = "";
		tag = "";
		note = "";
		items = mf.a;
		owner = "";
		kind = "";
		source = "";
		primary = Dimensions.getDefaultInstance();
		secondary = Dimensions.getDefaultInstance();
		offset = 0;
		limit = 0;
		depth = 0;
		height = 0;
		rank = 0;
		timestamp = 0L;
		flags = 0;
		extra = "";
		alias = "";
		comment = "";
		path = "";
	}
	
	@Override
	public final boolean h()
	{
		byte b = memoizedIsInitialized;
		
		if(b != -1)
		{
			return b == 1;
		}
		else if((presenceBits & 2) == 2 && !config.h())
		{
			memoizedIsInitialized = 0;
			return false;
		}
		else
		{
			memoizedIsInitialized = 1;
			return true;
		}
	}
	
	@Override
	public final void a(lY output) throws lZ
	{
		// i() runs first, so memoizedSize is filled and each present text field already holds its
		// lV form before writing starts.
		i();
		
		if((presenceBits & 1) == 1)
		{
			output.a(1, getNameBytes());
		}
		
		if((presenceBits & 2) == 2)
		{
			output.a(2, config);
		}
		
		if((presenceBits & 4) == 4)
		{
			output.a(3, getLabelBytes());
		}
		
		if((presenceBits & 8) == 8)
		{
			output.a(4, getTagBytes());
		}
		
		if((presenceBits & 16) == 16)
		{
			output.a(5, getNoteBytes());
		}
		
		// Items have no presence bit: each element is written as field 6 in list order, and an
		// empty list writes nothing.
		for(int i = 0; i < items.size(); ++i)
		{
			output.a(6, items.a(i));
		}
		
		if((presenceBits & 32) == 32)
		{
			output.a(7, getOwnerBytes());
		}
		
		if((presenceBits & 64) == 64)
		{
			output.a(8, getKindBytes());
		}
		
		if((presenceBits & 128) == 128)
		{
			output.a(9, getSourceBytes());
		}
		
		if((presenceBits & 256) == 256)
		{
			output.a(10, primary);
		}
		
		if((presenceBits & 512) == 512)
		{
			output.a(11, secondary);
		}
		
		if((presenceBits & 1024) == 1024)
		{
			output.b(12, offset);
		}
		
		if((presenceBits & 2048) == 2048)
		{
			output.b(13, limit);
		}
		
		if((presenceBits & 4096) == 4096)
		{
			output.b(14, depth);
		}
		
		if((presenceBits & 8192) == 8192)
		{
			output.b(15, height);
		}
		
		// Timestamp is the only field written with output.c; i() sizes it with lY.f to match.
		if((presenceBits & 32768) == 32768)
		{
			output.c(16, timestamp);
		}
		
		if((presenceBits & 65536) == 65536)
		{
			output.b(17, flags);
		}
		
		if((presenceBits & 131072) == 131072)
		{
			output.a(18, getExtraBytes());
		}
		
		// Written after extra as field 19, keeping output in field-number order even though its
		// bit, 16384, is below timestamp's.
		if((presenceBits & 16384) == 16384)
		{
			output.b(19, rank);
		}
		
		if((presenceBits & 262144) == 262144)
		{
			output.a(21, getAliasBytes());
		}
		
		if((presenceBits & 524288) == 524288)
		{
			output.a(22, getCommentBytes());
		}
		
		if((presenceBits & 1048576) == 1048576)
		{
			output.a(23, getPathBytes());
		}
	}
	
	@Override
	public final int i()
	{
		int memoizedSize = this.memoizedSize;
		
		if(memoizedSize != -1)
		{
			return memoizedSize;
		}
		// This local collects fields 1 to 5 only; from the item list on, the running total is kept
		// in result.
		memoizedSize = 0;
		
		if((presenceBits & 1) == 1)
		{
			memoizedSize += lY.b(1, getNameBytes());
		}
		
		if((presenceBits & 2) == 2)
		{
			memoizedSize += lY.b(2, config);
		}
		
		if((presenceBits & 4) == 4)
		{
			memoizedSize += lY.b(3, getLabelBytes());
		}
		
		if((presenceBits & 8) == 8)
		{
			memoizedSize += lY.b(4, getTagBytes());
		}
		
		if((presenceBits & 16) == 16)
		{
			memoizedSize += lY.b(5, getNoteBytes());
		}
		
		int itemsSize = 0;
		
		// Adds lY.a of each element; the per-element tag bytes are added on the next line, so
		// three items add 3 there.
		for(int i = 0; i < items.size(); ++i)
		{
			itemsSize += lY.a(items.a(i));
		}
		
		// one tag byte per repeated item
		int result = memoizedSize + itemsSize + items.size() * 1;
		
		// The remaining fields add to result in the same order and with the same field numbers
		// that a(lY) writes them.
		if((presenceBits & 32) == 32)
		{
			result += lY.b(7, getOwnerBytes());
		}
		
		if((presenceBits & 64) == 64)
		{
			result += lY.b(8, getKindBytes());
		}
		
		if((presenceBits & 128) == 128)
		{
			result += lY.b(9, getSourceBytes());
		}
		
		if((presenceBits & 256) == 256)
		{
			result += lY.b(10, primary);
		}
		
		if((presenceBits & 512) == 512)
		{
			result += lY.b(11, secondary);
		}
		
		if((presenceBits & 1024) == 1024)
		{
			result += lY.e(12, offset);
		}
		
		if((presenceBits & 2048) == 2048)
		{
			result += lY.e(13, limit);
		}
		
		if((presenceBits & 4096) == 4096)
		{
			result += lY.e(14, depth);
		}
		
		if((presenceBits & 8192) == 8192)
		{
			result += lY.e(15, height);
		}
		
		if((presenceBits & 32768) == 32768)
		{
			result += lY.f(16, timestamp);
		}
		
		if((presenceBits & 65536) == 65536)
		{
			result += lY.e(17, flags);
		}
		
		if((presenceBits & 131072) == 131072)
		{
			result += lY.b(18, getExtraBytes());
		}
		
		if((presenceBits & 16384) == 16384)
		{
			result += lY.e(19, rank);
		}
		
		if((presenceBits & 262144) == 262144)
		{
			result += lY.b(21, getAliasBytes());
		}
		
		if((presenceBits & 524288) == 524288)
		{
			result += lY.b(22, getCommentBytes());
		}
		
		if((presenceBits & 1048576) == 1048576)
		{
			result += lY.b(23, getPathBytes());
		}
		
		// Cached for good: fields changed after this point are not reflected in later i() calls.
		this.memoizedSize = result;
		return result;
	}
	
	protected final Object writeReplace()
	{
		return super.writeReplace();
	}
	
	// Rethrows a checked exception without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
	{
		throw (T)thrown;
	}
	
	static
	{
		// Fills the shared default's fields, which its bare constructor leaves null or zero.
		defaultInstance.initFields();
	}
}
