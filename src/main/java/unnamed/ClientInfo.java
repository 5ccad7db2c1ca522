/*
 * Holds a client's platform, version, app id and app name as a protobuf-lite message, with
 * bitField0 recording which fields are present. The stream constructor, run by ClientInfoParser,
 * fills fields from tags, while ClientInfoBuilder assigns the package-private fields itself after
 * the builder constructor. writeTo and getSerializedSize emit only fields whose bit is set, and
 * both the size and the initialization result are memoized.
 */
package unnamed;

import java.io.IOException;

public final class ClientInfo extends GeneratedMessageLite implements MessageLiteOrBuilder
{
	private ClientInfo()
	{
		super((byte) 0);
	}

	/**
	 * Gets its defaults in the static block below; ClientInfoBuilder.mergeFromMessage compares
	 * against it by identity and merges nothing for it.
	 */
	private static final ClientInfo DEFAULT_INSTANCE = new ClientInfo();

	static
	{
		DEFAULT_INSTANCE.initFields();
	}

	public static ClientInfo getDefaultInstance()
	{
		return DEFAULT_INSTANCE;
	}

	public static Parser PARSER = new ClientInfoParser();

	/**
	 * Bits: 1 platform, 2 version, 4 appId, 8 appName.
	 */
	int bitField0;
	Platform platform;
	public final boolean hasPlatform()
	{
		return (bitField0 & 0x00000001) == 1;
	}
	public final Platform getPlatform()
	{
		return platform;
	}

	int version;
	public final boolean hasVersion()
	{
		return (bitField0 & 0x00000002) == 2;
	}
	public final int getVersion()
	{
		return version;
	}

	/**
	 * Holds a String from initFields or the builder, or a ByteString once getAppIdBytes has run;
	 * appName works the same way.
	 */
	Object appId;
	public final boolean hasAppId()
	{
		return (bitField0 & 0x00000004) == 4;
	}

	// Replaces a string value by its encoded form so it is converted only once
	private ByteString getAppIdBytes()
	{
		Object localObject = appId;
		if ((localObject instanceof String))
		{
			ByteString localByteString = ByteString.a((String) localObject);
			appId = localByteString;
			return localByteString;
		}
		return (ByteString) localObject;
	}

	Object appName;
	public final boolean hasAppName()
	{
		return (bitField0 & 0x00000008) == 8;
	}

	private ByteString getAppNameBytes()
	{
		Object localObject = appName;
		if ((localObject instanceof String))
		{
			ByteString localByteString = ByteString.a((String) localObject);
			appName = localByteString;
			return localByteString;
		}
		return (ByteString) localObject;
	}

	private void initFields()
	{
		platform = Platform.ANDROID;
		version = 0;
		appId = "";
		appName = "";
	}

	/**
	 * -1 means not yet computed; no field is required here, so isInitialized always settles on 1.
	 */
	private byte memoizedIsInitialized = -1;
	@Override
	public final boolean isInitialized()
	{
		byte b = memoizedIsInitialized;
		if (b != -1) return b == 1;
		memoizedIsInitialized = 1;
		return true;
	}

	@Override
	public final void writeTo(CodedOutputStream output)
	throws WriteException
	{
		// The result is discarded; the call memoizes the size and turns string fields into
		// ByteStrings before the writes below.
		getSerializedSize();
		if ((bitField0 & 0x00000001) == 1)
		{
			output.c(1, platform.getNumber());
		}
		if ((bitField0 & 0x00000002) == 2)
		{
			output.a(2, version);
		}
		if ((bitField0 & 0x00000004) == 4)
		{
			output.a(3, getAppIdBytes());
		}
		if ((bitField0 & 0x00000008) == 8)
		{
			output.a(4, getAppNameBytes());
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
			size += CodedOutputStream.f(1, platform.getNumber());
		}
		if ((bitField0 & 0x00000002) == 2)
		{
			size += CodedOutputStream.d(2, version);
		}
		if ((bitField0 & 0x00000004) == 4)
		{
			size += CodedOutputStream.b(3, getAppIdBytes());
		}
		if ((bitField0 & 0x00000008) == 8)
		{
			size += CodedOutputStream.b(4, getAppNameBytes());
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
	 * ClientInfoBuilder.buildPartialInternal calls this and then sets every field and bitField0,
	 * so the body needs no setup.
	 */
	ClientInfo(AbstractBuilder builder) { }
	ClientInfo(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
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
					// Tags are field*8+wireType: 8 is field 1 as a varint, and 26 is field 3 as
					// 3*8+2, a length-delimited value.
					switch (tag)
					{
						case 0:
							done = true;
							break;
						default:
							{
								// A tag no case matches goes to a(input, tag); a false result ends
								// the loop, as tag 0 does.
								if (!a(input, tag))
								{
									done = true;
								}
								break;
							}
						case 8:
							{
								int rawValue = input.k();
								// forNumber returns null for numbers other than 0 and 1, so a raw
								// 5 is dropped and neither platform nor its bit changes.
								Platform value = Platform.forNumber(rawValue);
								if (value != null)
								{
									bitField0 |= 0x00000001;
									platform = value;
								}
								break;
							}
						case 16:
							{
								bitField0 |= 0x00000002;
								version = input.f();
								break;
							}
						case 26:
							{
								bitField0 |= 0x00000004;
								appId = input.i();
								break;
							}
						case 34:
							{
								bitField0 |= 0x00000008;
								appName = input.i();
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

	public static ClientInfoBuilder newBuilder()
	{
		return new ClientInfoBuilder();
	}

	// Throws a checked exception without declaring it
	private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T
	{
		throw (T)t;
	}
}
