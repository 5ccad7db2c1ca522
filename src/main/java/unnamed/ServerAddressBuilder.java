package unnamed;

/**
 * Gathers host, path and token with presence bits and turns them into a ServerAddress through
 * buildPartialInternal. build throws the exception from newUninitializedMessageException when host
 * or path is missing. mergeFromStream parses with ServerAddress.PARSER and merges the outcome, and
 * clone, cloneBuilder and duplicateMessage each return a fresh builder loaded from a partial
 * build.
 */
public final class ServerAddressBuilder extends AbstractBuilder implements MessageLiteOrBuilder
{
	// Construct using ServerAddress.newBuilder()
	ServerAddressBuilder() { }

	private int bitField0;

	private Object host = "";
	public final ServerAddressBuilder setHost(String value)
	{
		// Null is refused before the bit is set, but an empty string counts as present and
		// satisfies the required check.
		if (value == null) throw new NullPointerException();
		bitField0 |= 0x00000001;
		host = value;
		return this;
	}

	private Object path = "";
	public final ServerAddressBuilder setPath(String value)
	{
		if (value == null) throw new NullPointerException();
		bitField0 |= 0x00000002;
		path = value;
		return this;
	}

	private Object token = "";
	public final ServerAddressBuilder setToken(String value)
	{
		if (value == null) throw new NullPointerException();
		bitField0 |= 0x00000004;
		token = value;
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
		// Each string returns to empty and its bit is cleared, so after clear both required checks
		// fail until host and path are set again.
		super.clear();
		host = "";
		bitField0 = (bitField0 & ~0x00000001);
		path = "";
		bitField0 = (bitField0 & ~0x00000002);
		token = "";
		bitField0 = (bitField0 & ~0x00000004);
		return this;
	}

	@Override
	public final Object clone()
	{
		return copyInternal();
	}

	private ServerAddressBuilder copyInternal()
	{
		return new ServerAddressBuilder().mergeFromMessage(buildPartialInternal());
	}

	@Override
	public final MessageBuilder duplicateMessage()
	{
		return copyInternal();
	}

	@Override
	public final boolean isInitialized()
	{
		// Checks the builder's own bits the same way ServerAddress.isInitialized does: host (1)
		// and path (2) must be set, and token is optional.
		if ((bitField0 & 0x00000001) != 1) return false;
		if ((bitField0 & 0x00000002) != 2) return false;
		return true;
	}

	@Override
	public final MessageLite buildPartialMessage()
	{
		return buildPartialInternal();
	}

	public final ServerAddress build()
	{
		ServerAddress result = buildPartialInternal();
		// The check runs on the built message, so a builder where only setToken was called throws
		// here.
		if (!result.isInitialized()) throw newUninitializedMessageException((MessageLite) result);
		return result;
	}

	private ServerAddress buildPartialInternal()
	{
		ServerAddress result = new ServerAddress(this);
		// All three values are copied regardless of bits; only set bits are carried, so unset
		// fields reach the message as empty strings with no presence.
		int from_bitField0_ = bitField0;
		int to_bitField0_ = 0;
		if ((from_bitField0_ & 0x00000001) == 1)
		{
			to_bitField0_ |= 0x00000001;
		}
		result.host = host;
		if ((from_bitField0_ & 0x00000002) == 2)
		{
			to_bitField0_ |= 0x00000002;
		}
		result.path = path;
		if ((from_bitField0_ & 0x00000004) == 4)
		{
			to_bitField0_ |= 0x00000004;
		}
		result.token = token;
		result.bitField0 = to_bitField0_;
		return result;
	}

	private ServerAddressBuilder mergeFromStream(
			CodedInputStream input, ExtensionRegistryLite extensionRegistry)
	{
		try
		{
			ServerAddress parsedMessage = null;
			try
			{
				parsedMessage = (ServerAddress) ServerAddress.PARSER.parsePartialFrom(input, extensionRegistry);
			}
			catch (Exception e)
			{
				// A partly parsed message is still merged before the error is passed on
				if (e instanceof InvalidProtocolBufferException)
				{
					parsedMessage = (ServerAddress) ((InvalidProtocolBufferException) e).a();
				}
				throw e;
			}
			finally
			{
				// Runs after a success or a failure; when parsedMessage is null, as after a
				// non-protocol exception, nothing is merged.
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

	private ServerAddressBuilder mergeFromMessage(ServerAddress other)
	{
		// Only present fields overwrite this builder, and the raw String or ByteString is copied
		// directly because setHost accepts only a String.
		if (other == ServerAddress.getDefaultInstance()) return this;
		if (other.hasHost())
		{
			bitField0 |= 0x00000001;
			host = other.host;
		}
		if (other.hasPath())
		{
			bitField0 |= 0x00000002;
			path = other.path;
		}
		if (other.hasToken())
		{
			bitField0 |= 0x00000004;
			token = other.token;
		}
		return this;
	}

	// Throws a checked exception without declaring it
	private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T
	{
		throw (T)t;
	}
}
