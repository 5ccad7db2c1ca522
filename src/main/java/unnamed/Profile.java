/*
 * Holds an optional record with a long timestamp at field 1, a nested Coordinates at field 2, five
 * text fields and eight int fields, each tracked by one bit of bitField0, and converts it to and
 * from protocol buffer wire format. The stream constructor, reached through ProfileParser, reads
 * tags until tag 0 or a rejected unknown tag. ProfileBuilder instead fills a blank instance
 * through the builder constructor. Text fields hold either a String or a ByteString and are
 * switched to whichever form the last accessor needed. h() and i() cache their answers, and a(out)
 * calls i() before writing.
 */
package unnamed;

import java.io.IOException;

public final class Profile extends GeneratedMessageLite implements MessageLiteOrBuilder {

    /**
     * Assigned in the static block at the end of the class, together with DEFAULT_INSTANCE.
     */
    public static Parser PARSER;
    private static final Profile DEFAULT_INSTANCE;
    /**
     * Presence bits: bit 1 << (n - 1) marks field number n, so 0x1 is timestamp, 0x2 meta and
     * 0x4000 version; values with a clear bit are skipped on write and in the size.
     */
    int bitField0;
    long timestamp;
    Coordinates meta;
    /**
     * name, label, summary, description and tag each hold a String or a ByteString; initFields and
     * the builder start them as empty Strings.
     */
    Object name;
    Object label;
    Object summary;
    Object description;
    int year;
    int month;
    int day;
    int hour;
    int minute;
    int second;
    int zone;
    Object tag;
    int version;
    /**
     * Cache for h(): -1 means not yet computed, 1 true, 0 false.
     */
    private byte memoizedIsInitialized;
    /**
     * Cache for i(): -1 until the first size computation, then the stored total.
     */
    private int memoizedSerializedSize;

    Profile(final CodedInputStream codedInputStream,
            final ExtensionRegistryLite extensionRegistry) {
        this(codedInputStream, extensionRegistry, (byte) 0);
    }

    Profile(final mc builder) {
        this(builder, (byte) 0);
    }

    /**
     * Leaves every field at its Java default, including null text and meta; ProfileBuilder.build
     * assigns every field right after this returns.
     */
    private Profile(final mc builder, final byte marker) {
        memoizedIsInitialized = -1;
        memoizedSerializedSize = -1;
    }

    private Profile() {
        super((byte) 0);
        memoizedIsInitialized = -1;
        memoizedSerializedSize = -1;
    }

    public static Profile getDefaultInstance() {
        return Profile.DEFAULT_INSTANCE;
    }

