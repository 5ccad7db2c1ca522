/*
 * Mutable builder for ImageInfo with url, width, height, quality and format, each paired with a
 * presence bit in bitField0. Setters and mergeFrom set a value together with its bit, and clear
 * resets both. buildPartial copies every value plus the set bits into a new ImageInfo, and build
 * also rejects a result that reports itself uninitialized. Parsing from a stream reads an
 * ImageInfo and merges it field by field, even when the parse fails part way. copy, clone and
 * copyMessage all return a new builder made by building a snapshot and merging it.
 */
package unnamed;

@SuppressWarnings("unused")
public final class ImageRequestBuilder extends AbstractBuilder implements MessageOrBuilder
{
    /**
     * Presence bits: 0x1 url, 0x2 width, 0x4 height, 0x8 quality and 0x10 format.
     */
    private int bitField0;
    /**
     * Holds the String from setUrl, or whatever object ImageInfo.filename held when merged.
     */
    private Object url;
    private int width;
    private int height;
    private int quality;
    private ImageFormat2 format;

    ImageRequestBuilder()
    {
        // Starts with an empty url and JPEG format; the numeric fields start at 0.
        url = "";
        format = ImageFormat2.JPEG;
    }

    static ImageRequestBuilder create()
    {
        return new ImageRequestBuilder();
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

    private ImageRequestBuilder copyBuilder()
    {
        // Merging a snapshot copies only the fields whose presence bits are set; unset fields keep
        // the new builder's defaults.
        return new ImageRequestBuilder().mergeFrom(buildPartial());
    }

    @Override
    public final AbstractBuilder clear()
    {
        super.clear();
        url = "";
        // Each value is reset together with its bit, so messages built later report the field as
        // absent.
        bitField0 &= ~0x00000001;
        width = 0;
        bitField0 &= ~0x00000002;
        height = 0;
        bitField0 &= ~0x00000004;
        quality = 0;
        bitField0 &= ~0x00000008;
        format = ImageFormat2.JPEG;
        bitField0 &= ~0x00000010;
        return this;
    }

    @Override
    public final MessageLite copyMessage()
    {
        return copyBuilder();
    }

    public final ImageInfo build()
    {
        ImageInfo result = buildPartial();
        // The message's own isInitialized decides here, because this builder's isInitialized
        // always returns true.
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

    public final ImageInfo buildPartial()
    {
        ImageInfo imageRequest = new ImageInfo(this);
        int bits = 0;
        // Values are copied whether or not they are set; only the bits decide what the message
        // reports as present. For example, bitField0 = 0x3 gives presenceBits 0x3: width counts as
        // set, while height is copied as 0 but does not.
        if((bitField0 & 0x00000001) == 0x00000001)
        {
            bits = bits | 0x00000001;
        }
        imageRequest.filename = url;
        if((bitField0 & 0x00000002) == 0x00000002)
        {
            bits = bits | 0x00000002;
        }
        imageRequest.width = width;
        if((bitField0 & 0x00000004) == 0x00000004)
        {
            bits = bits | 0x00000004;
        }
        imageRequest.height = height;
        if((bitField0 & 0x00000008) == 0x00000008)
        {
            bits = bits | 0x00000008;
        }
        imageRequest.quality = quality;
        if((bitField0 & 0x00000010) == 0x00000010)
        {
            bits = bits | 0x00000010;
        }
        imageRequest.format = format;
        imageRequest.presenceBits = bits;
        return imageRequest;
    }

    public final ImageRequestBuilder mergeFrom(ImageInfo other)
    {
        // Merging the default instance changes nothing.
        if(other == ImageInfo.getDefaultInstance())
        {
            return this;
        }
        if(other.hasFilename())
        {
            bitField0 |= 0x00000001;
            // filename is copied as it is stored rather than read through a getter.
            url = other.filename;
        }
        if(other.hasWidth())
        {
            setWidth(other.getWidth());
        }
        if(other.hasHeight())
        {
            setHeight(other.getHeight());
        }
        if(other.hasQuality())
        {
            int value = other.getQuality();
            bitField0 |= 0x00000008;
            quality = value;
        }
        if(other.hasFormat())
        {
            ImageFormat2 value = other.getFormat();
            if(value == null)
            {
                throw new NullPointerException();
            }
            bitField0 |= 0x00000010;
            format = value;
        }
        return this;
    }

    @Override
    public final boolean isInitialized()
    {
        return true;
    }

    private ImageRequestBuilder parseFields(CodedInputStream input, ExtensionRegistry extensionRegistry)
    {
        try
        {
            ImageInfo parsedMessage = null;
            try
            {
                // The return value is chosen here, but the merge of the parsed message happens
                // afterwards in the finally block.
                parsedMessage = (ImageInfo) ImageInfo.PARSER.parse(input, extensionRegistry);
                return this;
            }
            catch(InvalidProtocolBufferException e)
            {
                // On a parse error, the partly read message is taken from the exception. The
                // finally block still merges it before the exception propagates, so fields read
                // before the failure are kept.
                parsedMessage = (ImageInfo) e.getUnfinishedMessage();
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

    public final ImageRequestBuilder setUrl(String param)
    {
        if(param == null)
        {
            throw new NullPointerException();
        }
        // The null check above runs first, so a rejected value leaves both the bit and the field
        // unchanged.
        bitField0 |= 0x00000001;
        url = param;
        return this;
    }

    public final ImageRequestBuilder setWidth(int param)
    {
        bitField0 |= 0x00000002;
        width = param;
        return this;
    }

    public final ImageRequestBuilder setHeight(int param)
    {
        bitField0 |= 0x00000004;
        height = param;
        return this;
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
