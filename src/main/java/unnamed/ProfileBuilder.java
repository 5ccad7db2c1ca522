/*
 * Collects Profile's fifteen fields with the same presence-bit layout and produces Profile
 * instances from them. Data enters through mergeFrom, which copies only the present fields of a
 * Profile and combines meta with any non-default meta already held. It can also enter through
 * mergeFromStream, which parses a full message first and then merges it. build() copies every
 * value, set or not, plus the set bits into a fresh Profile, and d() returns all fields to
 * defaults with their bits cleared. The copy methods build a Profile and merge it into a new
 * builder.
 */
package unnamed;

public final class ProfileBuilder extends mc implements MessageLiteOrBuilder {

    /**
     * Bit 1 << (n - 1) marks field number n, matching Profile.bitField0 so build() can copy bits
     * one for one.
     */
    private int bitField0;
    private long timestamp;
    /**
     * Starts as Coordinates' default instance rather than null, and d() restores that.
     */
    private Coordinates meta;
    /**
     * Text fields hold a String or a ByteString, whichever form the merged Profile stored.
     */
    private Object name;
    private Object label;
    private Object summary;
    private Object description;
    private int year;
    private int month;
    private int day;
    private int hour;
    private int minute;
    private int second;
    private int zone;
    private Object tag;
    private int version;

    @Override
    public final mj f() {
        return build();
    }

    @Override
    public final lT e() {
        return copyBuilder();
    }

    @Override
    public final mc d() {
        super.d();
        this.timestamp = 0L;
        // Each mask clears exactly the bit of the field just reset; for example 0x3 & 0xFFFFFFFE
        // leaves 0x2.
        this.bitField0 &= 0xFFFFFFFE;
        this.meta = Coordinates.getDefaultInstance();
        this.bitField0 &= 0xFFFFFFFD;
        this.name = "";
        this.bitField0 &= 0xFFFFFFFB;
        this.label = "";
        this.bitField0 &= 0xFFFFFFF7;
        this.summary = "";
        this.bitField0 &= 0xFFFFFFEF;
        this.description = "";
        this.bitField0 &= 0xFFFFFFDF;
        this.year = 0;
        this.bitField0 &= 0xFFFFFFBF;
        this.month = 0;
        this.bitField0 &= 0xFFFFFF7F;
        this.day = 0;
        this.bitField0 &= 0xFFFFFEFF;
        this.hour = 0;
        this.bitField0 &= 0xFFFFFDFF;
        this.minute = 0;
        this.bitField0 &= 0xFFFFFBFF;
        this.second = 0;
        this.bitField0 &= 0xFFFFF7FF;
        this.zone = 0;
        this.bitField0 &= 0xFFFFEFFF;
        this.tag = "";
        this.bitField0 &= 0xFFFFDFFF;
        this.version = 0;
        this.bitField0 &= 0xFFFFBFFF;
        return this;
    }

    @Override
    public final lT a(final CodedInputStream codedInputStream,
            final ExtensionRegistryLite extensionRegistry) {
        return this.mergeFromStream(codedInputStream, extensionRegistry);
    }

    @Override
    public final mc c() {
        return copyBuilder();
    }

    private ProfileBuilder mergeFromStream(final CodedInputStream codedInputStream,
            final ExtensionRegistryLite extensionRegistry) {
        try {
            Profile mergeFrom = null;
            try {
                // Lets the catch clause below see the checked exception
                if (false) {
                    throw (InvalidProtocolBufferException) null;
                }
                // Parses a complete Profile with Profile.PARSER and then merges it, so fields
                // already in this builder survive where the stream lacks them.
                mergeFrom = (Profile) Profile.PARSER.a(codedInputStream, extensionRegistry);
            } catch (InvalidProtocolBufferException ex) {
                // On a parse failure the message from ex.a() is still merged by the finally block
                // before the exception is rethrown.
                mergeFrom = (Profile) ex.a();
                throw ex;
            } finally {
                if (mergeFrom != null) {
                    this.mergeFrom(mergeFrom);
                }
            }
            return this;
        } catch (Throwable t) {
            // Any throwable, including a checked one, passes through rethrow unchanged.
            throw rethrow(t);
        }
    }

    @Override
    public final Object clone() {
        return copyBuilder();
    }

    ProfileBuilder() {
        super();
        // Non-null defaults matching Profile.initFields, so a build() with nothing set yields
        // empty text and the default meta.
        this.meta = Coordinates.getDefaultInstance();
        this.name = "";
        this.label = "";
        this.summary = "";
        this.description = "";
        this.tag = "";
    }

    private ProfileBuilder copyBuilder() {
        // Round-trips through build(), so the copy receives only fields whose bits are set, and it
        // shares their meta and text references.
        return new ProfileBuilder().mergeFrom(build());
    }