    private Profile(final CodedInputStream codedInputStream,
            final ExtensionRegistryLite extensionRegistry, final byte marker) {
        super((byte) 0);
        memoizedIsInitialized = -1;
        memoizedSerializedSize = -1;
        try {
            initFields();
            boolean done = false;
            while (!done) {
                try {
                    // Lets the catch clauses below see the checked exception
                    if (false) {
                        throw (InvalidProtocolBufferException) null;
                    }
                    // Tags follow field number << 3 | wire type: 9 is field 1 with type 1, 18 to
                    // 50 and 114 are fields 2 to 6 and 14 with type 2, and 56 to 104 and 120 are
                    // fields 7 to 13 and 15 with type 0.
                    final int fieldTag = codedInputStream.a();
                    switch (fieldTag) {
                    case 0:
                        done = true;
                        // continue returns straight to the loop test, which sees done and exits;
                        // the default branch uses break to the same effect.
                        continue;
                    case 9:
                        bitField0 |= 0x1;
                        timestamp = codedInputStream.g();
                        continue;
                    case 18:
                        // When an earlier field 2 already set meta, a builder made from that value
                        // receives the newly parsed one and its buildPartial result replaces meta,
                        // so a repeat goes through that builder instead of simply overwriting
                        // meta.
                        CoordinatesBuilder builder = null;
                        if ((bitField0 & 0x2) == 0x2) {
                            final Coordinates meta = this.meta;
                            builder = meta.toBuilder();
                        }
                        // Passes Coordinates.PARSER and the same extension registry to the stream
                        // and stores the result in meta.
                        meta = (Coordinates) codedInputStream.a(Coordinates.PARSER, extensionRegistry);
                        if (builder != null) {
                            builder.mergeFrom(this.meta);
                            this.meta = builder.buildPartial();
                        }
                        bitField0 |= 0x2;
                        continue;
                    case 26:
                        bitField0 |= 0x4;
                        // Stored as returned; getName later treats anything that is not a String
                        // as a ByteString.
                        name = codedInputStream.i();
                        continue;
                    case 34:
                        bitField0 |= 0x8;
                        label = codedInputStream.i();
                        continue;
                    case 42:
                        bitField0 |= 0x10;
                        summary = codedInputStream.i();
                        continue;
                    case 50:
                        bitField0 |= 0x20;
                        description = codedInputStream.i();
                        continue;
                    case 56:
                        bitField0 |= 0x40;
                        year = codedInputStream.f();
                        continue;
                    case 64:
                        bitField0 |= 0x80;
                        month = codedInputStream.f();
                        continue;
                    case 72:
                        bitField0 |= 0x100;
                        day = codedInputStream.f();
                        continue;
                    case 80:
                        bitField0 |= 0x200;
                        hour = codedInputStream.f();
                        continue;
                    case 88:
                        bitField0 |= 0x400;
                        minute = codedInputStream.f();
                        continue;
                    case 96:
                        bitField0 |= 0x800;
                        second = codedInputStream.f();
                        continue;
                    case 104:
                        bitField0 |= 0x1000;
                        zone = codedInputStream.f();
                        continue;
                    case 114:
                        bitField0 |= 0x2000;
                        tag = codedInputStream.i();
                        continue;
                    case 120:
                        bitField0 |= 0x4000;
                        version = codedInputStream.f();
                        continue;
                    default:
                        // Unknown tags go to the inherited a(stream, tag); a false result ends
                        // parsing with the fields read so far.
                        if (!a(codedInputStream, fieldTag)) {
                            done = true;
                        }
                        break;
                    }
                } catch (InvalidProtocolBufferException ex) {
                    throw ex.a(this);
                } catch (IOException ioException) {
                    // An IOException becomes a new InvalidProtocolBufferException with its
                    // message, then goes through the same a(this) call as the branch above.
                    throw new InvalidProtocolBufferException(ioException.getMessage()).a(this);
                }
            }
        } catch (Throwable t) {
            // Anything thrown, checked or not, leaves the constructor through rethrow without a
            // throws clause.
            throw rethrow(t);
        }
    }

    /**
     * Every has method tests the one bit for its field; getters return the stored value whether or
     * not that bit is set.
     */
    public final boolean hasTimestamp() {
        return (bitField0 & 0x1) == 0x1;
    }

    public final long getTimestamp() {
        return timestamp;
    }

    public final boolean hasMeta() {
        return (bitField0 & 0x2) == 0x2;
    }

    /**
     * Returns the stored reference; when unset it is Coordinates' default instance after parsing
     * or a build, not null.
     */
    public final Coordinates getMeta() {
        return meta;
    }

    public final boolean hasName() {
        return (bitField0 & 0x4) == 0x4;
    }

    /**
     * A String is returned as is; a ByteString is converted with d(), and the field is replaced by
     * that String only when e() is true, otherwise each call converts again.
     */
    public final String getName() {
        final Object name = this.name;
        if (name instanceof String) {
            return (String) name;
        }
        final ByteString byteString = (ByteString) name;
        final String value = byteString.d();
        if (byteString.e()) {
            this.name = value;
        }
        return value;
    }

    /**
     * Converts a stored String with ByteString.a and stores the bytes back, so the field flips to
     * ByteString form and a later getName converts again.
     */
    private ByteString getNameBytes() {
        final Object name = this.name;
        if (name instanceof String) {
            final ByteString bytes = ByteString.a((String) name);
            this.name = bytes;
            return bytes;
        }
        return (ByteString) name;
    }

    public final boolean hasLabel() {
        return (bitField0 & 0x8) == 0x8;
    }

    /**
     * Same conversion and caching rule as getName, applied to label.
     */
    public final String getLabel() {
        final Object label = this.label;
        if (label instanceof String) {
            return (String) label;
        }
        final ByteString byteString = (ByteString) label;
        final String value = byteString.d();
        if (byteString.e()) {
            this.label = value;
        }
        return value;
    }

    /**
     * Same flip to ByteString form as getNameBytes, applied to label.
     */
    private ByteString getLabelBytes() {
        final Object label = this.label;
        if (label instanceof String) {
            final ByteString bytes = ByteString.a((String) label);
            this.label = bytes;
            return bytes;
        }
        return (ByteString) label;
    }

