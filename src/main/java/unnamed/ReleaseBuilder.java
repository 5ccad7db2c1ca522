/*
 * Accumulates Release field values with the same presence-bit layout as Release and turns them
 * into a message with buildPartial. Values enter through mergeFrom(Release), which copies only the
 * fields the other message marks present, or through mergeFrom(CodedInputStream), which parses a
 * Release and merges it even when parsing stops with an error. clear resets all values and bits,
 * and clone round-trips through buildPartial and mergeFrom.
 */
package unnamed;

public final class ReleaseBuilder extends AbstractBuilder implements MessageLiteOrBuilder {
    /**
     * Same bit layout as Release.presenceBits: 1 for name through 256 for coverImage.
     */
    private int presenceBits;
    /**
     * Holds a String or a ByteString and is handed to the built Release by reference.
     */
    private Object name;
    private Object artist;
    private Object album;
    private Object genre;
    private Object publisher;
    private Object description;
    private long fileSize;
    private long durationMillis;
    private ByteString coverImage;

    /**
     * Strings start empty and coverImage starts as ByteString.EMPTY; the longs and the presence
     * bits stay 0.
     */
    ReleaseBuilder() {
        this.name = "";
        this.artist = "";
        this.album = "";
        this.genre = "";
        this.publisher = "";
        this.description = "";
        this.coverImage = ByteString.EMPTY;
    }

    @Override
    public ReleaseBuilder clone() {
        // Only fields with presence bits survive, since mergeFrom skips unset ones; the new
        // builder refers to the same value objects.
        return new ReleaseBuilder().mergeFrom(buildPartial());
    }

    // merges whatever was parsed, even when parsing failed part way
    private ReleaseBuilder mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        Release parsedMessage = null;
        try {
            // Any exception other than InvalidProtocolBufferException leaves parsedMessage null,
            // so nothing is merged.
            parsedMessage = Release.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
            // The partial Release is merged in the finally block before the exception propagates;
            // if none is attached, nothing is merged.
            parsedMessage = (Release) e.getUnfinishedMessage();
            throw e;
        } finally {
            if (parsedMessage != null) {
                mergeFrom(parsedMessage);
            }
        }
        return this;
    }

    @Override
    public boolean isInitialized() {
        return true;
    }

    /**
     * Every value is copied whatever its bit, but a bit is carried over only if set; for example,
     * presenceBits 0b1000001 yields a Release where only hasName and hasFileSize are true. The
     * builder keeps its own values afterwards.
     */
    public Release buildPartial() {
        Release resultMessage = new Release(this);
        int from_bitField0_ = presenceBits;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 1) == 1)) {
            to_bitField0_ |= 1;
        }
        resultMessage.name = name;
        if (((from_bitField0_ & 2) == 2)) {
            to_bitField0_ |= 2;
        }
        resultMessage.artist = artist;
        if (((from_bitField0_ & 4) == 4)) {
            to_bitField0_ |= 4;
        }
        resultMessage.album = album;
        if (((from_bitField0_ & 8) == 8)) {
            to_bitField0_ |= 8;
        }
        resultMessage.genre = genre;
        if (((from_bitField0_ & 16) == 16)) {
            to_bitField0_ |= 16;
        }
        resultMessage.publisher = publisher;
        if (((from_bitField0_ & 32) == 32)) {
            to_bitField0_ |= 32;
        }
        resultMessage.description = description;
        if (((from_bitField0_ & 64) == 64)) {
            to_bitField0_ |= 64;
        }
        resultMessage.fileSize = fileSize;
        if (((from_bitField0_ & 128) == 128)) {
            to_bitField0_ |= 128;
        }
        resultMessage.durationMillis = durationMillis;
        if (((from_bitField0_ & 256) == 256)) {
            to_bitField0_ |= 256;
        }
        resultMessage.coverImage = coverImage;
        resultMessage.presenceBits = to_bitField0_;
        return resultMessage;
    }

    @Override
    public ReleaseBuilder clear() {
        // Resets each field to its constructor default and clears its bit, so a cleared builder
        // builds a message with no fields present.
        super.clear();
        name = "";
        presenceBits = (presenceBits & ~(1));
        artist = "";
        presenceBits = (presenceBits & ~(2));
        album = "";
        presenceBits = (presenceBits & ~(4));
        genre = "";
        presenceBits = (presenceBits & ~(8));
        publisher = "";
        presenceBits = (presenceBits & ~(16));
        description = "";
        presenceBits = (presenceBits & ~(32));
        fileSize = 0L;
        presenceBits = (presenceBits & ~(64));
        durationMillis = 0L;
        presenceBits = (presenceBits & ~(128));
        coverImage = ByteString.EMPTY;
        presenceBits = (presenceBits & ~(256));
        return this;
    }

    /**
     * Fields set in other overwrite the builder's values and set the matching bits; fields unset
     * in other leave the builder alone. Merging the default instance returns at once.
     */
    public ReleaseBuilder mergeFrom(Release other) {
        if (other == Release.getDefaultInstance()) return this;
        if (other.hasName()) {
            presenceBits |= 1;
            name = other.name;
        }
        if (other.hasArtist()) {
            presenceBits |= 2;
            artist = other.artist;
        }
        if (other.hasAlbum()) {
            presenceBits |= 4;
            album = other.album;
        }
        if (other.hasGenre()) {
            presenceBits |= 8;
            genre = other.genre;
        }
        if (other.hasPublisher()) {
            presenceBits |= 16;
            publisher = other.publisher;
        }
        if (other.hasDescription()) {
            presenceBits |= 32;
            description = other.description;
        }
        if (other.hasFileSize()) {
            long v = other.getFileSize();
            {
                presenceBits |= 64;
                fileSize = v;
            }
        }
        if (other.hasDurationMillis()) {
            long v = other.getDurationMillis();
            {
                presenceBits |= 128;
                durationMillis = v;
            }
        }
        if (other.hasCoverImage()) {
            ByteString v = other.getCoverImage();
            {
                // A present but null cover image throws NullPointerException after the earlier
                // fields have already been merged.
                if ((v) != null) {
                    presenceBits |= 256;
                    coverImage = v;
                } else {
                    throw new NullPointerException();
                }
            }
        }
        return this;
    }

    @Override
    public ReleaseBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return mergeFromStream(input, extensionRegistry);
    }
}