    /**
     * Values are copied whether or not their bit is set, and the fifteen checks amount to
     * bitField0 & 0x7FFF; the Profile receives this builder's meta and text references directly.
     */
    public final Profile build() {
        final Profile profile = new Profile(this);
        final int bitField0 = this.bitField0;
        int bitField2 = 0;
        if ((bitField0 & 0x1) == 0x1) {
            bitField2 |= 0x1;
        }
        profile.timestamp = this.timestamp;
        if ((bitField0 & 0x2) == 0x2) {
            bitField2 |= 0x2;
        }
        profile.meta = this.meta;
        if ((bitField0 & 0x4) == 0x4) {
            bitField2 |= 0x4;
        }
        profile.name = this.name;
        if ((bitField0 & 0x8) == 0x8) {
            bitField2 |= 0x8;
        }
        profile.label = this.label;
        if ((bitField0 & 0x10) == 0x10) {
            bitField2 |= 0x10;
        }
        profile.summary = this.summary;
        if ((bitField0 & 0x20) == 0x20) {
            bitField2 |= 0x20;
        }
        profile.description = this.description;
        if ((bitField0 & 0x40) == 0x40) {
            bitField2 |= 0x40;
        }
        profile.year = this.year;
        if ((bitField0 & 0x80) == 0x80) {
            bitField2 |= 0x80;
        }
        profile.month = this.month;
        if ((bitField0 & 0x100) == 256) {
            bitField2 |= 0x100;
        }
        profile.day = this.day;
        if ((bitField0 & 0x200) == 512) {
            bitField2 |= 0x200;
        }
        profile.hour = this.hour;
        if ((bitField0 & 0x400) == 1024) {
            bitField2 |= 0x400;
        }
        profile.minute = this.minute;
        if ((bitField0 & 0x800) == 2048) {
            bitField2 |= 0x800;
        }
        profile.second = this.second;
        if ((bitField0 & 0x1000) == 4096) {
            bitField2 |= 0x1000;
        }
        profile.zone = this.zone;
        if ((bitField0 & 0x2000) == 8192) {
            bitField2 |= 0x2000;
        }
        profile.tag = this.tag;
        if ((bitField0 & 0x4000) == 16384) {
            bitField2 |= 0x4000;
        }
        profile.version = this.version;
        profile.bitField0 = bitField2;
        return profile;
    }

    public final ProfileBuilder mergeFrom(final Profile profile) {
        // The shared default instance is skipped by identity; all its bits are clear, so nothing
        // would change.
        if (profile == Profile.getDefaultInstance()) {
            return this;
        }
        if (profile.hasTimestamp()) {
            final long timestamp = profile.getTimestamp();
            this.bitField0 |= 0x1;
            this.timestamp = timestamp;
        }
        if (profile.hasMeta()) {
            final Coordinates meta = profile.getMeta();
            // A set, non-default meta here is combined with the incoming one through a Coordinates
            // builder; otherwise the incoming reference is stored as is.
            if ((this.bitField0 & 0x2) == 0x2 && this.meta != Coordinates.getDefaultInstance()) {
                this.meta = Coordinates.newBuilder(this.meta).mergeFrom(meta).buildPartial();
            } else {
                this.meta = meta;
            }
            this.bitField0 |= 0x2;
        }
        if (profile.hasName()) {
            this.bitField0 |= 0x4;
            // Reads the raw field instead of getName, so a ByteString is copied without converting
            // it to a String.
            this.name = profile.name;
        }
        if (profile.hasLabel()) {
            this.bitField0 |= 0x8;
            this.label = profile.label;
        }
        if (profile.hasSummary()) {
            this.bitField0 |= 0x10;
            this.summary = profile.summary;
        }
        if (profile.hasDescription()) {
            this.bitField0 |= 0x20;
            this.description = profile.description;
        }
        if (profile.hasYear()) {
            final int year = profile.getYear();
            this.bitField0 |= 0x40;
            this.year = year;
        }
        if (profile.hasMonth()) {
            final int month = profile.getMonth();
            this.bitField0 |= 0x80;
            this.month = month;
        }
        if (profile.hasDay()) {
            final int day = profile.getDay();
            this.bitField0 |= 0x100;
            this.day = day;
        }
        if (profile.hasHour()) {
            final int hour = profile.getHour();
            this.bitField0 |= 0x200;
            this.hour = hour;
        }
        if (profile.hasMinute()) {
            final int minute = profile.getMinute();
            this.bitField0 |= 0x400;
            this.minute = minute;
        }
        if (profile.hasSecond()) {
            final int second = profile.getSecond();
            this.bitField0 |= 0x800;
            this.second = second;
        }
        if (profile.hasZone()) {
            final int zone = profile.getZone();
            this.bitField0 |= 0x1000;
            this.zone = zone;
        }
        if (profile.hasTag()) {
            this.bitField0 |= 0x2000;
            this.tag = profile.tag;
        }
        if (profile.hasVersion()) {
            final int version = profile.getVersion();
            this.bitField0 |= 0x4000;
            this.version = version;
        }
        return this;
    }

    @Override
    public final boolean h() {
        // Mirrors Profile.h: valid unless meta is present and its h() is false, but recomputed on
        // every call.
        return (this.bitField0 & 0x2) != 0x2 || this.meta.h();
    }

    // Throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
