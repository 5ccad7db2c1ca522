/*
 * Message with a single optional string, field 1, stored as an Object that is either a String or a
 * ByteString, with presence in bit 0x1 of bitField0. The stream constructor stores raw bytes.
 * StringValueBuilder assigns value and bitField0 directly in buildPartial. getValueBytes encodes a
 * String once and keeps the bytes for size calculation and writing. isInitialized always succeeds,
 * and getSerializedSize caches its result.
 */
package unnamed;

import java.io.IOException;

public final class StringValue extends GeneratedMessage implements MessageOrBuilder
{
    private byte memoizedIsInitialized = -1;

    private int memoizedSerializedSize = -1;
    Object value;
    int bitField0;
    public static Parser PARSER = new StringValueParser();
    private static final StringValue DEFAULT_INSTANCE = new StringValue();

    static
    {
        // The default instance gets an empty value, but its presence bit stays clear, so it writes
        // nothing.
        DEFAULT_INSTANCE.value = "";
    }

    StringValue(CodedInputStream input, ExtensionRegistry extension)
    {
        this(input, extension, (byte) 0);
    }

    StringValue(AbstractBuilder builder)
    {
        this(builder, (byte) 0);
    }

    private StringValue(AbstractBuilder builder, byte b)
    {
    }

    private StringValue()
    {
        super((byte) 0);
    }

    public static StringValue getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    private StringValue(CodedInputStream input, ExtensionRegistry extension, byte bogusParam)
    {
        super((byte) 0);
        try
        {
            value = "";
            boolean done = false;
            while (!done)
            {
                try
                {
                    final int tag = input.readTag();
                    switch(tag)
                    {
                        // The order of switch labels does not affect matching; tag 0 still ends
                        // the loop.
                        default:
                        {
                            if (!parseUnknownField(input, tag))
                            {
                                done = true;
                            }
                            break;
                        }
                        case 0:
                            done = true;
                            break;
                        // Tag 10 is field 1, length-delimited, and is stored as raw bytes; the
                        // last occurrence wins.
                        case 10:
                        {
                            bitField0 |= 0x00000001;
                            value = input.readBytes();
                            break;
                        }
                    }
                }
                catch(InvalidProtocolBufferException e)
                {
                    // Attaches this partly read message so StringValueBuilder can merge what was
                    // parsed before the error.
                    throw e.setUnfinishedMessage(this);
                }
                catch(IOException e)
                {
                    throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
                }
            }
        }
        catch(Throwable e)
        {
            throw sneakyThrow(e);
        }
    }

    public final boolean hasValue()
    {
        return (bitField0 & 0x00000001) == 0x00000001;
    }

    private ByteString getValueBytes()
    {
        final Object ref = value;
        if(ref instanceof String)
        {
            // Replaces the String with its bytes so later size and write calls reuse them.
            ByteString byteString = ByteString.fromString((String) ref);
            value = byteString;
            return byteString;
        }
        else
        {
            return (ByteString) ref;
        }
    }

    @Override
    public final boolean isInitialized()
    {
        byte isInitialized = memoizedIsInitialized;
        if(isInitialized == -1)
        {
            memoizedIsInitialized = 1;
            return true;
        }
        else
        {
            return isInitialized == 1;
        }
    }

    @Override
    public final void writeTo(CodedOutputStream output)
            throws WriteException
    {
        getSerializedSize();
        // With the bit clear, nothing is written, so such a message serializes to zero bytes.
        if((bitField0 & 0x00000001) == 0x00000001)
        {
            output.writeBytes(1, getValueBytes());
        }
    }

    @Override
    public final int getSerializedSize()
    {
        int size = memoizedSerializedSize;
        if(size == -1)
        {
            size = 0;
            if((bitField0 & 0x00000001) == 0x00000001)
            {
                // For example, the value "abc" adds 1 tag byte, 1 length byte and 3 data bytes,
                // which is 5 bytes.
                size += CodedOutputStream.computeBytesSize(1, getValueBytes());
            }
            memoizedSerializedSize = size;
        }
        return size;
    }

    @Override
    protected final Object writeReplace()
    {
        return super.writeReplace();
    }

    public static StringValueBuilder newBuilder()
    {
        return new StringValueBuilder();
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
