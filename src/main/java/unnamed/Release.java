/*
 * Holds a release record as a lite protocol buffer message with nine optional fields: six strings,
 * two 64-bit integers and a raw byte field, each tracked by one presence bit. It is built either
 * by the stream constructor, reached through PARSER, or by ReleaseBuilder.buildPartial, which uses
 * the builder constructor and then assigns the package-private fields and presence bits directly.
 * The has methods read those bits, getSerializedSize caches the encoded length, writeTo writes
 * only the fields whose bits are set, and toBuilder copies the set fields back into a new
 * ReleaseBuilder.
 */
package unnamed;

import java.io.IOException;

public final class Release extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static Parser<Release> PARSER = new ReleaseParser();
    // one presence bit per field, in field-number order
    int presenceBits;

    /**
     * Reports that the field was parsed or merged in, not that its value differs from the default.
     */
    public final boolean hasName() {
        return (presenceBits & 0b1) == 0b1;
    }

    // converts a String value to ByteString once and caches it
    private ByteString getNameBytes() {
        Object ref = name;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            return (ByteString) (name = b);
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * Package-private so ReleaseBuilder can copy it in and out; it holds a String or a ByteString.
     */
    Object name;

    public final boolean hasArtist() {
        return (presenceBits & 0b10) == 0b10;
    }

    /**
     * Same String-to-ByteString caching as getNameBytes, applied to artist.
     */
    private ByteString getArtistBytes() {
        Object ref = artist;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            return (ByteString) (artist = b);
        } else {
            return (ByteString) ref;
        }
    }

    Object artist;

    /**
     * Field 3; like name, it holds a String or a ByteString.
     */
    Object album;

    public final boolean hasAlbum() {
        return (presenceBits & 0b100) == 0b100;
    }

    /**
     * Same caching as getNameBytes, applied to album.
     */
    private ByteString getAlbumBytes() {
        Object ref = album;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            return (ByteString) (album = b);
        } else {
            return (ByteString) ref;
        }
    }

    Object genre;

    public final boolean hasGenre() {
        return (presenceBits & 0b1000) == 0b1000;
    }

    /**
     * Same caching as getNameBytes, applied to genre.
     */
    private ByteString getGenreBytes() {
        Object ref = genre;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            return (ByteString) (genre = b);
        } else {
            return (ByteString) ref;
        }
    }

    Object publisher;

    public final boolean hasPublisher() {
        return (presenceBits & 0b10000) == 0b10000;
    }

    /**
     * Same caching as getNameBytes, applied to publisher.
     */
    private ByteString getPublisherBytes() {
        Object ref = publisher;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            return (ByteString) (publisher = b);
        } else {
            return (ByteString) ref;
        }
    }

    Object description;

    public final boolean hasDescription() {
        return (presenceBits & 0b100000) == 0b100000;
    }

    /**
     * Same caching as getNameBytes, applied to description.
     */
    private ByteString getDescriptionBytes() {
        Object ref = description;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            return (ByteString) (description = b);
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * Field 7, encoded as a 64-bit varint.
     */
    long fileSize;

    public final boolean hasFileSize() {
        return (presenceBits & 0b1000000) == 0b1000000;
    }

    public final long getFileSize() {
        return fileSize;
    }

    /**
     * Field 8, encoded as a 64-bit varint.
     */
    long durationMillis;

    public final boolean hasDurationMillis() {
        return (presenceBits & 0b10000000) == 0b10000000;
    }

    public final long getDurationMillis() {
        return durationMillis;
    }

    /**
     * Field 9, stored as raw bytes and never converted to a String.
     */
    ByteString coverImage;

    public final boolean hasCoverImage() {
        return (presenceBits & 0b100000000) == 0b100000000;
    }

    public final ByteString getCoverImage() {
        return coverImage;
    }

    /**
     * Gives every field its empty value; the static block and the stream constructor call it.
     */
    private void initFields() {
        name = "";
        artist = "";
        album = "";
        genre = "";
        publisher = "";
        description = "";
        fileSize = 0L;
        durationMillis = 0L;
        coverImage = ByteString.EMPTY;
    }

    /**
     * -1 means not yet checked.
     */
    private byte memoizedIsInitialized = -1;

    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1) return isInitialized == 1;

        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws WriteException {
        // Filling the size cache first also caches the string fields as ByteStrings for the writes
        // below.
        getSerializedSize();
        if ((presenceBits & 0b1) == 0b1) {
            output.writeBytes(1, getNameBytes());
        }
        if ((presenceBits & 0b10) == 0b10) {
            output.writeBytes(2, getArtistBytes());
        }
        if ((presenceBits & 0b100) == 0b100) {
            output.writeBytes(3, getAlbumBytes());
        }
        if ((presenceBits & 0b1000) == 0b1000) {
            output.writeBytes(4, getGenreBytes());
        }
        if ((presenceBits & 0b10000) == 0b10000) {
            output.writeBytes(5, getPublisherBytes());
        }
        if ((presenceBits & 0b100000) == 0b100000) {
            output.writeBytes(6, getDescriptionBytes());
        }
        if ((presenceBits & 0b1000000) == 0b1000000) {
            output.writeInt64(7, fileSize);
        }
        if ((presenceBits & 0b10000000) == 0b10000000) {
            output.writeInt64(8, durationMillis);
        }
        if ((presenceBits & 0b100000000) == 0b100000000) {
            output.writeBytes(9, coverImage);
        }
    }

    /**
     * -1 means not yet computed; it is filled by getSerializedSize.
     */
    private int memoizedSerializedSize = -1;

    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if ((presenceBits & 0b1) == 0b1) {
            size += CodedOutputStream.computeBytesSize(1, getNameBytes());
        }
        if ((presenceBits & 0b10) == 0b10) {
            size += CodedOutputStream.computeBytesSize(2, getArtistBytes());
        }
        if ((presenceBits & 0b100) == 0b100) {
            size += CodedOutputStream.computeBytesSize(3, getAlbumBytes());
        }
        if ((presenceBits & 0b1000) == 0b1000) {
            size += CodedOutputStream.computeBytesSize(4, getGenreBytes());
        }
        if ((presenceBits & 0b10000) == 0b10000) {
            size += CodedOutputStream.computeBytesSize(5, getPublisherBytes());
        }
        if ((presenceBits & 0b100000) == 0b100000) {
            size += CodedOutputStream.computeBytesSize(6, getDescriptionBytes());
        }
        if ((presenceBits & 0b1000000) == 0b1000000) {
            // computeInt64Size counts the tag plus the varint, so fileSize 300 takes 1 + 2 = 3
            // bytes and a negative value takes 1 + 10.
            size += CodedOutputStream.computeInt64Size(7, fileSize);
        }
        if ((presenceBits & 0b10000000) == 0b10000000) {
            size += CodedOutputStream.computeInt64Size(8, durationMillis);
        }
        if ((presenceBits & 0b100000000) == 0b100000000) {
            size += CodedOutputStream.computeBytesSize(9, coverImage);
        }
        memoizedSerializedSize = size;
        return size;
    }

    private static final Release DEFAULT_INSTANCE = new Release();

    static {
        // The private constructor leaves the string fields null, so the default instance needs
        // initFields.
        DEFAULT_INSTANCE.initFields();
    }

    /**
     * ReleaseBuilder.mergeFrom compares against this instance by identity to skip merging.
     */
    public static Release getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private Release() {
        super((byte) 0);
    }

    /**
     * Each tag is field number << 3 | wire type; for example, 56 = 7<<3|0 is the varint fileSize
     * and 74 = 9<<3|2 is the length-delimited coverImage.
     */
    Release(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        super((byte) 0);
        initFields();
        boolean done = false;
        while (!done) {
            try {
                int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        done = true;
                        break;
                    }
                    default: {
                        // A false result from parseUnknownField ends the loop.
                        if (!parseUnknownField(input, tag)) {
                            done = true;
                        }
                        break;
                    }
                    case 10: {
                        // A repeated occurrence overwrites the earlier value, and the bit stays
                        // set.
                        presenceBits |= 1;
                        name = input.readBytes();
                        break;
                    }
                    case 18: {
                        presenceBits |= 2;
                        artist = input.readBytes();
                        break;
                    }
                    case 26: {
                        presenceBits |= 4;
                        album = input.readBytes();
                        break;
                    }
                    case 34: {
                        presenceBits |= 8;
                        genre = input.readBytes();
                        break;
                    }
                    case 42: {
                        presenceBits |= 16;
                        publisher = input.readBytes();
                        break;
                    }
                    case 50: {
                        presenceBits |= 32;
                        description = input.readBytes();
                        break;
                    }
                    case 56: {
                        presenceBits |= 64;
                        fileSize = input.readInt64();
                        break;
                    }
                    case 64: {
                        presenceBits |= 128;
                        durationMillis = input.readInt64();
                        break;
                    }
                    case 74: {
                        presenceBits |= 256;
                        coverImage = input.readBytes();
                        break;
                    }
                }

            } catch (InvalidProtocolBufferException invalid) {
                // The partial message is attached so callers such as ReleaseBuilder can merge what
                // was read.
                throw invalid.setUnfinishedMessage(this);
            } catch (IOException ex) {
                // Other I/O failures are rewrapped with the partial message attached.
                throw new InvalidProtocolBufferException(ex.getMessage()).setUnfinishedMessage(this);
            }

        }

    }

    /**
     * ReleaseBuilder.buildPartial calls this and then fills every field and presenceBits; the size
     * caches start at -1 from their initializers.
     */
    Release(AbstractBuilder builder) {
        super();
    }

    /**
     * The new builder receives only fields whose presence bits are set; the default instance
     * yields an empty builder.
     */
    public ReleaseBuilder toBuilder() {
        return new ReleaseBuilder().mergeFrom(this);
    }

    @Override
    protected Object writeReplace() {
        return super.writeReplace();
    }
}
