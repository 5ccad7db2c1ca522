/*
 * Decodes and encodes an item made of three text fields, two 32-bit counts and a kind enum, in the
 * protocol buffer wire format. The stream constructor reads tags until the input ends and sets a
 * bit in bitField for each field it finds. writeTo and getSerializedSize handle only the fields
 * whose bit is set. Text fields hold either a String or a ByteString and are converted to UTF-8
 * bytes the first time they are encoded, then kept in that form.
 */
package unnamed;

import java.io.IOException;

public final class Item3
        extends GeneratedMessage
        implements MessageOrBuilder {

    /**
     * Parser that creates one Item3 per call through the stream constructor.
     */
    public static Parser PARSER = new ItemParser4();
    /**
     * Default instance; its fields are set by the static initializer, because this constructor
     * does not call initFields.
     */
    private static final Item3 DEFAULT_INSTANCE = new Item3();
    private byte memoizedIsInitialized;
    private int memoizedSerializedSize;
    /**
     * Presence bits: 1 name, 2 value, 4 comment, 8 count, 16 size, 32 kind.
     */
    private int bitField;
    private Object name;
    private Object value;
    private Object comment;
    private int count;
    private int size;
    /**
     * Defaults to TEXT (number 3), not to the lowest-numbered constant.
     */
    private ItemKind kind;

    Item3(CodedInputStream codedInputStream,
          ExtensionRegistry extensionRegistry) {
        this(codedInputStream, extensionRegistry, (byte) 0);
    }

    private Item3() {
        super((byte) 0);
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
    }

    private Item3(CodedInputStream codedInputStream,
                  ExtensionRegistry extensionRegistry,
                  byte b) {
        super((byte) 0);
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        // Defaults are set first, so fields absent from the input hold them instead of null.
        initFields();
        boolean z = false;
        while (!z) {
            try {
                // Tags follow (field << 3) | wireType: 10, 18 and 26 are fields 1 to 3,
                // length-delimited; 32, 40 and 48 are fields 4 to 6, as varints.
                int readTag = codedInputStream.readTag();
                switch (readTag) {
                    case 0:
                        z = true;
                        break;
                    case 10:
                        int i = this.bitField;
                        this.bitField = i | 1;
                        this.name = codedInputStream.readBytes();
                        break;
                    case 18:
                        int i2 = this.bitField;
                        this.bitField = i2 | 2;
                        this.value = codedInputStream.readBytes();
                        break;
                    case 26:
                        int i3 = this.bitField;
                        this.bitField = i3 | 4;
                        this.comment = codedInputStream.readBytes();
                        break;
                    case 32:
                        int i4 = this.bitField;
                        this.bitField = i4 | 8;
                        // int32 is read as a varint; a negative value occupies 10 bytes on the
                        // wire.
                        this.count = codedInputStream.readInt32();
                        break;
                    case 40:
                        int i5 = this.bitField;
                        this.bitField = i5 | 16;
                        this.size = codedInputStream.readInt32();
                        break;
                    case 48:
                        // For a number with no ItemKind, such as 9, forNumber returns null; the
                        // value is dropped, the bit is not set by this occurrence, and kind keeps
                        // its earlier value.
                        int readEnum = codedInputStream.readEnum();
                        ItemKind forNumber = ItemKind.forNumber(readEnum);
                        if (forNumber != null) {
                            int i6 = this.bitField;
                            this.bitField = i6 | 32;
                            this.kind = forNumber;
                            break;
                        }
                        break;
                    default:
                        // When parseUnknownField returns false, parsing stops as if at end of
                        // input.
                        if (parseUnknownField(codedInputStream, readTag)) {
                            break;
                        } else {
                            z = true;
                            break;
                        }
                }
            } catch (InvalidProtocolBufferException e) {
                // Carries the partly parsed message along with the exception.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e2) {
                // Other I/O errors are wrapped in the protocol exception type, which also carries
                // the partial message.
                throw new InvalidProtocolBufferException(
                        e2.getMessage()).setUnfinishedMessage(this);
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    /**
     * Converts a String value to UTF-8 once and stores the ByteString, so later calls skip the
     * conversion.
     */
    private ByteString getNameBytes() {
        Object obj = this.name;
        if (!(obj instanceof String)) {
            return (ByteString) obj;
        }
        ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
        this.name = copyFromUtf8;
        return copyFromUtf8;
    }

    private ByteString getValueBytes() {
        Object obj = this.value;
        if (!(obj instanceof String)) {
            return (ByteString) obj;
        }
        ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
        this.value = copyFromUtf8;
        return copyFromUtf8;
    }

    private ByteString getCommentBytes() {
        Object obj = this.comment;
        if (!(obj instanceof String)) {
            return (ByteString) obj;
        }
        ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
        this.comment = copyFromUtf8;
        return copyFromUtf8;
    }

    static {
        DEFAULT_INSTANCE.initFields();
    }

    private void initFields() {
        this.name = "";
        this.value = "";
        this.comment = "";
        this.count = 0;
        this.size = 0;
        this.kind = ItemKind.TEXT;
    }

    @Override
    public final boolean isInitialized() {
        // There are no required fields: the first call caches 1 and every call returns true.
        byte b = this.memoizedIsInitialized;
        if (b != -1) {
            return b == 1;
        }
        this.memoizedIsInitialized = (byte) 1;
        return true;
    }

    @Override
    public final void writeTo(CodedOutputStream codedOutputStream)
            throws WriteException {
        // Primes the size cache, which also converts text fields to bytes before anything is
        // written.
        getSerializedSize();
        if ((this.bitField & 1) == 1) {
            codedOutputStream.writeBytes(1, getNameBytes());
        }
        if ((this.bitField & 2) == 2) {
            codedOutputStream.writeBytes(2, getValueBytes());
        }
        if ((this.bitField & 4) == 4) {
            codedOutputStream.writeBytes(3, getCommentBytes());
        }
        if ((this.bitField & 8) == 8) {
            codedOutputStream.writeInt32(4, this.count);
        }
        if ((this.bitField & 16) == 16) {
            codedOutputStream.writeInt32(5, this.size);
        }
        if ((this.bitField & 32) == 32) {
            // The enum is written as its wire number (DATE 1 through ENUM 4), not as its ordinal.
            codedOutputStream.writeEnum(6, this.kind.getNumber());
        }
    }

    @Override
    public final int getSerializedSize() {
        // Sums tag plus payload for each present field and caches the total. For example, name
        // "ab" adds 1 + 1 + 2 = 4, and count 300 adds 1 + 2 = 3.
        int i = this.memoizedSerializedSize;
        if (i != -1) {
            return i;
        }
        int i2 = 0;
        if ((this.bitField & 1) == 1) {
            i2 = 0 + CodedOutputStream.computeBytesSize(1, getNameBytes());
        }
        if ((this.bitField & 2) == 2) {
            i2 += CodedOutputStream.computeBytesSize(2, getValueBytes());
        }
        if ((this.bitField & 4) == 4) {
            i2 += CodedOutputStream.computeBytesSize(
                    3, getCommentBytes());
        }
        if ((this.bitField & 8) == 8) {
            i2 += CodedOutputStream.computeInt32Size(4, this.count);
        }
        if ((this.bitField & 16) == 16) {
            i2 += CodedOutputStream.computeInt32Size(5, this.size);
        }
        if ((this.bitField & 32) == 32) {
            // An enum is sized as a varint of its number, so any of the four kinds costs 2 bytes
            // including the tag.
            i2 += CodedOutputStream.computeEnumSize(6, this.kind.getNumber());
        }
        this.memoizedSerializedSize = i2;
        return i2;
    }

    @Override
    protected final Object writeReplace() {
        return super.writeReplace();
    }

}
