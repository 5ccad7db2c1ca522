/*
 * Holds an album record as a lite protocol buffer message. It has optional title, artist, label
 * and year fields, each with a presence bit, plus repeated tracks, genres and credits. The stream
 * constructor, reached through PARSER, reads tags until end of input, setting presence bits and
 * filling fresh lists that end up read-only. getSerializedSize computes and caches the encoded
 * byte count; writeTo calls it first, then writes the set fields in field-number order followed by
 * each repeated element.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Album extends GeneratedMessageLite implements MessageLiteOrBuilder {

    /**
     * Shared parser whose parsePartialFrom builds an Album through the stream constructor below.
     */
    public static Parser<Album> PARSER = new AlbumParser();
    private static final Album DEFAULT_INSTANCE = new Album();

    static {
        // The private constructor leaves every field null, so the default instance needs this call
        // to get empty strings and empty lists.
        DEFAULT_INSTANCE.initFields();
    }

    /**
     * -1 means not yet checked; isInitialized replaces it with 1 on its first call.
     */
    private byte memoizedIsInitialized;

  /**
   * -1 means not yet computed; getSerializedSize stores the byte count here and returns it on
   * later calls, so the cache assumes the fields no longer change once it is filled.
   */
  private int memoizedSerializedSize;

    // bits 1, 2, 4, 8: title, artist, label, year are set
    private int presenceBits;

  // holds either a String or a ByteString
  private Object title;

  /**
   * Returns title as UTF-8 bytes. A String value is converted once and written back into title, so
   * later calls return the cached ByteString without encoding again.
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

    private Object artist;

  /**
   * Same String-to-ByteString caching as getTitleBytes, applied to artist.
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

    private Object label;

  /**
   * Same caching as getTitleBytes, applied to label.
   */
  private ByteString getLabelBytes() {
    Object ref = label;
    if (ref instanceof String) {
      ByteString b = ByteString.copyFromUtf8((String) ref);
      return (ByteString) (label = b);
    } else {
      return (ByteString) ref;
    }
  }

    /**
     * Field 4, written as a varint only when presence bit 8 (0b1000) is set.
     */
    private int year;

    /**
     * Field 5, a list of Track messages; it stays the immutable empty list until parsing adds an
     * element.
     */
    private List tracks;

  private LazyStringList genres;

  /**
   * Sets every field to its empty value; the static block and the stream constructor call it, so
   * absent fields read as empty rather than null.
   */
  private void initFields() {
    title = "";
    artist = "";
    label = "";
    year = 0;
    tracks = Collections.emptyList();
    genres = ArrayStringList.EMPTY;
    credits = ArrayStringList.EMPTY;
  }

  private LazyStringList credits;

    private Album() {
        super((byte) 0);
        memoizedIsInitialized = -1;
        memoizedSerializedSize = -1;
    }

    /**
     * Album has no required fields to check, so the first call records 1 and every call returns
     * true.
     */
    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1) return isInitialized == 1;
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
                        throws WriteException {
        // Computing the size first also converts the string fields to the cached ByteStrings that
        // the writes below use.
        getSerializedSize();
        // Each optional field is written only if its presence bit is set, so an unset field costs
        // no bytes whatever value it holds.
        if ((presenceBits & 0b1) == 0b1) {
            output.writeBytes(1, getTitleBytes());
        }
        if ((presenceBits & 0b10) == 0b10) {
            output.writeBytes(2, getArtistBytes());
        }
        if ((presenceBits & 0b100) == 0b100) {
            output.writeBytes(3, getLabelBytes());
        }
        if ((presenceBits & 0b1000) == 0b1000) {
            output.writeInt32(4, year);
        }
        // Repeated fields write one tagged entry per element; an empty list writes nothing.
        for (int i = 0; i < tracks.size(); i++) {
            output.writeMessage(5, (MessageLite2) tracks.get(i));
        }
        for (int i = 0; i < genres.size(); i++) {
            output.writeBytes(6, genres.getByteString(i));
        }
        for (int i = 0; i < credits.size(); i++) {
            output.writeBytes(7, credits.getByteString(i));
        }
    }

    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;
        size = 0;
        if ((presenceBits & 0b1) == 0b1) {
            // computeBytesSize counts the tag, the length varint and the data; for example, a
            // 5-byte title gives 1 + 1 + 5 = 7.
            size += CodedOutputStream.computeBytesSize(1, getTitleBytes());
        }
        if ((presenceBits & 0b10) == 0b10) {
            size += CodedOutputStream.computeBytesSize(2, getArtistBytes());
        }
        if ((presenceBits & 0b100) == 0b100) {
            size += CodedOutputStream.computeBytesSize(3, getLabelBytes());
        }
        if ((presenceBits & 0b1000) == 0b1000) {
            size += CodedOutputStream.computeInt32Size(4, year);
        }
        for (int i = 0; i < tracks.size(); i++) {
            size += CodedOutputStream.computeMessageSize(5, (MessageLite2) tracks.get(i));
        }
        {
            // Each genre costs its length varint plus its bytes, and the tag for field 6 (value
            // 50) fits in one byte, hence 1 per element; genres of 4 and 3 bytes give
            // (1+4)+(1+3)+2 = 11.
            int dataSize = 0;
            for (int i = 0; i < genres.size(); i++) {
                dataSize += CodedOutputStream.computeBytesSizeNoTag(genres.getByteString(i));
            }
            size += dataSize;
            size += 1 * genres.size();
        }
        {
            int dataSize = 0;
            for (int i = 0; i < credits.size(); i++) {
                dataSize += CodedOutputStream.computeBytesSizeNoTag(credits.getByteString(i));
            }
            size += dataSize;
            // The tag for field 7 (value 58) also fits in one byte per credit.
            size += 1 * credits.size();
        }
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * Hands Java serialization the superclass's replacement object.
     */
    @Override
    protected Object writeReplace() {
        return super.writeReplace();
    }

    /**
     * Tags combine the field number shifted left 3 bits with the wire type; for example, 10 =
     * 1<<3|2 is the length-delimited title and 32 = 4<<3|0 is the varint year.
     */
    Album(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    super((byte) 0);
      memoizedIsInitialized = -1;
      memoizedSerializedSize = -1;

      initFields();
      // Local record of which repeated lists this parse has replaced with fresh mutable lists: 16
      // for tracks, 32 for genres, 64 for credits.
      int mutable_bits = 0;
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0: {
              done = true;
              break;
            }
            default: {
              // Unknown tags go to parseUnknownField, and a false result ends the loop.
              if (!parseUnknownField(input, tag)) {
                done = true;
              }
              break;
            }
            case 10: {
              // A repeated occurrence of a scalar field overwrites the earlier value, and the
              // presence bit simply stays set.
              presenceBits |= 1;
              title = input.readBytes();
              break;
            }
            case 18: {
              presenceBits |= 2;
              artist = input.readBytes();
              break;
            }
            case 26: {
              presenceBits |= 4;
              label = input.readBytes();
              break;
            }
            case 32: {
              presenceBits |= 8;
              year = input.readInt32();
              break;
            }
            case 42: {
              // The first element replaces the shared empty list with a new ArrayList; later
              // elements append to it.
              if ((mutable_bits & 0b10000) != 0b10000) {
                tracks = new ArrayList<Track>();
                mutable_bits |= 0b10000;
              }
              tracks.add(input.readMessage(Track.PARSER, extensionRegistry));
              break;
            }
            case 50: {
              if ((mutable_bits & 0b100000) != 0b100000) {
                genres = new ArrayStringList();
                mutable_bits |= 0b100000;
              }
              genres.add(input.readBytes());
              break;
            }
            case 58: {
              if ((mutable_bits & 0b1000000) != 0b1000000) {
                credits = new ArrayStringList();
                mutable_bits |= 0b1000000;
              }
              credits.add(input.readBytes());
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException invalid) {
        // The partly filled message is attached to the exception, so callers can recover what was
        // read before the failure.
        throw invalid.setUnfinishedMessage(this);
      } catch (IOException ex) {
        // Other I/O failures are rewrapped the same way, with the partial message attached.
        throw new InvalidProtocolBufferException(ex.getMessage()).setUnfinishedMessage(this);
      } finally {
        // This runs on success and on failure, so any list created during the parse is read-only
        // before the message leaves the constructor.
        if ((mutable_bits & 0b10000) == 0b10000) {
          tracks = Collections.unmodifiableList(tracks);
        }
        if ((mutable_bits & 0b100000) == 0b100000) {
          genres = new UnmodifiableStringList(genres);
        }
        if ((mutable_bits & 0b1000000) == 0b1000000) {
          credits = new UnmodifiableStringList(credits);
        }
      }

    }
}
