/*
 * Holds a read-only parsed message with a name, a repeated list of Profile2 items and a Category,
 * in the protocol buffer wire format. The stream constructor, reached through PARSER, applies
 * defaults, reads tags until end of input, marks the singular fields it sees in bitField0_ and
 * freezes the item list. writeTo first calls getSerializedSize, which caches its total, then emits
 * only marked fields and the items, in field-number order.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Itinerary extends GeneratedMessage implements MessageOrBuilder
{

    public static Parser PARSER = new ItineraryParser();
    private static final Itinerary DEFAULT_INSTANCE;
    private byte memoizedIsInitialized;
    private int memoizedSerializedSize;
    /**
     * Bit 1 marks that field 1 (name) was read, bit 2 that a recognized category number was read;
     * items is repeated and takes no bit.
     */
    private int bitField0_;
    private Object name;
    private List items;
    private Category category;

    private Itinerary()
    {
        super((byte) 0);
        memoizedIsInitialized = -1;
        memoizedSerializedSize = -1;
    }

    Itinerary(CodedInputStream codedinputstream, ExtensionRegistry extensionregistry)
    {
        this(codedinputstream, extensionregistry, (byte) 0);
    }

    private Itinerary(CodedInputStream codedinputstream, ExtensionRegistry extensionregistry, byte byte0)
    {
        super((byte) 0);
        try
        {
            boolean flag = false;
            memoizedIsInitialized = -1;
            memoizedSerializedSize = -1;
            initFields();
            // Bit 2 here records that items was swapped for a private ArrayList, so the shared
            // default list is never added to.
            int mutableBits = 0;
            try
            {
                while (!flag)
                {
                    // A tag is the field number shifted left three bits plus the wire type, e.g.
                    // 10 = 1<<3 | 2 for length-delimited field 1; readTag returns 0 at end of
                    // input.
                    int i = codedinputstream.readTag();
                    switch (i)
                    {
                        case 0:
                            flag = true;
                            break;

                        case 10:
                            bitField0_ |= 1;
                            name = codedinputstream.readBytes();
                            break;

                        default:
                            if (!parseUnknownField(codedinputstream, i))
                            {
                                flag = true;
                            }
                            break;

                        case 18:
                            if ((mutableBits & 2) != 2)
                            {
                                items = new ArrayList();
                                mutableBits |= 2;
                            }
                            items.add(codedinputstream.readMessage(Profile2.parser, extensionregistry));
                            break;

                        // Tag 24 is field 3 as a varint. A number forNumber does not know is
                        // discarded, leaving hasCategory false unless a recognized value came
                        // earlier.
                        case 24:
                            Category category1 = Category.forNumber(codedinputstream.readEnum());
                            if (category1 != null)
                            {
                                bitField0_ |= 2;
                                category = category1;
                            }
                            break;
                    }
                }
            }
            catch (InvalidProtocolBufferException invalidprotocolbufferexception)
            {
                // Attaches the partly built message so a caller can see what was read before the
                // error.
                throw invalidprotocolbufferexception.setUnfinishedMessage(this);
            }
            catch (IOException ioexception)
            {
                throw (new InvalidProtocolBufferException(ioexception.getMessage())).setUnfinishedMessage(this);
            }
            finally
            {
                // Runs on success and on failure, so even a partial message handed out with an
                // exception holds a read-only list.
                if ((mutableBits & 2) == 2)
                {
                    items = Collections.unmodifiableList(items);
                }
            }
        }
        catch (Throwable thrown)
        {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Decodes a ByteString name as UTF-8 and caches the String only when the bytes are valid;
     * otherwise each call decodes again and writeTo keeps the original bytes.
     */
    public final String getName()
    {
        Object obj = name;
        String s;
        if (obj instanceof String)
        {
            s = (String)obj;
        } else
        {
            ByteString bytestring = (ByteString)obj;
            s = bytestring.toStringUtf8();
            if (bytestring.isValidUtf8())
            {
                name = s;
            }
        }
        return s;
    }

    private ByteString getNameBytes()
    {
        Object obj = name;
        if (obj instanceof String)
        {
            ByteString  bytestring = ByteString.copyFromUtf8((String)obj);
            name = bytestring;
            obj = bytestring;
        }
        return (ByteString)obj;
    }

    public final List getItemsList()
    {
        return items;
    }

    public final int getItemsCount()
    {
        return items.size();
    }

    public final boolean hasCategory()
    {
        return (bitField0_ & 2) == 2;
    }

    public final Category getCategory()
    {
        return category;
    }

    /**
     * The no-argument constructor leaves these fields null, so the stream constructor and the
     * static initializer both call this before use.
     */
    private void initFields()
    {
        name = "";
        items = Collections.emptyList();
        category = Category.EAT;
    }

    @Override
    public final boolean isInitialized()
    {
        byte byte0 = memoizedIsInitialized;
        if (byte0 != -1)
        {
            return byte0 == 1;
        }
        for (int i = 0; i < getItemsCount(); i++)
        {
            if (!((Profile2)items.get(i)).isInitialized())
            {
                memoizedIsInitialized = 0;
                return false;
            }
        }

        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final void writeTo(CodedOutputStream codedoutputstream)
            throws WriteException
    {
        // Fills memoizedSerializedSize before any bytes are written; the returned value is not
        // needed here.
        getSerializedSize();
        if ((bitField0_ & 1) == 1)
        {
            codedoutputstream.writeBytes(1, getNameBytes());
        }
        for (int i = 0; i < items.size(); i++)
        {
            codedoutputstream.writeMessage(2, (Message3)items.get(i));
        }

        if ((bitField0_ & 2) == 2)
        {
            codedoutputstream.writeEnum(3, category.getNumber());
        }
    }

    @Override
    public final int getSerializedSize()
    {
        int i;
label0:
        {
            int k = memoizedSerializedSize;
            if (k != -1)
            {
                i = k;
                break label0;
            }
            k = 0;
            if ((bitField0_ & 1) == 1)
            {
                k = 0 + CodedOutputStream.computeBytesSize(1, getNameBytes());
            }
            i = k;
            // k and i advance together as a running total; with no items i keeps the name size.
            // E.g. a 5-byte name costs 1 tag + 1 length + 5 = 7, and one 10-byte item adds 1 + 1 +
            // 10, giving 19.
            for (int j = 0; j < items.size(); j++)
            {
                i = k + CodedOutputStream.computeMessageSize(2, (Message3)items.get(j));
                k = i;
            }

            if ((bitField0_ & 2) == 2)
            {
                // One tag byte plus the varint of the number, so EAT (0) still costs 2 bytes when
                // its bit is set.
                i += CodedOutputStream.computeEnumSize(3, category.getNumber());
            }
            memoizedSerializedSize = i;
        }
        return i;
    }

    @Override
    protected final Object writeReplace()
    {
        return super.writeReplace();
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T
    {
        // T is inferred as RuntimeException at the call site, so any Throwable passes the
        // compiler; the return type only lets callers write throw, as this never returns normally.
        throw (T) thrown;
    }

    static 
    {
        DEFAULT_INSTANCE = new Itinerary();
        DEFAULT_INSTANCE.initFields();
    }
}
