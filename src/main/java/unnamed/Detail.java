/*
 * Holds a record of six text fields, a 64-bit timestamp and a flag, and reads and writes it in the
 * protocol buffer wire format. The stream constructor, reached through PARSER, decodes tagged
 * fields in a loop and records each field it sees as a bit in bitField. writeTo and
 * getSerializedSize emit or size only the fields whose bit is set, in field-number order. Text
 * fields start as String and are replaced in place by their UTF-8 ByteString the first time they
 * are encoded. DetailBuilder fills the package-visible fields directly, and toBuilder copies them
 * back out.
 */
package unnamed;

import java.io.IOException;

public final class Detail
        extends GeneratedMessage
        implements MessageOrBuilder {

    /**
     * Shared parser used by DetailBuilder.parsePartialFrom; each call builds a fresh Detail from
     * the stream.
     */
    public static Parser PARSER = new DetailParser();
    /**
     * The empty instance; its fields are set by the static initializer below, because this
     * constructor does not call initFields.
     */
    private static final Detail DEFAULT_INSTANCE = new Detail();
    /**
     * -1 means not yet computed and 1 means initialized; isInitialized fills it on its first call.
     */
    private byte memoizedIsInitialized;
    /**
     * Cached wire size, -1 until getSerializedSize first runs; it is not reset afterwards, so
     * fields must not change once the size has been computed.
     */
    private int memoizedSerializedSize;
    /**
     * Presence bits: 1 title, 2 subtitle, 4 author, 8 publisher, 16 isbn, 32 description, 64
     * timestamp, 128 enabled; a field is encoded only when its bit is set.
     */
    int bitField;
    /**
     * Each text field holds either a String or a ByteString; the matching byte accessor converts a
     * String once and stores the result back here.
     */
    Object title;
    Object subtitle;
    Object author;
    Object publisher;
    Object isbn;
    Object description;
    long timestamp;
    boolean enabled;

    Detail(CodedInputStream codedInputStream,
           ExtensionRegistry extensionRegistry) {
        this(codedInputStream, extensionRegistry, (byte) 0);
    }

    Detail(AbstractBuilder abstractBuilder) {
        this(abstractBuilder, (byte) 0);
    }

    /**
     * Fields and bits are assigned after this returns, by DetailBuilder.buildPartial.
     */
    private Detail(AbstractBuilder abstractBuilder, byte b) {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
    }

    private Detail() {
        super((byte) 0);
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
    }

    public static Detail getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private Detail(CodedInputStream codedInputStream,
                   ExtensionRegistry extensionRegistry,
                   byte b) {
        super((byte) 0);
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        // Defaults are applied before the loop, so fields absent from the input keep them instead
        // of staying null.
        initFields();
        boolean z = false;
        // The loop ends at end of input (tag 0), or at a field that parseUnknownField declines to
        // consume, which also ends this message.
        while (!z) {
            try {
                // A tag packs (field << 3) | wireType: 10 is field 1 length-delimited, 56 is field
                // 7 as a varint, and 64 is field 8 as a varint.
                int readTag = codedInputStream.readTag();
                switch (readTag) {
                    case 0:
                        z = true;
                        break;
                    case 10:
                        int i = this.bitField;
                        this.bitField = i | 1;
                        // Kept as raw bytes; no UTF-8 decoding happens while reading.
                        this.title = codedInputStream.readBytes();
                        break;
                    case 18:
                        int i2 = this.bitField;
                        this.bitField = i2 | 2;
                        this.subtitle = codedInputStream.readBytes();
                        break;
                    case 26:
                        int i3 = this.bitField;
                        this.bitField = i3 | 4;
                        this.author = codedInputStream.readBytes();
                        break;
                    case 34:
                        int i4 = this.bitField;
                        this.bitField = i4 | 8;
                        this.publisher = codedInputStream.readBytes();
                        break;
                    case 42:
                        int i5 = this.bitField;
                        this.bitField = i5 | 16;
                        this.isbn = codedInputStream.readBytes();
                        break;
                    case 50:
                        int i6 = this.bitField;
                        this.bitField = i6 | 32;
                        this.description = codedInputStream.readBytes();
                        break;
                    case 56:
                        int i7 = this.bitField;
                        this.bitField = i7 | 64;
                        // A scalar field repeated on the wire overwrites the earlier value, so the
                        // last occurrence wins.
                        this.timestamp = codedInputStream.readInt64();
                        break;
                    case 64:
                        int i8 = this.bitField;
                        this.bitField = i8 | 128;
                        this.enabled = codedInputStream.readBool();
                        break;
                    default:
                        // When parseUnknownField returns false, the loop stops as if the input
                        // were exhausted.
                        if (parseUnknownField(codedInputStream, readTag)) {
                            break;
                        } else {
                            z = true;
                            break;
                        }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaches the partly filled message, so DetailBuilder.parsePartialFrom can still
                // merge the fields read so far.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e2) {
                // Other I/O errors are wrapped in the protocol exception, so callers handle one
                // type that also carries the partial message.
                throw new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this);
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    public final boolean hasTitle() {
        return (this.bitField & 1) == 1;
    }

    /**
     * Encodes a String to UTF-8 once and caches the bytes in the field, so later writeTo and
     * getSerializedSize calls reuse the same ByteString.
     */
    private ByteString getTitleBytes() {
        Object obj = this.title;
        if (!(obj instanceof String)) {
            return (ByteString) obj;
        }
        ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
        this.title = copyFromUtf8;
        return copyFromUtf8;
    }

    public final boolean hasSubtitle() {
        return (this.bitField & 2) == 2;
    }

    private ByteString getSubtitleBytes() {
        Object obj = this.subtitle;
        if (!(obj instanceof String)) {
            return (ByteString) obj;
        }
        ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
        this.subtitle = copyFromUtf8;
        return copyFromUtf8;
    }

    public final boolean hasAuthor() {
        return (this.bitField & 4) == 4;
    }

    private ByteString getAuthorBytes() {
        Object obj = this.author;
        if (!(obj instanceof String)) {
            return (ByteString) obj;
        }
        ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
        this.author = copyFromUtf8;
        return copyFromUtf8;
    }

    public final boolean hasPublisher() {
        return (this.bitField & 8) == 8;
    }

    private ByteString getPublisherBytes() {
        Object obj = this.publisher;
        if (!(obj instanceof String)) {
            return (ByteString) obj;
        }
        ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
        this.publisher = copyFromUtf8;
        return copyFromUtf8;
    }

    public final boolean hasIsbn() {
        return (this.bitField & 16) == 16;
    }

    private ByteString getIsbnBytes() {
        Object obj = this.isbn;
        if (!(obj instanceof String)) {
            return (ByteString) obj;
        }
        ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
        this.isbn = copyFromUtf8;
        return copyFromUtf8;
    }

    public final boolean hasDescription() {
        return (this.bitField & 32) == 32;
    }

    private ByteString getDescriptionBytes() {
        Object obj = this.description;
        if (!(obj instanceof String)) {
            return (ByteString) obj;
        }
        ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
        this.description = copyFromUtf8;
        return copyFromUtf8;
    }

    public final boolean hasTimestamp() {
        return (this.bitField & 64) == 64;
    }

    /**
     * Returns 0 when the field is absent; use hasTimestamp to tell an absent field from an
     * explicit 0.
     */
    public final long getTimestamp() {
        return this.timestamp;
    }

    public final boolean hasEnabled() {
        return (this.bitField & 128) == 128;
    }

    public final boolean getEnabled() {
        return this.enabled;
    }

    static {
        // DEFAULT_INSTANCE is built by the no-argument constructor, which sets no fields, so the
        // defaults are applied here.
        DEFAULT_INSTANCE.initFields();
    }

    private void initFields() {
        this.title = "";
        this.subtitle = "";
        this.author = "";
        this.publisher = "";
        this.isbn = "";
        this.description = "";
        this.timestamp = 0;
        this.enabled = false;
    }

    @Override
    public final boolean isInitialized() {
        // There are no required fields, so the first call caches 1 and every call returns true.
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
        // Computes and caches the size first; this also converts String text fields to ByteString
        // before anything is written.
        getSerializedSize();
        // Fields go out in ascending field-number order, each only when its presence bit is set; a
        // set field equal to its default is still written.
        if ((this.bitField & 1) == 1) {
            codedOutputStream.writeBytes(1, getTitleBytes());
        }
        if ((this.bitField & 2) == 2) {
            codedOutputStream.writeBytes(2, getSubtitleBytes());
        }
        if ((this.bitField & 4) == 4) {
            codedOutputStream.writeBytes(3, getAuthorBytes());
        }
        if ((this.bitField & 8) == 8) {
            codedOutputStream.writeBytes(4, getPublisherBytes());
        }
        if ((this.bitField & 16) == 16) {
            codedOutputStream.writeBytes(5, getIsbnBytes());
        }
        if ((this.bitField & 32) == 32) {
            codedOutputStream.writeBytes(6, getDescriptionBytes());
        }
        if ((this.bitField & 64) == 64) {
            codedOutputStream.writeInt64(7, this.timestamp);
        }
        if ((this.bitField & 128) == 128) {
            codedOutputStream.writeBool(8, this.enabled);
        }
    }

    @Override
    public final int getSerializedSize() {
        // Returns the cached size when known; otherwise it sums tag, length and payload for each
        // present field. For example, a 5-byte title adds 1 + 1 + 5 = 7.
        int i = this.memoizedSerializedSize;
        if (i != -1) {
            return i;
        }
        int i2 = 0;
        if ((this.bitField & 1) == 1) {
            i2 = 0 + CodedOutputStream.computeBytesSize(1, getTitleBytes());
        }
        if ((this.bitField & 2) == 2) {
            i2 += CodedOutputStream.computeBytesSize(2, getSubtitleBytes());
        }
        if ((this.bitField & 4) == 4) {
            i2 += CodedOutputStream.computeBytesSize(3, getAuthorBytes());
        }
        if ((this.bitField & 8) == 8) {
            i2 += CodedOutputStream.computeBytesSize(4, getPublisherBytes());
        }
        if ((this.bitField & 16) == 16) {
            i2 += CodedOutputStream.computeBytesSize(5, getIsbnBytes());
        }
        if ((this.bitField & 32) == 32) {
            i2 += CodedOutputStream.computeBytesSize(
                    6, getDescriptionBytes());
        }
        if ((this.bitField & 64) == 64) {
            // int64 is not zigzag-encoded, so a negative timestamp costs a 10-byte varint plus 1
            // tag byte, 11 bytes in all.
            i2 += CodedOutputStream.computeInt64Size(7, this.timestamp);
        }
        if ((this.bitField & 128) == 128) {
            // A bool costs 1 tag byte plus 1 value byte.
            i2 += CodedOutputStream.computeBoolSize(8, this.enabled);
        }
        this.memoizedSerializedSize = i2;
        return i2;
    }

    @Override
    protected final Object writeReplace() {
        return super.writeReplace();
    }

    /**
     * Returns a new builder holding this message's present fields; the message itself is not
     * changed.
     */
    public final DetailBuilder toBuilder() {
        return DetailBuilder.create().mergeFrom(this);
    }

}
