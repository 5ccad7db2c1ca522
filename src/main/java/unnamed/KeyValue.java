/*
 * Key/value message with a key (field 1) and a value (field 2), each held as an Object that is
 * either a String or a ByteString, with presence in bitField0. The stream constructor stores raw
 * bytes. getValue decodes text on demand and keeps the String only when the bytes are valid UTF-8.
 * getKeyBytes and getValueBytes encode a String and keep the bytes instead. isInitialized always
 * succeeds, getSerializedSize caches the summed size, and writeTo writes only the fields that are
 * present.
 */
package unnamed;

import java.io.IOException;

public final class KeyValue extends GeneratedMessage implements MessageOrBuilder
{
    private byte memoizedIsInitialized = -1;

    private int memoizedSerializedSize = -1;
    /**
     * Presence bits: 0x1 key and 0x2 value.
     */
    private int bitField0;
    private Object key;
    private Object value;
    public static Parser PARSER = new KeyValueParser();
    private static final KeyValue DEFAULT_INSTANCE = new KeyValue();

    static
    {
        DEFAULT_INSTANCE.initFields();
    }

    KeyValue(CodedInputStream input, ExtensionRegistry extension)
    {
        this(input, extension, (byte) 0);
    }

    private KeyValue()
    {
        super((byte) 0);
    }

    private KeyValue(CodedInputStream input, ExtensionRegistry extension, byte bogusParam)
    {
        super((byte) 0);
        try
        {
            initFields();
            boolean done = false;
            while (!done)
            {
                try
                {
                    int tag = input.readTag();
                    switch(tag)
                    {
                        case 0:
                            done = true;
                            break;
                        default:
                        {
                            if (!parseUnknownField(input, tag))
                            {
                                done = true;
                            }
                            break;
                        }
                        // Tag 10 is field 1, length-delimited, and is stored as raw bytes; the
                        // last occurrence wins.
                        case 10:
                        {
                            bitField0 |= 0x00000001;
                            key = input.readBytes();
                            break;
                        }
                        // Tag 18 is field 2, length-delimited, and is also stored as raw bytes.
                        case 18:
                        {
                            bitField0 |= 0x00000002;
                            value = input.readBytes();
                            break;
                        }
                    }
                }
                catch(InvalidProtocolBufferException e)
                {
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


    private ByteString getKeyBytes()
    {
        Object ref = key;
        if(ref instanceof String)
        {
            // Replaces the String with its encoded bytes so later size and write calls do not
            // encode it again.
            ByteString byteString = ByteString.fromString((String) ref);
            key = byteString;
            return byteString;
        }
        else
        {
            return (ByteString) ref;
        }
    }

    public final String getValue()
    {
        Object ref = value;
        if(ref instanceof String)
        {
            return (String) ref;
        }
        else
        {
            ByteString byteString = (ByteString) ref;
            // The decoded text replaces the stored bytes only when they are valid UTF-8. Otherwise
            // every call decodes again, and serialization still writes the original bytes.
            String unwrapped = byteString.decodeText();
            if(byteString.isUtf8())
            {
                value = unwrapped;
            }
            return unwrapped;
        }
    }

    private ByteString getValueBytes()
    {
        Object ref = value;
        if(ref instanceof String)
        {
            // After this swap, the next getValue has to decode the bytes again.
            ByteString byteString = ByteString.fromString((String) ref);
            value = byteString;
            return byteString;
        }
        else
        {
            return (ByteString) ref;
        }
    }

    private void initFields()
    {
        key = "";
        value = "";
    }

    @Override
    public final boolean isInitialized()
    {
        byte isInitialized = memoizedIsInitialized;
        if(isInitialized == -1)
        {
            // With no required fields, the first check caches 1, so later calls also return true.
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
        // Fills the size cache first; this may also convert String fields into bytes.
        getSerializedSize();
        if((bitField0 & 0x00000001) == 0x00000001)
        {
            output.writeBytes(1, getKeyBytes());
        }
        if((bitField0 & 0x00000002) == 0x00000002)
        {
            output.writeBytes(2, getValueBytes());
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
                // For example, a 3-byte key adds 1 tag byte, 1 length byte and 3 data bytes, which
                // is 5 bytes.
                size += CodedOutputStream.computeBytesSize(1, getKeyBytes());
            }
            if((bitField0 & 0x00000002) == 0x00000002)
            {
                size += CodedOutputStream.computeBytesSize(2, getValueBytes());
            }
            memoizedSerializedSize = size;
        }
        return size;
    }

    public static KeyValue parseFrom(byte[] data)
            throws InvalidProtocolBufferException
    {
        return (KeyValue) PARSER.parse(data);
    }

    @Override
    protected final Object writeReplace()
    {
        return super.writeReplace();
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