    public final boolean hasSummary() {
        return (bitField0 & 0x10) == 0x10;
    }

    /**
     * Same conversion and caching rule as getName, applied to summary.
     */
    public final String getSummary() {
        final Object summary = this.summary;
        if (summary instanceof String) {
            return (String) summary;
        }
        final ByteString byteString = (ByteString) summary;
        final String value = byteString.d();
        if (byteString.e()) {
            this.summary = value;
        }
        return value;
    }

    private ByteString getSummaryBytes() {
        final Object summary = this.summary;
        if (summary instanceof String) {
            final ByteString bytes = ByteString.a((String) summary);
            this.summary = bytes;
            return bytes;
        }
        return (ByteString) summary;
    }

    public final boolean hasDescription() {
        return (bitField0 & 0x20) == 0x20;
    }

    /**
     * Same conversion and caching rule as getName, applied to description.
     */
    public final String getDescription() {
        final Object description = this.description;
        if (description instanceof String) {
            return (String) description;
        }
        final ByteString byteString = (ByteString) description;
        final String value = byteString.d();
        if (byteString.e()) {
            this.description = value;
        }
        return value;
    }

    private ByteString getDescriptionBytes() {
        final Object description = this.description;
        if (description instanceof String) {
            final ByteString bytes = ByteString.a((String) description);
            this.description = bytes;
            return bytes;
        }
        return (ByteString) description;
    }

    public final boolean hasYear() {
        return (bitField0 & 0x40) == 0x40;
    }

    public final int getYear() {
        return year;
    }

    public final boolean hasMonth() {
        return (bitField0 & 0x80) == 0x80;
    }

    public final int getMonth() {
        return month;
    }

    public final boolean hasDay() {
        // 256 is 0x100 written in decimal; the has methods from here on compare against the
        // decimal form of the same bit.
        return (bitField0 & 0x100) == 256;
    }

    public final int getDay() {
        return day;
    }

    public final boolean hasHour() {
        return (bitField0 & 0x200) == 512;
    }

    public final int getHour() {
        return hour;
    }

    public final boolean hasMinute() {
        return (bitField0 & 0x400) == 1024;
    }

    public final int getMinute() {
        return minute;
    }

    public final boolean hasSecond() {
        return (bitField0 & 0x800) == 2048;
    }

    public final int getSecond() {
        return second;
    }

    public final boolean hasZone() {
        return (bitField0 & 0x1000) == 4096;
    }

    public final int getZone() {
        return zone;
    }

    public final boolean hasTag() {
        return (bitField0 & 0x2000) == 8192;
    }

    /**
     * A String tag is converted and stored as ByteString; a(out) and i() read tag only through
     * this method.
     */
    private ByteString getTagBytes() {
        final Object tag = this.tag;
        if (tag instanceof String) {
            final ByteString bytes = ByteString.a((String) tag);
            this.tag = bytes;
            return bytes;
        }
        return (ByteString) tag;
    }

    public final boolean hasVersion() {
        return (bitField0 & 0x4000) == 16384;
    }

    public final int getVersion() {
        return version;
    }

    /**
     * Resets values before parsing and on the default instance: meta becomes Coordinates' default
     * instance and text fields empty Strings, while bitField0 is left as it is.
     */
    private void initFields() {
        timestamp = 0L;
        meta = Coordinates.getDefaultInstance();
        name = "";
        label = "";
        summary = "";
        description = "";
        year = 0;
        month = 0;
        day = 0;
        hour = 0;
        minute = 0;
        second = 0;
        zone = 0;
        tag = "";
        version = 0;
    }

