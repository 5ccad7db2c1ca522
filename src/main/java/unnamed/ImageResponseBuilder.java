/*
 * Mutable builder for ImageResponse with the same four fields and presence bits. Values arrive
 * through mergeFrom, either from a parsed stream or from a snapshot when copying. clear resets
 * both values and bits, and buildPartial copies every value plus the set bits into a new
 * ImageResponse. build and this builder's isInitialized both require status to be present. Stream
 * parsing merges whatever was read, even when an error interrupts it.
 */
package unnamed;

@SuppressWarnings("unused")
public final class ImageResponseBuilder extends AbstractBuilder implements MessageOrBuilder
{
    /**
     * Presence bits: 0x1 status, 0x2 image, 0x4 data and 0x8 message, the same layout
     * ImageResponse uses.
     */
    private int bitField0;
    private ResultCode status;
    private ImageInfo image;
    private ByteString data;
    private Object message;

    ImageResponseBuilder()
    {
        status = ResultCode.SUCCESS;
        image = ImageInfo.getDefaultInstance();
        data = ByteString.EMPTY;
        message = "";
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

    private ImageResponseBuilder copyBuilder()
    {
        // Building a snapshot and merging it into a fresh builder copies only the fields whose
        // bits are set.
        return new ImageResponseBuilder().mergeFrom(buildPartial());
    }

    @Override
    public final AbstractBuilder clear()
    {
        super.clear();
        status = ResultCode.SUCCESS;
        // Each default is restored together with clearing its bit, so a later build reports the
        // field as absent.
        bitField0 &= ~0x00000001;
        image = ImageInfo.getDefaultInstance();
        bitField0 &= ~0x00000002;
        data = ByteString.EMPTY;
        bitField0 &= ~0x00000004;
        message = "";
        bitField0 &= ~0x00000008;
        return this;
    }

    @Override
    public final MessageLite copyMessage()
    {
        return copyBuilder();
    }

    public final ImageResponse build()
    {
        ImageResponse result = buildPartial();
        if(!result.isInitialized())
        {
            // A response without status fails here, because ImageResponse requires that field.
            throw newUninitializedMessageException((MessageLite2) result);
        }
        return result;
    }

    @Override
    public final MessageLite2 buildPartialMessage()
    {
        return buildPartial();
    }

    private ImageResponse buildPartial()
    {
        ImageResponse imageResponse = new ImageResponse(this);
        int bits = 0;
        // Values are copied regardless of bits. For example, with bitField0 = 0x5 the response
        // reports status and data but not image or message.
        if((bitField0 & 0x00000001) == 0x00000001)
        {
            bits = bits | 0x00000001;
        }
        imageResponse.status = status;
        if((bitField0 & 0x00000002) == 0x00000002)
        {
            bits = bits | 0x00000002;
        }
        imageResponse.image = image;
        if((bitField0 & 0x00000004) == 0x00000004)
        {
            bits = bits | 0x00000004;
        }
        imageResponse.data = data;
        if((bitField0 & 0x00000008) == 0x00000008)
        {
            bits = bits | 0x00000008;
        }
        imageResponse.message = message;
        imageResponse.bitField0 = bits;
        return imageResponse;
    }

    private ImageResponseBuilder mergeFrom(ImageResponse other)
    {
        // Merging the default instance changes nothing.
        if(other == ImageResponse.getDefaultInstance())
        {
            return this;
        }
        if(other.hasStatus())
        {
            ResultCode value = other.getStatus();
            if(value == null)
            {
                throw new NullPointerException();
            }
            bitField0 |= 0x00000001;
            status = value;
        }
        if(other.hasImage())
        {
            ImageInfo value = other.getImage();
            // A previously set image that is not the default is combined with the incoming one
            // through an ImageInfo builder; otherwise the incoming image replaces it.
            if((bitField0 & 0x00000002) == 0x00000002 && image != ImageInfo.getDefaultInstance())
            {
                image = ImageInfo.newBuilder(image).mergeFrom(value).buildPartial();
            }
            else
            {
                image = value;
            }
            bitField0 |= 0x00000002;
        }
        if(other.hasData())
        {
            ByteString value = other.getData();
            if(value == null)
            {
                throw new NullPointerException();
            }
            bitField0 |= 0x00000004;
            data = value;
        }
        if(other.hasMessage())
        {
            bitField0 |= 0x00000008;
            // Copies the stored String or ByteString without converting it.
            message = other.message;
        }
        return this;
    }

    @Override
    public final boolean isInitialized()
    {
        // Mirrors ImageResponse.isInitialized: only a missing status makes the builder incomplete.
        if((bitField0 & 0x00000001) != 0x00000001)
        {
            return false;
        }
        return true;
    }

    private ImageResponseBuilder parseFields(CodedInputStream input, ExtensionRegistry extensionRegistry)
    {
        try
        {
            ImageResponse parsedMessage = null;
            try
            {
                parsedMessage = (ImageResponse) ImageResponse.PARSER.parse(input, extensionRegistry);
                return this;
            }
            catch(InvalidProtocolBufferException e)
            {
                // The partly parsed response from the exception is still merged by the finally
                // block, so fields read before the error survive.
                parsedMessage = (ImageResponse) e.getUnfinishedMessage();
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

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
