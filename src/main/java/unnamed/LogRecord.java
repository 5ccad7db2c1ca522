/*
 * Holds a log entry of six fields, a tag, a flag, a count and three strings, as a protobuf-lite
 * message with presence bits in bitField0. parseFrom hands bytes to PARSER, whose parsePartialFrom
 * runs the stream constructor. The string getters return Strings and may cache them, the private
 * byte getters feed writeTo and getSerializedSize, and isInitialized requires the tag field.
 */
package unnamed;

import java.io.IOException;

public final class LogRecord extends GeneratedMessageLite implements MessageLiteOrBuilder
{
	private LogRecord()
	{
		super((byte) 0);
	}

	private static final LogRecord DEFAULT_INSTANCE = new LogRecord();

	static
	{
		DEFAULT_INSTANCE.initFields();
	}

	public static Parser PARSER = new LogRecordParser();

	/**
	 * Bits: 1 tag, 2 flag, 4 count, 8 message, 16 source, 32 detail.
	 */
	private int bitField0;
	private Object tag;
	private boolean flag;
	private int count;
	private Object message;
	private Object source;
	private Object detail;

	// Replaces a string value by its encoded form so it is converted only once
	private ByteString getTagBytes()
	{
		Object localObject = tag;
		if ((localObject instanceof String))
		{
			ByteString localByteString = ByteString.a((String) localObject);
			tag = localByteString;
			return localByteString;
		}
		return (ByteString) localObject;
	}

	public final boolean isFlag()
	{
		return flag;
	}

	public final int getCount()
	{
		return count;
	}

	/**
	 * A ByteString is turned into a String by bs.d(), and that String replaces the field only when
	 * bs.e() returns true; otherwise each call converts again.
	 */
	public final String getMessage()
	{
		Object ref = message;
		if (ref instanceof String)
		{
			return (String) ref;
		}
		else
		{
			ByteString bs = (ByteString) ref;
			String s = bs.d();
			if (bs.e()) message = s;
			return s;
		}
	}

	private ByteString getMessageBytes()
	{
		Object localObject = message;
		if ((localObject instanceof String))
		{
			ByteString localByteString = ByteString.a((String) localObject);
			message = localByteString;
			return localByteString;
		}
		return (ByteString) localObject;
	}

	/**
	 * Same caching rule as getMessage, so the field can switch between String and ByteString as
	 * getSource and getSourceBytes alternate.
	 */
	public final String getSource()
	{
		Object ref = source;
		if (ref instanceof String)
		{
			return (String) ref;
		}
		else
		{
			ByteString bs = (ByteString) ref;
			String s = bs.d();
			if (bs.e()) source = s;
			return s;
		}
	}

	private ByteString getSourceBytes()
	{
		Object localObject = source;
		if ((localObject instanceof String))
		{
			ByteString localByteString = ByteString.a((String) localObject);
			source = localByteString;
			return localByteString;
		}
		return (ByteString) localObject;
	}

	public final String getDetail()
	{
		Object ref = detail;
		if (ref instanceof String)
		{
			return (String) ref;
		}
		else
		{
			ByteString bs = (ByteString) ref;
			String s = bs.d();
			if (bs.e()) detail = s;
			return s;
		}
	}

	private ByteString getDetailBytes()
	{
		Object localObject = detail;
		if ((localObject instanceof String))
		{
			ByteString localByteString = ByteString.a((String) localObject);
			detail = localByteString;
			return localByteString;
		}
		return (ByteString) localObject;
	}

	private void initFields()
	{
		tag = "";
		flag = false;
		count = 0;
		message = "";
		source = "";
		detail = "";
	}

	private byte memoizedIsInitialized = -1;
	@Override
	public final boolean isInitialized()
	{
		byte b = memoizedIsInitialized;
		if (b != -1) return b == 1;
		boolean result = true;
		// Only the tag field is required: a record whose tag was never read is uninitialized, and
		// the answer is memoized as 0 or 1.
		result = (result && ((bitField0 & 0x00000001) == 1));
		if (!result)
		{
			memoizedIsInitialized = 0;
			return false;
		}
		memoizedIsInitialized = 1;
		return true;
	}