    @Override
    public final boolean h() {
        final byte memoizedIsInitialized = this.memoizedIsInitialized;
        if (memoizedIsInitialized != -1) {
            return memoizedIsInitialized == 1;
        }
        if (hasMeta() && !meta.h()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final void a(final CodedOutputStream codedOutputStream)
            throws lZ {
        // i() runs first so the size is cached before any bytes are written.
        i();
        if ((bitField0 & 0x1) == 0x1) {
            // Fields go out in ascending field-number order, each only when its bit is set.
            codedOutputStream.c(1, timestamp);
        }
        if ((bitField0 & 0x2) == 0x2) {
            codedOutputStream.a(2, meta);
        }
        if ((bitField0 & 0x4) == 0x4) {
            // getNameBytes may swap the stored String for a ByteString as a side effect of
            // writing.
            codedOutputStream.a(3, getNameBytes());
        }
        if ((bitField0 & 0x8) == 0x8) {
            codedOutputStream.a(4, getLabelBytes());
        }
        if ((bitField0 & 0x10) == 0x10) {
            codedOutputStream.a(5, getSummaryBytes());
        }
        if ((bitField0 & 0x20) == 0x20) {
            codedOutputStream.a(6, getDescriptionBytes());
        }
        if ((bitField0 & 0x40) == 0x40) {
            codedOutputStream.a(7, year);
        }
        if ((bitField0 & 0x80) == 0x80) {
            codedOutputStream.a(8, month);
        }
        if ((bitField0 & 0x100) == 256) {
            codedOutputStream.a(9, day);
        }
        if ((bitField0 & 0x200) == 512) {
            codedOutputStream.a(10, hour);
        }
        if ((bitField0 & 0x400) == 1024) {
            codedOutputStream.a(11, minute);
        }
        if ((bitField0 & 0x800) == 2048) {
            codedOutputStream.a(12, second);
        }
        if ((bitField0 & 0x1000) == 4096) {
            codedOutputStream.a(13, zone);
        }
        if ((bitField0 & 0x2000) == 8192) {
            codedOutputStream.a(14, getTagBytes());
        }
        if ((bitField0 & 0x4000) == 16384) {
            codedOutputStream.a(15, version);
        }
    }

    @Override
    public final int i() {
        int memoizedSerializedSize;
        if ((memoizedSerializedSize = this.memoizedSerializedSize) == -1) {
            memoizedSerializedSize = 0;
            if ((bitField0 & 0x1) == 0x1) {
                memoizedSerializedSize += CodedOutputStream.f(1, timestamp);
            }
            if ((bitField0 & 0x2) == 0x2) {
                memoizedSerializedSize += CodedOutputStream.b(2, meta);
            }
            if ((bitField0 & 0x4) == 0x4) {
                // Converting text to ByteString here means the later write gets the stored bytes
                // back without converting again.
                memoizedSerializedSize += CodedOutputStream.b(3, getNameBytes());
            }
            if ((bitField0 & 0x8) == 0x8) {
                memoizedSerializedSize += CodedOutputStream.b(4, getLabelBytes());
            }
            if ((bitField0 & 0x10) == 0x10) {
                memoizedSerializedSize += CodedOutputStream.b(5, getSummaryBytes());
            }
            if ((bitField0 & 0x20) == 0x20) {
                memoizedSerializedSize += CodedOutputStream.b(6, getDescriptionBytes());
            }
            if ((bitField0 & 0x40) == 0x40) {
                memoizedSerializedSize += CodedOutputStream.d(7, year);
            }
            if ((bitField0 & 0x80) == 0x80) {
                memoizedSerializedSize += CodedOutputStream.d(8, month);
            }
            if ((bitField0 & 0x100) == 256) {
                memoizedSerializedSize += CodedOutputStream.d(9, day);
            }
            if ((bitField0 & 0x200) == 512) {
                memoizedSerializedSize += CodedOutputStream.d(10, hour);
            }
            if ((bitField0 & 0x400) == 1024) {
                memoizedSerializedSize += CodedOutputStream.d(11, minute);
            }
            if ((bitField0 & 0x800) == 2048) {
                memoizedSerializedSize += CodedOutputStream.d(12, second);
            }
            if ((bitField0 & 0x1000) == 4096) {
                memoizedSerializedSize += CodedOutputStream.d(13, zone);
            }
            if ((bitField0 & 0x2000) == 8192) {
                memoizedSerializedSize += CodedOutputStream.b(14, getTagBytes());
            }
            if ((bitField0 & 0x4000) == 16384) {
                memoizedSerializedSize += CodedOutputStream.d(15, version);
            }
            this.memoizedSerializedSize = memoizedSerializedSize;
        }
        return memoizedSerializedSize;
    }

    @Override
    protected final Object writeReplace() {
        return super.writeReplace();
    }

    /**
     * Copies only present fields; text fields keep their current String or ByteString form.
     */
    public final ProfileBuilder toBuilder() {
        return new ProfileBuilder().mergeFrom(this);
    }

    // Throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // Runs after all field declarations; the default instance gets initFields so meta and the
        // text fields are non-null, while all presence bits stay clear.
        Profile.PARSER = new ProfileParser();
        (DEFAULT_INSTANCE = new Profile()).initFields();
    }
}
