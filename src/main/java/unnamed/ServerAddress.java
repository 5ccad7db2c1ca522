/*
 * Describes a server by host, path and an optional token as a protobuf-lite message whose
 * bitField0 records which fields are present. ServerAddressParser builds it from a stream through
 * the reading constructor, and ServerAddressBuilder fills its package-private fields after the
 * builder constructor. isInitialized requires host and path, and all three strings are written as
 * ByteStrings that the byte getters cache in place.
 */
package unnamed;

import java.io.IOException;

public final class ServerAddress extends GeneratedMessageLite implements MessageLiteOrBuilder
{
	private ServerAddress()
	{
		super((byte) 0);
	}

	/**
	 * Its bits stay clear, so the default instance fails isInitialized; the builder compares
	 * against it by identity.
	 */
	private static final ServerAddress DEFAULT_INSTANCE = new ServerAddress();

	static
	{
		DEFAULT_INSTANCE.initFields();
	}

	public static ServerAddress getDefaultInstance()
	{
		return DEFAULT_INSTANCE;
	}

	public static Parser PARSER = new ServerAddressParser();

	/**
	 * Bits: 1 host, 2 path, 4 token.
	 */
	int bitField0;
	/**
	 * Holds a String from initFields or the builder, or a ByteString once getHostBytes has run;
	 * path and token work the same way.
	 */
	Object host;
	public final boolean hasHost()
	{
		return (bitField0 & 0x00000001) == 1;
	}

	// Replaces a string value by its encoded form so it is converted only once
	private ByteString getHostBytes()
	{
		Object localObject = host;
		if ((localObject instanceof String))
		{
			ByteString localByteString = ByteString.a((String) localObject);
			host = localByteString;
			return localByteString;
		}
		return (ByteString) localObject;
	}

	Object path;
	public final boolean hasPath()
	{
		return (bitField0 & 0x00000002) == 2;
	}

	private ByteString getPathBytes()
	{
		Object localObject = path;
		if ((localObject instanceof String))
		{
			ByteString localByteString = ByteString.a((String) localObject);
			path = localByteString;
			return localByteString;
		}
		return (ByteString) localObject;
	}

	Object token;
	public final boolean hasToken()
	{
		return (bitField0 & 0x00000004) == 4;
	}

	private ByteString getTokenBytes()
	{
		Object localObject = token;
		if ((localObject instanceof String))
		{
			ByteString localByteString = ByteString.a((String) localObject);
			token = localByteString;
			return localByteString;
		}
		return (ByteString) localObject;
	}

	private void initFields()
	{
		host = "";
		path = "";
		token = "";
	}

	private byte memoizedIsInitialized = -1;
	@Override
	public final boolean isInitialized()
	{
		byte b = memoizedIsInitialized;
		if (b != -1) return b == 1;
		// Host is checked before path, and the first missing one memoizes 0, so a host set without
		// a path gives false.
		if (!hasHost())
		{
			memoizedIsInitialized = 0;
			return false;
		}
		if (!hasPath())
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
		// The discarded size call converts every present string to a ByteString first, so the
		// writes below reuse those values.
		getSerializedSize();
		if ((bitField0 & 0x00000001) == 1)
		{
			output.a(1, getHostBytes());
		}
		if ((bitField0 & 0x00000002) == 2)
		{
			output.a(2, getPathBytes());
		}
		if ((bitField0 & 0x00000004) == 4)
		{
			output.a(3, getTokenBytes());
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
			size += CodedOutputStream.b(1, getHostBytes());
		}
		if ((bitField0 & 0x00000002) == 2)
		{
			size += CodedOutputStream.b(2, getPathBytes());
		}
		if ((bitField0 & 0x00000004) == 4)
		{
			size += CodedOutputStream.b(3, getTokenBytes());
		}

		memoizedSerializedSize = size;
		return size;
	}

	@Override
	protected final Object writeReplace()
	{
		return super.writeReplace();
	}

	/**
	 * The builder's buildPartialInternal sets every field and bitField0 after this constructor, so
	 * it does nothing itself.
	 */
	ServerAddress(AbstractBuilder builder) { }
	ServerAddress(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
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
					int tag = input.a();
					// These fields are length-delimited, so tags are field*8+2: 10, 18 and 26 are
					// fields 1, 2 and 3. Other tags go to a(input, tag), and a false result ends
					// the loop.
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
						case 10:
							{
								bitField0 |= 0x00000001;
								host = input.i();
								break;
							}
						case 18:
							{
								bitField0 |= 0x00000002;
								path = input.i();
								break;
							}
						case 26:
							{
								bitField0 |= 0x00000004;
								token = input.i();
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
				throw new InvalidProtocolBufferException(
					e.getMessage()).a(this);
			}
		}
		catch (Throwable t)
		{
			throw rethrow(t);
		}
	}

	public static ServerAddressBuilder newBuilder()
	{
		return new ServerAddressBuilder();
	}

	// Throws a checked exception without declaring it
	private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T
	{
		throw (T)t;
	}
}
