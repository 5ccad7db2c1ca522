/*
 * Mutable builder for StringValue holding one optional value and its presence bit. setValue and
 * mergeFrom set both, and clear resets both. buildPartial copies them into a new StringValue, and
 * build's initialization check always passes because StringValue has no required fields. Stream
 * parsing merges whatever was read, including after a failure.
 */
package unnamed;

@SuppressWarnings("unused")
public final class StringValueBuilder extends AbstractBuilder implements MessageOrBuilder
{
    private int bitField0;
    private Object value;

    StringValueBuilder()
    {
        value = "";
    }

    @Override
    public final MessageLite mergeFrom(CodedInputStream input, ExtensionRegistry extension)
    {
        return parseFields(input, extension);
    }

    public final AbstractBuilder copy()
    {
        return copyBuilder();
    }

    @Override
    public final Object clone()
    {
        return copyBuilder();
    }

    private StringValueBuilder copyBuilder()
    {
        // The snapshot carries the bit, so the copy reports the value as set only if this builder
        // did.
        return new StringValueBuilder().mergeFrom(buildPartial());
    }

    @Override
    public final AbstractBuilder clear()
    {
        super.clear();
        value = "";
        bitField0 &= ~0x00000001;
        return this;
    }

    @Override
    public final MessageLite copyMessage()
    {
        return copyBuilder();
    }


    public final StringValue build()
    {
        final StringValue result = buildPartial();
        if(!result.isInitialized())
        {
            throw newUninitializedMessageException((MessageLite2) result);
        }
        return result;
    }

    @Override
    public final MessageLite2 buildPartialMessage()
    {
        return buildPartial();
    }

    private StringValue buildPartial()
    {
        final StringValue imageData = new StringValue(this);
        int bits = 0;
        if((bitField0 & 0x00000001) == 0x00000001)
        {
            bits = bits | 0x00000001;
        }
        // The value is copied even when unset; the bits alone decide whether the message reports
        // it.
        imageData.value = value;
        imageData.bitField0 = bits;
        return imageData;
    }

    private StringValueBuilder mergeFrom(StringValue other)
    {
        if(other == StringValue.getDefaultInstance())
        {
            return this;
        }
        if(other.hasValue())
        {
            bitField0 |= 0x00000001;
            // Copies the stored String or ByteString without converting it.
            value = other.value;
        }
        return this;
    }

    @Override
    public final boolean isInitialized()
    {
        return true;
    }

    private StringValueBuilder parseFields(CodedInputStream input, ExtensionRegistry extensionRegistry)
    {
        try
        {
            StringValue parsedMessage = null;
            try
            {
                parsedMessage = (StringValue) StringValue.PARSER.parse(input, extensionRegistry);
                return this;
            }
            catch(InvalidProtocolBufferException e)
            {
                // The partly parsed message from the exception is merged in the finally block
                // before the error propagates.
                parsedMessage = (StringValue) e.getUnfinishedMessage();
                throw e;
            }
            finally
            {
                if(parsedMessage != null)
                {
                    mergeFrom(parsedMessage);
                }
            }
        }
        catch(Throwable e)
        {
            throw sneakyThrow(e);
        }
    }

    public final StringValueBuilder setValue(String param)
    {
        // Rejecting null keeps value holding a String or a ByteString, which getValueBytes relies
        // on.
        if(param == null)
        {
            throw new NullPointerException();
        }
        bitField0 |= 0x00000001;
        value = param;
        return this;
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
