/*
 * Holds a batch of image records (field 1, RecordMessage2) and key/value entries (field 2,
 * KeyValue) decoded from protobuf wire format. The stream constructor, reached through PARSER,
 * reads tags until tag 0 or a stop from parseUnknownField. It appends each nested message to a
 * list that is created on the field's first occurrence and made unmodifiable once reading ends.
 * isInitialized checks each image record and caches the answer, and getSerializedSize caches the
 * summed element sizes. writeTo calls getSerializedSize before it writes anything.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ImageBatch2 extends GeneratedMessage implements MessageOrBuilder
{
    /**
     * Cached result of isInitialized: -1 means not yet computed, 0 means false and 1 means true.
     */
    private byte memoizedIsInitialized;


    /**
     * Cached result of getSerializedSize; -1 means it has not been computed yet.
     */
    private int memoizedSerializedSize;
    private List images;
    private List entries;
    /**
     * Shared parser whose parse method builds instances through the stream constructor.
     */
    public static Parser PARSER = new ImageBatchParser2();

    private static final ImageBatch2 DEFAULT_INSTANCE = new ImageBatch2();

    static
    {
        // The no-argument constructor leaves both lists null, so the default instance needs
        // initFields to give it empty lists.
        DEFAULT_INSTANCE.initFields();
    }

    ImageBatch2(CodedInputStream input, ExtensionRegistry extension)
    {
        this(input, extension, (byte) 0);
    }

    private ImageBatch2()
    {
        super((byte) 0);
        memoizedIsInitialized = -1;
        memoizedSerializedSize = -1;
    }

    private ImageBatch2(CodedInputStream input, ExtensionRegistry extension, byte bogusParam)
    {
        super((byte) 0);
        try
        {
            memoizedIsInitialized = -1;
            memoizedSerializedSize = -1;
            initFields();
            // Bit 0x1 records that images now holds a fresh ArrayList, and bit 0x2 does the same
            // for entries. Until its bit is set, a field still points at the immutable empty list
            // from initFields, which must not be added to.
            int mutableBits = 0;
            boolean done = false;
            try
            {
                while (!done)
                {
                    try
                    {
                        int tag = input.readTag();
                        switch(tag)
                        {
                            // Tag 0 means the input has no more fields.
                            case 0:
                                done = true;
                                break;
                            default:
                            {
                                // Unrecognised tags go to parseUnknownField, and a false result
                                // stops parsing as if the message had ended.
                                if (!parseUnknownField(input, tag))
                                {
                                    done = true;
                                }
                                break;
                            }
                            // Tag 10 is field 1 with the length-delimited wire type (1 << 3 | 2).
                            // Each occurrence appends one RecordMessage2, so elements keep their
                            // wire order.
                            case 10:
                            {
                                if((mutableBits & 0x00000001) != 0x00000001)
                                {
                                    images = new ArrayList();
                                    mutableBits |= 0x00000001;
                                }
                                images.add(input.readMessage(RecordMessage2.PARSER, extension));
                                break;
                            }
                            // Tag 18 is field 2, length-delimited (2 << 3 | 2). Each occurrence
                            // appends one KeyValue.
                            case 18:
                            {
                                if((mutableBits & 0x00000002) != 0x00000002)
                                {
                                    entries = new ArrayList();
                                    mutableBits |= 0x00000002;
                                }
                                entries.add(input.readMessage(KeyValue.PARSER, extension));
                                break;
                            }
                        }
                    }
                    catch(InvalidProtocolBufferException e)
                    {
                        // Attaches this partly read message so callers can recover the fields
                        // parsed before the failure.
                        throw e.setUnfinishedMessage(this);
                    }
                    catch(IOException e)
                    {
                        // Plain I/O errors are wrapped so callers only ever see
                        // InvalidProtocolBufferException from parsing.
                        throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
                    }
                }
            }
            finally
            {
                // Runs on failure as well as success, so the unfinished message attached to an
                // exception also exposes read-only lists.
                if((mutableBits & 0x00000001) == 0x00000001)
                {
                    images = Collections.unmodifiableList(images);
                }
                if((mutableBits & 0x00000002) == 0x00000002)
                {
                    entries = Collections.unmodifiableList(entries);
                }
            }
        }
        catch(Throwable e)
        {
            // Rethrows checked exceptions unchanged, which lets the constructor omit a throws
            // clause.
            throw sneakyThrow(e);
        }
    }

    public static ImageBatch2 parseFrom(byte[] data) throws me
    {
        return (ImageBatch2) PARSER.a(data);
    }

    public final List getImagesList()
    {
        return images;
    }

    public final int getImagesCount()
    {
        return images.size();
    }

    public final List getEntriesList()
    {
        return entries;
    }

    private void initFields()
    {
        images = Collections.emptyList();
        entries = Collections.emptyList();
    }

    @Override
    public final boolean isInitialized()
    {
        byte isInitialized = memoizedIsInitialized;
        if(isInitialized == -1)
        {
            // The first image record that is not itself initialized caches 0. KeyValue entries are
            // never checked.
            for(int i = 0; i < getImagesCount(); i++)
            {
                if(!((RecordMessage2) images.get(i)).isInitialized())
                {
                    memoizedIsInitialized = 0;
                    return false;
                }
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
        // Computes and caches the sizes, including each nested message's own size, before any
        // bytes are written.
        getSerializedSize();
        for(int i = 0; i < images.size(); i++)
        {
            // Images are written before entries, which follows field order 1 then 2.
            output.writeMessage(1, (MessageLite2) images.get(i));
        }

        for(int i = 0; i < entries.size(); i++)
        {
            output.writeMessage(2, (MessageLite2) entries.get(i));
        }

    }

    @Override
    public final int getSerializedSize()
    {
        int size = memoizedSerializedSize;
        if(size == -1)
        {
            size = 0;
            for(int i = 0; i < images.size(); i++)
            {
                // computeMessageSize counts the tag, the length prefix and the nested body. For
                // example, an element with a 5-byte body adds 1 + 1 + 5 = 7 bytes.
                size += CodedOutputStream.computeMessageSize(1, (MessageLite2) images.get(i));
            }
            for(int i = 0; i < entries.size(); i++)
            {
                size += CodedOutputStream.computeMessageSize(2, (MessageLite2) entries.get(i));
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

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
