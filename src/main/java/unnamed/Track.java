/*
 * Holds a track record as a lite protocol buffer message with an optional title string and two
 * optional 32-bit integers, trackNumber and durationSeconds. The stream constructor, reached
 * through PARSER and used by Album when it reads tracks, sets a presence bit for each field it
 * reads. getSerializedSize caches the encoded length, and writeTo computes it first, then writes
 * only the fields whose bits are set.
 */
package unnamed;

import java.io.IOException;

public final class Track extends GeneratedMessageLite implements MessageLiteOrBuilder {
    /**
     * Album reads its repeated field 5 through this parser.
     */
    public static Parser<Track> PARSER = new TrackParser();
    private static final Track DEFAULT_INSTANCE = new Track();

    static {
        // The private constructor leaves title null, so the default instance needs initFields.
        DEFAULT_INSTANCE.initFields();
    }

    // bits 1, 2, 4: title, trackNumber, durationSeconds are set
    private int presenceBits;
    // holds either a String or a ByteString
    private Object title;

    /**
     * A String title is encoded to UTF-8 once and cached back into title.
     */
    private ByteString getTitleBytes() {
        Object ref = title;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            return (ByteString) (title = b);
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * Field 2, encoded as an int32 varint.
     */
    private int trackNumber;

    /**
     * Field 3, encoded as an int32 varint.
     */
    private int durationSeconds;

    /**
     * Gives absent fields empty values before parsing.
     */
    private void initFields() {
        title = "";
        trackNumber = 0;
        durationSeconds = 0;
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
        // Filling the size cache first also caches title as a ByteString for the write below.
        getSerializedSize();
        if ((presenceBits & 0b1) == 0b1) {
            output.writeBytes(1, getTitleBytes());
        }
        if ((presenceBits & 0b10) == 0b10) {
            output.writeInt32(2, trackNumber);
        }
        if ((presenceBits & 0b100) == 0b100) {
            output.writeInt32(3, durationSeconds);
        }
    }

    /**
     * -1 means not yet computed; Album's size for field 5 relies on this value.
     */
    private int memoizedSerializedSize = -1;

    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;
        size = 0;
        if ((presenceBits & 0b1) == 0b1) {
            size += CodedOutputStream.computeBytesSize(1, getTitleBytes());
        }
        if ((presenceBits & 0b10) == 0b10) {
            // trackNumber 7 takes 1 tag byte + 1 = 2 bytes, while a negative int32 is
            // sign-extended to 10 bytes, giving 11.
            size += CodedOutputStream.computeInt32Size(2, trackNumber);
        }
        if ((presenceBits & 0b100) == 0b100) {
            size += CodedOutputStream.computeInt32Size(3, durationSeconds);
        }
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * Leaves title null until the static block calls initFields.
     */
    private Track() {
        super((byte) 0);
    }

    /**
     * Tags 16 = 2<<3|0 and 24 = 3<<3|0 are the varint fields; 10 is the length-delimited title.
     */
    Track(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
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
                        title = input.readBytes();
                        break;
                    }
                    case 16: {
                        presenceBits |= 2;
                        trackNumber = input.readInt32();
                        break;
                    }
                    case 24: {
                        presenceBits |= 4;
                        durationSeconds = input.readInt32();
                        break;
                    }
                }

            } catch (InvalidProtocolBufferException invalid) {
                // The partial track is attached so callers can recover what was read.
                throw invalid.setUnfinishedMessage(this);
            } catch (IOException ex) {
                throw new InvalidProtocolBufferException(ex.getMessage()).setUnfinishedMessage(this);
            }

        }

    }

    @Override
    protected Object writeReplace() {
        return super.writeReplace();
    }
}