	@Override
	public final void writeTo(CodedOutputStream output)
	throws WriteException
	{
		// Called for its side effect: the size is memoized and string fields become ByteStrings
		// before writing.
		getSerializedSize();
		if ((bitField0 & 0x00000001) == 1)
		{
			output.a(1, getTagBytes());
		}
		if ((bitField0 & 0x00000002) == 2)
		{
			output.a(2, flag);
		}
		if ((bitField0 & 0x00000004) == 4)
		{
			output.a(3, count);
		}
		if ((bitField0 & 0x00000008) == 8)
		{
			output.a(4, getMessageBytes());
		}
		if ((bitField0 & 0x00000010) == 16)
		{
			output.a(5, getSourceBytes());
		}
		if ((bitField0 & 0x00000020) == 32)
		{
			output.a(6, getDetailBytes());
		}
	}

	private int memoizedSerializedSize = -1;
	@Override
	public final int getSerializedSize()
	{
		int size = memoizedSerializedSize;
		if (size != -1) return size;

		size = 0;
		if ((bitField0 & 0x00000001) == 1)
		{
			size += CodedOutputStream.b(1, getTagBytes());
		}
		if ((bitField0 & 0x00000002) == 2)
		{
			size += CodedOutputStream.b(2, flag);
		}
		if ((bitField0 & 0x00000004) == 4)
		{
			size += CodedOutputStream.d(3, count);
		}
		if ((bitField0 & 0x00000008) == 8)
		{
			size += CodedOutputStream.b(4, getMessageBytes());
		}
		if ((bitField0 & 0x00000010) == 16)
		{
			size += CodedOutputStream.b(5, getSourceBytes());
		}
		if ((bitField0 & 0x00000020) == 32)
		{
			size += CodedOutputStream.b(6, getDetailBytes());
		}
		memoizedSerializedSize = size;
		return size;
	}

	/**
	 * Bytes go to PARSER.parseFrom, inherited from AbstractParser; LogRecordParser supplies only
	 * the parsePartialFrom step.
	 */
	public static LogRecord parseFrom(byte[] data)
	throws InvalidProtocolBufferException
	{
		return (LogRecord) PARSER.parseFrom(data);
	}

	@Override
	protected final Object writeReplace()
	{
		return super.writeReplace();
	}

	LogRecord(
			CodedInputStream input,
			ExtensionRegistryLite extensionRegistry)
	{
		super((byte) 0);
		initFields();
		try
		{
			try
			{
				boolean done = false;
				while (!done)
				{
					// This local tag shadows the tag field, hence this.tag in case 10.
					int tag = input.a();
					switch (tag)
					{
						case 0:
							done = true;
							break;
						default:
							{
								// Unmatched tags go to a(input, tag); a false result ends the
								// loop.
								if (!a(input, tag))
								{
									done = true;
								}
								break;
							}
						// 10 is field 1 with wire type 2 (1*8+2); the other cases follow the same
						// field*8+type rule, so 24 is field 3 as a varint.
						case 10:
							{
								bitField0 |= 0x00000001;
								this.tag = input.i();
								break;
							}
						case 16:
							{
								bitField0 |= 0x00000002;
								flag = input.h();
								break;
							}
						case 24:
							{
								bitField0 |= 0x00000004;
								count = input.f();
								break;
							}
						case 34:
							{
								bitField0 |= 0x00000008;
								message = input.i();
								break;
							}
						case 42:
							{
								bitField0 |= 0x00000010;
								source = input.i();
								break;
							}
						case 50:
							{
								bitField0 |= 0x00000020;
								detail = input.i();
								break;
							}
					}
				}
			}
			catch (InvalidProtocolBufferException e)
			{
				// Both catch paths pass this record to a(this), and an IOException is first
				// rewrapped as InvalidProtocolBufferException carrying its message.
				throw e.a(this);
			}
			catch (IOException e)
			{
				throw new InvalidProtocolBufferException(e.getMessage()).a(this);
			}
		}
		catch (Throwable t)
		{
			throw rethrow(t);
		}
	}

	// Throws a checked exception without declaring it
	private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T
	{
		// The method never returns normally; its RuntimeException return type lets callers write
		// throw rethrow(t) as a statement that ends the path.
		throw (T)t;
	}
}
