/*
 * Response message carrying a status (field 1, ResultCode), an ImageInfo (field 2), raw data bytes
 * (field 3) and a text message (field 4), with presence tracked in bitField0. The stream
 * constructor, reached through PARSER, fills the fields and their bits. ImageResponseBuilder fills
 * them through buildPartial by assigning the package-private fields directly. isInitialized
 * requires only status, and both it and getSerializedSize cache their results. writeTo emits only
 * fields whose bit is set, in field-number order.
 */
package unnamed;

import java.io.IOException;

public final class ImageResponse extends GeneratedMessage implements MessageOrBuilder
{
    private byte memoizedIsInitialized = -1;

    private int memoizedSerializedSize = -1;
    /**
     * Presence bits: 0x1 status, 0x2 image, 0x4 data and 0x8 message.
     */
    int bitField0;
    ResultCode status;
    ImageInfo image;
    ByteString data;
    /**
     * Holds either a String or a ByteString; getMessageBytes swaps a String for its encoded bytes.
     */
    Object message;
    public static Parser PARSER = new ImageResponseParser();
    private static final ImageResponse DEFAULT_INSTANCE = new ImageResponse();

    static
    {
        // Gives the default instance the same defaults initFields sets: SUCCESS, the default
        // ImageInfo, empty bytes and empty text.
        DEFAULT_INSTANCE.initFields();
    }

    ImageResponse(CodedInputStream input, ExtensionRegistry extension)
    {
        this(input, extension, (byte) 0);
    }

    ImageResponse(AbstractBuilder builder)
    {
        this(builder, (byte) 0);
    }

    private ImageResponse(AbstractBuilder builder, byte bogusParam)
    {
    }

    private ImageResponse()
    {
        super((byte) 0);
    }

    public static ImageResponse getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    private ImageResponse(CodedInputStream input, ExtensionRegistry extension, byte bogusParam)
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
                        // Tag 8 is field 1 as a varint. A number forNumber does not know, such as
                        // 3, leaves both status and its bit untouched.
                        case 8:
                        {
                            ResultCode value = ResultCode.forNumber(input.readEnum());
                            if(value != null) // unknown enum values are skipped
                            {
                                bitField0 |= 0x00000001;
                                status = value;
                            }
                            break;
                        }
                        // Tag 18 is field 2, length-delimited. If the field already appeared, the
                        // earlier ImageInfo is turned into a builder and the new one is merged
                        // over it. Repeated occurrences therefore combine instead of the last one
                        // replacing the rest.
                        case 18:
                        {
                            ImageRequestBuilder subBuilder = null;
                            if((bitField0 & 0x00000002) == 0x00000002)
                            {
                                subBuilder = image.toBuilder();
                            }
                            image = (ImageInfo) input.readMessage(ImageInfo.PARSER, extension);
                            if(subBuilder != null)
                            {
                                subBuilder.mergeFrom(image);
                                image = subBuilder.buildPartial();
                            }
                            bitField0 |= 0x00000002;
                            break;
                        }
                        // Tag 26 is field 3; each later occurrence overwrites the earlier bytes.
                        case 26:
                        {
                            bitField0 |= 0x00000004;
                            data = input.readBytes();
                            break;
                        }
                        // Tag 34 is field 4, and it is kept as raw bytes rather than decoded to a
                        // String.
                        case 34:
                        {
                            bitField0 |= 0x00000008;
                            message = input.readBytes();
                            break;
                        }
                    }
                }
                catch(InvalidProtocolBufferException e)
                {
                    // Attaches this partly read response so builders can merge what was parsed
                    // before the error.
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

    public final boolean hasStatus()
    {
        return (bitField0 & 0x00000001) == 0x00000001;
    }

    /**
     * Returns SUCCESS both when status was read as SUCCESS and when it is absent; only hasStatus
     * tells the two apart.
     */
    public final ResultCode getStatus()
    {
        return status;
    }

    public final boolean hasImage()
    {
        return (bitField0 & 0x00000002) == 0x00000002;
    }

    public final ImageInfo getImage()
    {
        return image;
    }

    public final boolean hasData()
    {
        return (bitField0 & 0x00000004) == 0x00000004;
    }

    public final ByteString getData()
    {
        return data;
    }

    public final boolean hasMessage()
    {
        return (bitField0 & 0x00000008) == 0x00000008;
    }

    private ByteString getMessageBytes()
    {
        Object ref = message;
        if(ref instanceof String)
        {
            // Encodes once and stores the result, so later size and write calls reuse the same
            // bytes.
            ByteString byteString = ByteString.fromString((String) ref);
            message = byteString;
            return byteString;
        }
        else
        {
            return(ByteString) ref;
        }
    }

    private void initFields()
    {
        status = ResultCode.SUCCESS;
        image = ImageInfo.getDefaultInstance();
        data = ByteString.EMPTY;
        message = "";
    }

    @Override
    public final boolean isInitialized()
    {
        byte isInitialized = memoizedIsInitialized;
        if(isInitialized == -1)
        {
            // Status is the only required field; if it is missing, 0 is cached and every later
            // call returns false.
            if(!hasStatus())
            {
                memoizedIsInitialized = 0;
                return false;
            }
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
        // Fills the size caches, including the nested image's, before writing.
        getSerializedSize();
        if((bitField0 & 0x00000001) == 0x00000001)
        {
            output.writeEnum(1, status.getNumber());
        }
        if((bitField0 & 0x00000002) == 0x00000002)
        {
            output.writeMessage(2, image);
        }
        if((bitField0 & 0x00000004) == 0x00000004)
        {
            output.writeBytes(3, data);
        }
        if((bitField0 & 0x00000008) == 0x00000008)
        {
            output.writeBytes(4, getMessageBytes());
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
                // For example, status 50 costs 1 tag byte plus 1 varint byte, which is 2 bytes.
                size += CodedOutputStream.computeEnumSize(1, status.getNumber());
            }
            if((bitField0 & 0x00000002) == 0x00000002)
            {
                size += CodedOutputStream.computeMessageSize(2, image);
            }
            if((bitField0 & 0x00000004) == 0x00000004)
            {
                size += CodedOutputStream.computeBytesSize(3, data);
            }
            if((bitField0 & 0x00000008) == 0x00000008)
            {
                // Goes through getMessageBytes, which may replace a String message with its bytes
                // as a side effect.
                size += CodedOutputStream.computeBytesSize(4, getMessageBytes());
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

    public static ImageResponseBuilder newBuilder()
    {
        return new ImageResponseBuilder();
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
