/*
 * Carries one required status code as a protobuf-lite message. parseFrom passes bytes to PARSER,
 * whose parsePartialFrom runs the stream constructor. That constructor starts status at OK and
 * replaces it only with a known code, setting the presence bit. writeTo and getSerializedSize
 * write the status only when that bit is set, and isInitialized reports false without it.
 */
package unnamed;

import java.io.IOException;

public final class RpcStatusResponse extends GeneratedMessageLite implements MessageLiteOrBuilder
{
	private RpcStatusResponse()
	{
		super((byte) 0);
	}

	private static final RpcStatusResponse DEFAULT_INSTANCE = new RpcStatusResponse();

	static
	{
		// The default instance gets OK but no presence bit, so it counts as uninitialized.
		DEFAULT_INSTANCE.status = RpcStatusCode.OK;
	}

	public static Parser PARSER = new RpcStatusResponseParser();

	private int bitField0;
	private RpcStatusCode status;
	public final RpcStatusCode getStatus()
	{
		return status;
	}

	private byte memoizedIsInitialized = -1;
	@Override
	public final boolean isInitialized()
	{
		byte b = memoizedIsInitialized;
		if (b != -1) return b == 1;
		boolean result = true;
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
		getSerializedSize();
		if ((bitField0 & 0x00000001) == 1)
		{
			output.c(1, status.getNumber());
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
			size += CodedOutputStream.f(1, status.getNumber());
		}
		memoizedSerializedSize = size;
		return size;
	}

	public static RpcStatusResponse parseFrom(byte[] data)
	throws InvalidProtocolBufferException
	{
		return (RpcStatusResponse) PARSER.parseFrom(data);
	}

	@Override
	protected final Object writeReplace()
	{
		return super.writeReplace();
	}

	RpcStatusResponse(
			CodedInputStream input,
			ExtensionRegistryLite extensionRegistry)
	{
		super((byte) 0);
		// OK is the fallback: a stream with no field 1, or only unknown codes, leaves status OK
		// with the bit clear.
		status = RpcStatusCode.OK;
		try
		{
			try
			{
				boolean done = false;
				while (!done)
				{
					int tag = input.a();
					switch (tag)
					{
						case 0:
							done = true;
							break;
						default:
							{
								if (!a(input, tag))
								{
									done = true;
								}
								break;
							}
						// Tag 8 is field 1 as a varint (1*8+0); a raw value of 3 maps to null and
						// is dropped.
						case 8:
							{
								int rawValue = input.k();
								RpcStatusCode value = RpcStatusCode.forNumber(rawValue);
								if (value != null)
								{
									bitField0 |= 0x00000001;
									status = value;
								}
								break;
							}
					}
				}
			}
			catch (InvalidProtocolBufferException e)
			{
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
		// Never returns; callers throw its result so the compiler sees the constructor path end.
		throw (T)t;
	}
}
