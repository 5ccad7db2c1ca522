/*
 * Decodes and encodes a summary made of two nested messages, stamp and tag, and two text fields,
 * in the protocol buffer wire format. The stream constructor reads tags in a loop, sets presence
 * bits, and merges a nested message that appears more than once. writeTo and getSerializedSize
 * handle only the fields whose bit is set. Text fields are converted to UTF-8 once, on first
 * encoding. Builders come from ProfileBuilder2 through newBuilder and toBuilder, and the
 * package-visible fields let a builder set values directly.
 */
package unnamed;

import java.io.IOException;

public final class Summary
        extends GeneratedMessage
        implements MessageOrBuilder {

    /**
     * Shared parser; each call creates a Summary through the stream constructor.
     */
    public static Parser PARSER = new SummaryParser();
    /**
     * Default instance; its fields are set by the static initializer, because this constructor
     * does not call initFields.
     */
    private static final Summary DEFAULT_INSTANCE = new Summary();
    private byte memoizedIsInitialized;
    private int memoizedSerializedSize;
    CardRecord stamp;
    /**
     * Bits: 1 stamp, 2 tag, 4 label, 8 note.
     */
    int bitField;
    ItemStatus tag;
    Object label;
    Object note;

    Summary(CodedInputStream codedInputStream,
            ExtensionRegistry extensionRegistry) {
        this(codedInputStream, extensionRegistry, (byte) 0);
    }

    Summary(AbstractBuilder abstractBuilder) {
        this(abstractBuilder, (byte) 0);
    }

    /**
     * Fields are filled in by the builder after this constructor returns.
     */
    private Summary(AbstractBuilder abstractBuilder, byte b) {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
    }

    private Summary() {
        super((byte) 0);
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
    }

    public static Summary getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private Summary(CodedInputStream codedInputStream,
                    ExtensionRegistry extensionRegistry,
                    byte b) {
        super((byte) 0);
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        // Nested fields start at their default instances, so on a parsed message getStamp and
        // getTag return those when the field is absent.
        initFields();
        boolean z = false;
        while (!z) {
            try {
                // Tags 10 and 18 are length-delimited fields 1 and 2 holding nested messages; 26
                // and 34 are text fields 3 and 4.
                int readTag = codedInputStream.readTag();
                switch (readTag) {
                    case 0:
                        z = true;
                        break;
                    case 10:
                        // a repeated occurrence is merged into the earlier value
                        RecordBuilder3 stampBuilder = null;
                        // Only an already-present stamp is turned into a builder; on the first
                        // occurrence the parsed value is kept as it is.
                        if ((this.bitField & 1) == 1) {
                            stampBuilder = this.stamp.toBuilder();
                        }
                        // Parses the nested message with CardRecord.PARSER, passing along the same
                        // extension registry.
                        this.stamp = (CardRecord) codedInputStream
                                .readMessage(CardRecord.PARSER, extensionRegistry);
                        if (stampBuilder != null) {
                            stampBuilder.mergeFrom(this.stamp);
                            this.stamp = stampBuilder.build();
                        }
                        this.bitField |= 1;
                        break;
                    case 18:
                        // Same merge-on-repeat as for stamp: a second tag occurrence is merged
                        // into the first through an ItemStatus builder.
                        ItemStatusBuilder tagBuilder = null;
                        if ((this.bitField & 2) == 2) {
                            tagBuilder = this.tag.toBuilder();
                        }
                        this.tag = (ItemStatus) codedInputStream
                                .readMessage(ItemStatus.PARSER, extensionRegistry);
                        if (tagBuilder != null) {
                            tagBuilder.mergeFrom(this.tag);
                            this.tag = tagBuilder.buildPartial();
                        }
                        this.bitField |= 2;
                        break;
                    case 26:
                        int i = this.bitField;
                        this.bitField = i | 4;
                        // Text stays as raw bytes, and a repeated label replaces the earlier one
                        // instead of merging with it.
                        this.label = codedInputStream.readBytes();
                        break;
                    case 34:
                        int i2 = this.bitField;
                        this.bitField = i2 | 8;
                        this.note = codedInputStream.readBytes();
                        break;
                    default:
                        // A false result from parseUnknownField ends the loop as if at end of
                        // input.
                        if (parseUnknownField(codedInputStream, readTag)) {
                            break;
                        } else {
                            z = true;
                            break;
                        }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaches the partial message so the caller can still keep the fields read so
                // far.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e2) {
                // Other I/O errors are wrapped in the protocol exception, which also carries the
                // partial message.
                throw new InvalidProtocolBufferException(e2.getMessage())
                        .setUnfinishedMessage(this);
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    public final boolean hasStamp() {
        return (this.bitField & 1) == 1;
    }

    /**
     * On a parsed message with no stamp, this is the default CardRecord set by initFields; check
     * hasStamp to tell the two cases apart.
     */
    public final CardRecord getStamp() {
        return this.stamp;
    }

    public final boolean hasTag() {
        return (this.bitField & 2) == 2;
    }

    public final ItemStatus getTag() {
        return this.tag;
    }

    public final boolean hasLabel() {
        return (this.bitField & 4) == 4;
    }

    /**
     * Encodes a String label to UTF-8 once and stores the ByteString back for reuse.
     */
    private ByteString getLabelBytes() {
        Object obj = this.label;
        if (!(obj instanceof String)) {
            return (ByteString) obj;
        }
        ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
        this.label = copyFromUtf8;
        return copyFromUtf8;
    }

    public final boolean hasNote() {
        return (this.bitField & 8) == 8;
    }

    private ByteString getNoteBytes() {
        Object obj = this.note;
        if (!(obj instanceof String)) {
            return (ByteString) obj;
        }
        ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
        this.note = copyFromUtf8;
        return copyFromUtf8;
    }

    static {
        // Applies defaults to the shared empty instance, which the no-argument constructor leaves
        // unset.
        DEFAULT_INSTANCE.initFields();
    }

    private void initFields() {
        this.stamp = CardRecord.getDefaultInstance();
        this.tag = ItemStatus.getDefaultInstance();
        this.label = "";
        this.note = "";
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
        // Fills the size cache first; writeMessage prefixes each nested message with its length,
        // which depends on the nested sizes.
        getSerializedSize();
        if ((this.bitField & 1) == 1) {
            codedOutputStream.writeMessage(1, this.stamp);
        }
        if ((this.bitField & 2) == 2) {
            codedOutputStream.writeMessage(2, this.tag);
        }
        if ((this.bitField & 4) == 4) {
            codedOutputStream.writeBytes(3, getLabelBytes());
        }
        if ((this.bitField & 8) == 8) {
            codedOutputStream.writeBytes(4, getNoteBytes());
        }
    }

    @Override
    public final int getSerializedSize() {
        // Caches the sum; a nested message costs a tag, a length varint and its own serialized
        // size. For example, a 20-byte stamp adds 1 + 1 + 20 = 22.
        int i = this.memoizedSerializedSize;
        if (i != -1) {
            return i;
        }
        int i2 = 0;
        if ((this.bitField & 1) == 1) {
            i2 = 0 + CodedOutputStream.computeMessageSize(1, this.stamp);
        }
        if ((this.bitField & 2) == 2) {
            i2 += CodedOutputStream.computeMessageSize(2, this.tag);
        }
        if ((this.bitField & 4) == 4) {
            i2 += CodedOutputStream.computeBytesSize(3, getLabelBytes());
        }
        if ((this.bitField & 8) == 8) {
            i2 += CodedOutputStream.computeBytesSize(4, getNoteBytes());
        }
        this.memoizedSerializedSize = i2;
        return i2;
    }

    @Override
    protected final Object writeReplace() {
        return super.writeReplace();
    }

    /**
     * Starts a fresh ProfileBuilder2 and merges summary into it, the same steps
     * summary.toBuilder() takes.
     */
    public static ProfileBuilder2 newBuilder(Summary summary) {
        return ProfileBuilder2.newBuilder().mergeFrom(summary);
    }

    public final ProfileBuilder2 toBuilder() {
        return ProfileBuilder2.newBuilder().mergeFrom(this);
    }

}
