/*
 * Holds a read-only parsed message with fourteen singular fields and one repeated string field, in
 * the protocol buffer wire format. The stream constructor, used by parser and by Itinerary for
 * each item, applies defaults, reads tags until end of input and marks every singular field it
 * sees in bitField0_; a string seen twice replaces the earlier value, while an embedded message
 * seen twice is merged into it. String fields are kept as String or ByteString and converted
 * lazily by paired getters. getSerializedSize caches the total, and writeTo emits only marked
 * fields, in field-number order.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

public final class Profile2 extends GeneratedMessage implements MessageOrBuilder {

    private static final Profile2 DEFAULT_INSTANCE;
    /**
     * Shared parser, used by parseFrom and by Itinerary when reading its field 2 items.
     */
    public static Parser parser = new ProfileParser2();
    /**
     * Cache for isInitialized: -1 not yet computed, then 0 for false or 1 for true.
     */
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;
    /**
     * Presence bits for singular fields, not in field order: 8 marks note (field 14), since items
     * (field 4) is repeated and takes no bit; 1, 2 and 4 cover fields 1 to 3, 16 through 4096
     * follow fields 5 to 13, and 8192 is field 15.
     */
    private int bitField0_;
    /**
     * Like the other Object string fields, holds a String or a ByteString and is switched between
     * them in place by its getters.
     */
    private Object title;
    /**
     * ArrayStringList.EMPTY by default, or an UnmodifiableStringList around the list filled while
     * parsing.
     */
    private LazyStringList items;
    private Object subtitle;
    private Object caption;
    private Object note;
    private Object summary;
    /**
     * Read and written as an int64 varint and returned by getCouponKey.
     */
    private long timestamp;
    private Object label;
    private Profile header;
    private Object tag;
    private Dimensions detail;
    private Schedule extra;
    private Quota meta;
    private Object region;
    private boolean enabled;

    private Profile2() {
        super((byte) 0);
    }

    Profile2(CodedInputStream cis, ExtensionRegistry extReg) {
        this(cis, extReg, (byte) 0);
    }

    private Profile2(CodedInputStream cis, ExtensionRegistry extReg, byte b) {
        super((byte) 0);
        try {
            // Defaults first, so absent fields read as empty strings, 0, false, the shared empty
            // list or the nested types' default instances.
            initFields();
            boolean doneFlag = false;
            // Bit 8 here only records that items was swapped for a fresh ArrayStringList; it is
            // separate from bit 8 of bitField0_, which belongs to note.
            int mutableBits = 0;

            try {
                while (!doneFlag) {
                    // A tag is the field number shifted left three bits plus the wire type: 34 =
                    // 4<<3|2 for items, 48 = 6<<3|0 for the varint timestamp, 120 = 15<<3|0 for
                    // enabled. readTag returns 0 at end of input.
                    int flag = cis.readTag();
                    switch (flag) {
                        case 0:
                            doneFlag = true;
                            break;

                        // A string field read twice keeps only the last bytes; decoding to String
                        // waits until a getter asks.
                        case 10:
                            bitField0_ = bitField0_ | 1;
                            title = cis.readBytes();
                            break;

                        case 18:
                            bitField0_ = bitField0_ | 2;
                            subtitle = cis.readBytes();
                            break;
                        case 26:
                            bitField0_ = bitField0_ | 4;
                            caption = cis.readBytes();
                            break;
                        case 34:
                            // The first field 4 entry swaps the shared empty list for a fresh one;
                            // later entries append in input order, duplicates included.
                            if ((mutableBits & 8) != 8) {
                                items = new ArrayStringList();
                                mutableBits = mutableBits | 8;
                            }
                            items.add(cis.readBytes());
                            break;
                        case 42:
                            bitField0_ = bitField0_ | 16;
                            summary = cis.readBytes();
                            break;
                        case 48:
                            bitField0_ = bitField0_ | 32;
                            timestamp = cis.readInt64();
                            break;
                        case 58:
                            bitField0_ = bitField0_ | 64;
                            label = cis.readBytes();
                            break;
                        // If a header was read earlier, the new one is merged into a builder made
                        // from the old one, so field 8 seen twice combines both instead of keeping
                        // only the last. Fields 10, 11 and 12 below use the same pattern, with the
                        // presence bit set only after the check so it sees earlier occurrences
                        // alone.
                        case 66: {
                            ProfileBuilder headerBuilder = null;
                            if ((bitField0_ & 128) == 128) {
                                headerBuilder = header.toBuilder();
                            }
                            header = (Profile) cis.readMessage(Profile.PARSER, extReg);
                            if (headerBuilder != null) {
                                headerBuilder.mergeFrom(header);
                                header = headerBuilder.build();
                            }
                            bitField0_ = bitField0_ | 128;
                            break;
                        }
                        case 74:
                            bitField0_ = bitField0_ | 256;
                            tag = cis.readBytes();
                            break;

                        case 82: {
                            DimensionsBuilder detailBuilder = null;
                            if ((bitField0_ & 512) == 512) {
                                detailBuilder = detail.toBuilder();
                            }
                            detail = (Dimensions) cis.readMessage(Dimensions.PARSER, extReg);
                            if (detailBuilder != null) {
                                detailBuilder.mergeFrom(detail);
                                detail = detailBuilder.build();
                            }
                            bitField0_ = bitField0_ | 512;
                            break;
                        }
                        case 90: {
                            ScheduleBuilder extraBuilder = null;
                            if ((bitField0_ & 1024) == 1024) {
                                extraBuilder = extra.toBuilder();
                            }
                            extra = (Schedule) cis.readMessage(Schedule.PARSER, extReg);
                            if (extraBuilder != null) {
                                extraBuilder.mergeFrom(extra);
                                extra = extraBuilder.buildPartial();
                            }
                            bitField0_ = bitField0_ | 1024;
                            break;
                        }
                        case 98: {
                            QuotaBuilder metaBuilder = null;
                            if ((bitField0_ & 2048) == 2048) {
                                metaBuilder = meta.toBuilder();
                            }
                            meta = (Quota) cis.readMessage(Quota.PARSER, extReg);
                            if (metaBuilder != null) {
                                metaBuilder.mergeFromBarcode(meta);
                                meta = metaBuilder.buildPartial();
                            }
                            bitField0_ = bitField0_ | 2048;
                            break;
                        }
                        case 106:
                            bitField0_ = bitField0_ | 4096;
                            region = cis.readBytes();
                            break;
                        // Tag 114 is field 14, which uses presence bit 8 as explained at
                        // bitField0_.
                        case 114:
                            bitField0_ = bitField0_ | 8;
                            note = cis.readBytes();
                            break;
                        case 120:
                            bitField0_ = bitField0_ | 8192;
                            enabled = cis.readBool();
                            break;


                        // Unrecognized tags are skipped; a false result from parseUnknownField
                        // ends the loop as though input had ended.
                        default:
                            if (!parseUnknownField(cis, flag)) {
                                doneFlag = true;
                            }
                            break;

                    }

                }
            } catch (InvalidProtocolBufferException invalidprotocolbufferexception) {
                // Attaches the partly built message so a caller can see what was read before the
                // error.
                throw invalidprotocolbufferexception.setUnfinishedMessage(this);
            } catch (IOException ioexception) {
                // Wraps any other I/O failure in the same exception type, again with the partial
                // message.
                throw (new InvalidProtocolBufferException(ioexception.getMessage())).setUnfinishedMessage(this);
            } finally {
                // Runs on success and failure alike, so a partial message handed out with an
                // exception still holds the wrapped list.
                if ((mutableBits & 8) == 8) {
                    items = new UnmodifiableStringList(items);
                }

            }
        } catch (Throwable thrown) {
            // Passes the exception on unchanged even though the constructor declares no checked
            // exceptions.
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Decodes ByteString bytes as UTF-8 and caches the String only when they are valid UTF-8;
     * otherwise each call decodes again and the exact bytes stay for writeTo. getSubtitle,
     * getNote, getSummary, getLabel and getTag follow the same rule.
     */
    public final String getTitle() {
        Object obj1 = title;
        String s;
        if (obj1 instanceof String) {
            s = (String) obj1;
        } else {
            ByteString bytestring = (ByteString) obj1;
            s = bytestring.toStringUtf8();
            if (bytestring.isValidUtf8()) {
                title = s;
            }
        }
        return s;
    }

    /**
     * Encodes a String title once as UTF-8 and stores the ByteString back, so size and write reuse
     * it; the other private get...Bytes methods work the same way.
     */
    private ByteString getTitleBytes()
    {
        Object titleByte = title;
        if (titleByte instanceof String) {
            ByteString  bytes = ByteString.copyFromUtf8((String)titleByte);
            title = bytes;
            titleByte = bytes;
        }
        return (ByteString) titleByte;
    }





    public final String getSubtitle() {
        Object obj = subtitle;
        String s;
        if (obj instanceof String) {
            s = (String) obj;
        } else {
            ByteString bytestring = (ByteString) obj;
            s = bytestring.toStringUtf8();
            if (bytestring.isValidUtf8()) {
                subtitle = s;
            }
        }
        return s;
    }

    private ByteString getSubtitleBytes() {
        Object obj = subtitle;
        if (obj instanceof String) {
            ByteString bytestring = ByteString.copyFromUtf8((String) obj);
            subtitle = bytestring;
            obj = bytestring;
        }
        return (ByteString) obj;
    }

    private ByteString getCaptionBytes() {
        Object captionByte = caption;
        if (captionByte instanceof String) {
            ByteString  bytestring = ByteString.copyFromUtf8((String)captionByte);
            caption = bytestring;
            captionByte = bytestring;
        }
        return (ByteString) captionByte;
    }

    /**
     * The coupon's numeric key (field 6).
     */
    public final long getCouponKey() {
        return timestamp;
    }

    /**
     * Returns the stored list itself, not a copy: ArrayStringList.EMPTY or the wrapper made at the
     * end of parsing.
     */
    public final List<String> getItemsList() {
        return items;
    }

    public final String getNote() {
        Object noteObject = note;
        String s;
        if (noteObject instanceof String) {
            s = (String) noteObject;
        } else {
            ByteString bytestring = (ByteString) noteObject;
            s = bytestring.toStringUtf8();
            if (bytestring.isValidUtf8()) {
                note = s;
            }
        }
        return s;
    }

    private ByteString getNoteBytes() {
        Object obj = note;
        if (obj instanceof String) {
            ByteString  bytestring = ByteString.copyFromUtf8((String)obj);
            note = bytestring;
            obj = bytestring;
        }
        return (ByteString) obj;
    }

    public final String getSummary() {
        Object obj = summary;
        String s;
        if (obj instanceof String) {
            s = (String) obj;
        } else {
            ByteString bytestring = (ByteString) obj;
            s = bytestring.toStringUtf8();
            if (bytestring.isValidUtf8()) {
                summary = s;
            }
        }
        return s;
    }

    private ByteString getSummaryBytes()
    {
        Object sumraryByte = summary;
        if (sumraryByte instanceof String) {
            ByteString  bytestring = ByteString.copyFromUtf8((String)sumraryByte);
            summary = bytestring;
            sumraryByte = bytestring;
        }
        return (ByteString) sumraryByte;
    }

    public final String getLabel() {
        Object obj = label;
        String s;
        if (obj instanceof String) {
            s = (String) obj;
        } else {
            ByteString bytestring = (ByteString) obj;
            s = bytestring.toStringUtf8();
            if (bytestring.isValidUtf8()) {
                label = s;
            }
        }
        return s;
    }

    private ByteString getLabelBytes() {
        Object labelByte = label;
        if (labelByte instanceof String) {
            ByteString  bytestring1 = ByteString.copyFromUtf8((String)labelByte);
            label = bytestring1;
            labelByte = bytestring1;
        }
        return (ByteString) labelByte;
    }

    /**
     * Returns Profile.getDefaultInstance() as set by initFields when field 8 was never read.
     */
    public final Profile getHeader() {
        return header;
    }

    public final String getTag() {
        Object tagByte = tag;
        String  s;
        if (tagByte instanceof String) {
            s = (String) tagByte;
        } else {
            ByteString bytestring = (ByteString) tagByte;
            s = bytestring.toStringUtf8();
            if (bytestring.isValidUtf8()) {
                tag = s;
            }
        }
        return s;
    }

    private ByteString getTagBytes() {
        Object obj = tag;
        if (obj instanceof String) {
            ByteString  bytestring = ByteString.copyFromUtf8((String)obj);
            tag = bytestring;
            obj = bytestring;
        }
        return (ByteString) obj;
    }

    public final boolean hasDetail() {
        // 0x200 and 512 are the same bit; true once field 10 was read at least once.
        return (bitField0_ & 0x200) == 512;
    }

    public final Dimensions getDetail() {
        // Returns the Dimensions default from initFields when hasDetail is false.
        return detail;
    }


    private ByteString getRegionBytes()
    {
        Object obj = region;
        if (obj instanceof String) {
            ByteString bytestring = ByteString.copyFromUtf8((String)obj);
            region = bytestring;
            obj = bytestring;
        }
        return (ByteString) obj;
    }

    /**
     * The no-argument constructor leaves these fields null, so the stream constructor and the
     * static initializer both call this before any use.
     */
    private void initFields()
    {
        title = "";
        subtitle = "";
        caption = "";
        items = ArrayStringList.EMPTY;
        note = "";
        summary = "";
        timestamp = 0L;
        label = "";
        header = Profile.getDefaultInstance();
        tag = "";
        detail = Dimensions.getDefaultInstance();
        extra = Schedule.getDefaultInstance();
        meta = Quota.getDefaultInstance();
        region = "";
        enabled = false;
    }

    @Override
    public final boolean isInitialized()
    {
        byte byte0 = memoizedIsInitialized;
        if (byte0 != -1) {
            return byte0 == 1;
        }
        // Only a present header is checked; detail, extra and meta are not consulted, and an
        // absent header counts as complete. The result is cached either way.
        if ((bitField0_ & 0x80) == 128 && !header.isInitialized()) {
            memoizedIsInitialized = 0;
            return false;
        } else {
            memoizedIsInitialized = 1;
            return true;
        }
    }

    @Override
    public final void writeTo(CodedOutputStream codedoutputstream) throws WriteException {
        // Fills memoizedSerializedSize before any bytes are written; the returned value is not
        // needed here.
        getSerializedSize();
        if ((bitField0_ & 1) == 1) {
            codedoutputstream.writeBytes(1, getTitleBytes());
        }
        if ((bitField0_ & 2) == 2) {
            codedoutputstream.writeBytes(2, getSubtitleBytes());
        }
        if ((bitField0_ & 4) == 4) {
            codedoutputstream.writeBytes(3, getCaptionBytes());
        }
        // Each list element becomes its own field 4 entry, empty strings included.
        for (int i = 0; i < items.size(); i++) {
            codedoutputstream.writeBytes(4, items.getByteString(i));
        }

        if ((bitField0_ & 0x10) == 16) {
            codedoutputstream.writeBytes(5, getSummaryBytes());
        }
        if ((bitField0_ & 0x20) == 32) {
            codedoutputstream.writeInt64(6, timestamp);
        }
        if ((bitField0_ & 0x40) == 64) {
            codedoutputstream.writeBytes(7, getLabelBytes());
        }
        if ((bitField0_ & 0x80) == 128) {
            codedoutputstream.writeMessage(8, header);
        }
        if ((bitField0_ & 0x100) == 256) {
            codedoutputstream.writeBytes(9, getTagBytes());
        }
        if ((bitField0_ & 0x200) == 512) {
            codedoutputstream.writeMessage(10, detail);
        }
        if ((bitField0_ & 0x400) == 1024) {
            codedoutputstream.writeMessage(11, extra);
        }
        if ((bitField0_ & 0x800) == 2048) {
            codedoutputstream.writeMessage(12, meta);
        }
        if ((bitField0_ & 0x1000) == 4096) {
            codedoutputstream.writeBytes(13, getRegionBytes());
        }
        // note is written after region because its field number is 14, keeping output in
        // field-number order despite its low presence bit.
        if ((bitField0_ & 8) == 8) {
            codedoutputstream.writeBytes(14, getNoteBytes());
        }
        if ((bitField0_ & 0x2000) == 8192) {
            codedoutputstream.writeBool(15, enabled);
        }
    }


    @Override
    public final int getSerializedSize() {
        int i = memoizedSerializedSize;
        if (i != -1) {
            return i;
        }
        i = 0;
        if ((bitField0_ & 1) == 1) {
            i = 0 + CodedOutputStream.computeBytesSize(1, getTitleBytes());
        }
        if ((bitField0_ & 2) == 2) {
            i += CodedOutputStream.computeBytesSize(2, getSubtitleBytes());
        }
        if ((bitField0_ & 4) == 4) {
            i += CodedOutputStream.computeBytesSize(3, getCaptionBytes());
        }
        // Items are sized without tags, then one byte per item is added for tag 34, which fits in
        // one varint byte. E.g. items "ab" and "" give (1+2) + (1+0) = 4, plus 2 tag bytes = 6.
        int j = 0;
        for (int k = 0; k < items.size(); k++) {
            j += CodedOutputStream.computeBytesSizeNoTag(items.getByteString(k));
        }

        i = i + j + items.size() * 1;
        if ((bitField0_ & 0x10) == 16) {
            i += CodedOutputStream.computeBytesSize(5, getSummaryBytes());
        }
        if ((bitField0_ & 0x20) == 32) {
            // An int64 is sized as a varint of the value; a negative timestamp takes 10 bytes plus
            // the tag byte.
            i += CodedOutputStream.computeInt64Size(6, timestamp);
        }
        if ((bitField0_ & 0x40) == 64) {
            i += CodedOutputStream.computeBytesSize(7, getLabelBytes());
        }
        if ((bitField0_ & 0x80) == 128) {
            i += CodedOutputStream.computeMessageSize(8, header);
        }
        if ((bitField0_ & 0x100) == 256) {
            i += CodedOutputStream.computeBytesSize(9, getTagBytes());
        }
        if ((bitField0_ & 0x200) == 512) {
            i += CodedOutputStream.computeMessageSize(10, detail);
        }
        if ((bitField0_ & 0x400) == 1024) {
            i += CodedOutputStream.computeMessageSize(11, extra);
        }
        if ((bitField0_ & 0x800) == 2048) {
            i += CodedOutputStream.computeMessageSize(12, meta);
        }
        if ((bitField0_ & 0x1000) == 4096) {
            i += CodedOutputStream.computeBytesSize(13, getRegionBytes());
        }
        if ((bitField0_ & 8) == 8) {
            i += CodedOutputStream.computeBytesSize(14, getNoteBytes());
        }
        if ((bitField0_ & 0x2000) == 8192) {
            // A bool costs 2 bytes with its tag, false included, once bit 8192 is set.
            i += CodedOutputStream.computeBoolSize(15, enabled);
        }
        memoizedSerializedSize = i;
        return i;
    }

    @Override
    protected final Object writeReplace()
    {
        return super.writeReplace();
    }

    public static Profile2 parseFrom(byte[] bytes) throws InvalidProtocolBufferException
    {
        return (Profile2) parser.parseFrom(bytes);
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // T is inferred as RuntimeException where this is called, so the compiler lets the checked
        // exception escape; the RuntimeException return only allows callers to write throw and is
        // never produced.
        throw (T) thrown;
    }

    static {
        // The private constructor skips initFields, so defaults are applied here explicitly.
        DEFAULT_INSTANCE = new Profile2();
        DEFAULT_INSTANCE.initFields();
    }
}
