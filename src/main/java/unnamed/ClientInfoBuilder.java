/*
 * Collects ClientInfo values and presence bits and turns them into a ClientInfo through
 * buildPartialInternal. Setters and mergeFromMessage set bits and clear resets them.
 * mergeFromStream parses with ClientInfo.PARSER and merges the result, and copyInternal clones by
 * building a partial message and merging it into a fresh builder.
 */
package unnamed;

public final class ClientInfoBuilder extends AbstractBuilder implements MessageLiteOrBuilder
{
	// Construct using ClientInfo.newBuilder()
	ClientInfoBuilder() { }

	private int bitField0;

	private Platform platform = Platform.ANDROID;
	public final ClientInfoBuilder setPlatform(Platform value)
	{
		// A null platform throws before the bit is set, so a set bit always goes with a non-null
		// value.
		if (value == null) throw new NullPointerException();
		bitField0 |= 0x00000001;
		platform = value;
		return this;
	}

	private int version;
	public final ClientInfoBuilder setVersion(int value)
	{
		bitField0 |= 0x00000002;
		version = value;
		return this;
	}

	private Object appId = "";
	public final ClientInfoBuilder setAppId(String value)
	{
		if (value == null) throw new NullPointerException();
		bitField0 |= 0x00000004;
		appId = value;
		return this;
	}

	private Object appName = "";
	public final ClientInfoBuilder setAppName(String value)
	{
		if (value == null) throw new NullPointerException();
		bitField0 |= 0x00000008;
		appName = value;
		return this;
	}

	@Override
	public final MessageBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
	{
		return mergeFromStream(input, extensionRegistry);
	}

	public final AbstractBuilder cloneBuilder()
	{
		return copyInternal();
	}

	@Override
	public final AbstractBuilder clear()
	{
		// Each field returns to the value initFields gives ClientInfo and its bit is cleared, so a
		// cleared builder yields a message that writes no fields.
		super.clear();
		platform = Platform.ANDROID;
		bitField0 = (bitField0 & ~0x00000001);
		version = 0;
		bitField0 = (bitField0 & ~0x00000002);
		appId = "";
		bitField0 = (bitField0 & ~0x00000004);
		appName = "";
		bitField0 = (bitField0 & ~0x00000008);
		return this;
	}

	@Override
	public final Object clone()
	{
		return copyInternal();
	}

	private ClientInfoBuilder copyInternal()
	{
		return new ClientInfoBuilder().mergeFromMessage(buildPartialInternal());
	}

	@Override
	public final MessageBuilder duplicateMessage()
	{
		return copyInternal();
	}

	@Override
	public final boolean isInitialized()
	{
		return true;
	}

	@Override
	public final MessageLite buildPartialMessage()
	{
		return buildPartialInternal();
	}

	public final ClientInfo build()
	{
		ClientInfo result = buildPartialInternal();
		// ClientInfo.isInitialized returns true in every case, so build never throws for this
		// message.
		if (!result.isInitialized()) throw newUninitializedMessageException((MessageLite) result);
		return result;
	}

	private ClientInfo buildPartialInternal()
	{
		ClientInfo result = new ClientInfo(this);
		// Every value is copied whether or not its bit is set; unset fields still hold their
		// defaults, and only set bits move to the message.
		int from_bitField0_ = bitField0;
		int to_bitField0_ = 0;
		if ((from_bitField0_ & 0x00000001) == 1)
		{
			to_bitField0_ |= 0x00000001;
		}
		result.platform = platform;
		if ((from_bitField0_ & 0x00000002) == 2)
		{
			to_bitField0_ |= 0x00000002;
		}
		result.version = version;
		if ((from_bitField0_ & 0x00000004) == 4)
		{
			to_bitField0_ |= 0x00000004;
		}
		result.appId = appId;
		if ((from_bitField0_ & 0x00000008) == 8)
		{
			to_bitField0_ |= 0x00000008;
		}
		result.appName = appName;
		result.bitField0 = to_bitField0_;
		return result;
	}

	private ClientInfoBuilder mergeFromStream(
			CodedInputStream input, ExtensionRegistryLite extensionRegistry)
	{
		try
		{
			ClientInfo parsedMessage = null;
			try
			{
				parsedMessage = (ClientInfo) ClientInfo.PARSER.parsePartialFrom(input, extensionRegistry);
			}
			catch (Exception e)
			{
				// A partly parsed message is still merged before the error is passed on
				if (e instanceof InvalidProtocolBufferException)
				{
					parsedMessage = (ClientInfo) ((InvalidProtocolBufferException) e).a();
				}
				throw e;
			}
			finally
			{
				// parsedMessage stays null after a failure other than
				// InvalidProtocolBufferException, and then nothing is merged.
				if (parsedMessage != null)
				{
					mergeFromMessage(parsedMessage);
				}
			}
			return this;
		}
		catch (Throwable t)
		{
			throw rethrow(t);
		}
	}

	private ClientInfoBuilder mergeFromMessage(ClientInfo other)
	{
		// The shared default has no bits set, so merging it would change nothing.
		if (other == ClientInfo.getDefaultInstance()) return this;
		if (other.hasPlatform())
		{
			setPlatform(other.getPlatform());
		}
		if (other.hasVersion())
		{
			setVersion(other.getVersion());
		}
		if (other.hasAppId())
		{
			// appId may be a ByteString here, which setAppId cannot take, so the raw value and its
			// bit are copied directly.
			bitField0 |= 0x00000004;
			appId = other.appId;
		}
		if (other.hasAppName())
		{
			bitField0 |= 0x00000008;
			appName = other.appName;
		}
		return this;
	}

	// Throws a checked exception without declaring it
	private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T
	{
		throw (T)t;
	}
}
