/*
 * Collects the ten values of an AppConfig message, records which were explicitly set in a presence
 * mask, and turns them into an AppConfig through the unchecked buildPartial or the checked build.
 * Values arrive three ways: through the setters, through mergeFrom(AppConfig), which merges
 * present nested messages into existing ones and overwrites the rest, or through parseFrom, which
 * parses a stream and merges the result. Builder fields map onto message fields in declaration
 * order: locationBuilder becomes layout, boundsBuilder theme, typeBuilder font, sortBuilder
 * spacing, offset version, query title, language description, region homeUrl and session iconUrl.
 * clear() restores every default and drops every presence bit.
 */
package unnamed;

public final class AppConfigBuilder extends mc implements ml {
    /**
     * Presence mask with one bit per value in declaration order, from 1 for locationBuilder up to
     * 512 for session; a set bit is carried into the built message's bits.
     */
    private int bitField;
    private KeyValue2 locationBuilder = KeyValue2.getDefaultInstance();
    private KeyValue2 boundsBuilder = KeyValue2.getDefaultInstance();
    private Coordinates typeBuilder = Coordinates.getDefaultInstance();
    private Spacing sortBuilder = Spacing.getDefaultInstance();
    private Platform platform = Platform.ANDROID;
    private int offset;
    /**
     * Declared as Object so it can hold whatever mergeFrom copies from the message's title field,
     * while setQuery stores a String; language, region and session follow the same pattern.
     */
    private Object query = "";
    private Object language = "";
    private Object region = "";
    private Object session = "";

    static AppConfigBuilder newBuilder() {
        return new AppConfigBuilder();
    }

    @Override
    public final lT mergeFrom(CodedInputStream input, ExtensionRegistryLite registry) {
        return this.parseFrom(input, registry);
    }

    /**
     * c(), clone() and e() each return a separate builder produced by buildPartial2, never this
     * instance.
     */
    @Override
    public final mc c() {
        return this.buildPartial2();
    }

    @Override
    public final Object clone() {
        return this.buildPartial2();
    }

    @Override
    public final mc clear() {
        super.clear();
        this.locationBuilder = KeyValue2.getDefaultInstance();
        // ANDing with -2 (every bit except the lowest) clears presence bit 1. Each following mask
        // (-3, -5, -9 and so on up to -513) clears the next bit, so the mask ends at 0.
        this.bitField &= -2;
        this.boundsBuilder = KeyValue2.getDefaultInstance();
        this.bitField &= -3;
        this.typeBuilder = Coordinates.getDefaultInstance();
        this.bitField &= -5;
        this.sortBuilder = Spacing.getDefaultInstance();
        this.bitField &= -9;
        this.platform = Platform.ANDROID;
        this.bitField &= -17;
        this.offset = 0;
        this.bitField &= -33;
        this.query = "";
        this.bitField &= -65;
        this.language = "";
        this.bitField &= -129;
        this.region = "";
        this.bitField &= -257;
        this.session = "";
        this.bitField &= -513;
        return this;
    }

    @Override
    public final lT e() {
        return this.buildPartial2();
    }

    /**
     * f() and b() return the unchecked buildPartial result and skip the isInitialized test that
     * build() applies.
     */
    @Override
    public final mj f() {
        return this.buildPartial();
    }

    AppConfigBuilder() {
    }

    // Copies this builder by merging its current state into a fresh one.
    private AppConfigBuilder buildPartial2() {
        return new AppConfigBuilder().mergeFrom(this.buildPartial());
    }

    public final AppConfig build() {
        AppConfig result = this.buildPartial();
        // This can fail only when the font value is marked present and reports itself not
        // initialized.
        if (!result.isInitialized()) {
            throw mc.newUninitializedMessageException(result);
        }
        return result;
    }

    /** Merges other in, as mergeFrom(AppConfig) does. */
    public final AppConfigBuilder a(AppConfig other) {
        return this.mergeFrom(other);
    }

    public final AppConfig b() {
        return this.buildPartial();
    }

    /**
     * Every value is copied whether or not its bit is set, so absent values carry their current
     * defaults; only the presence bits are filtered. Example: bitField 66 sets flags to 2 | 64 =
     * 66, marking theme and title present while the other eight fields still receive their values.
     */
    public final AppConfig buildPartial() {
        AppConfig result = new AppConfig(this);
        int bits = this.bitField;
        int flags = 0;
        if ((bits & 1) == 1) {
            flags = 1;
        }
        result.layout = this.locationBuilder;
        if ((bits & 2) == 2) {
            flags |= 2;
        }
        result.theme = this.boundsBuilder;
        if ((bits & 4) == 4) {
            flags |= 4;
        }
        result.font = this.typeBuilder;
        if ((bits & 8) == 8) {
            flags |= 8;
        }
        result.spacing = this.sortBuilder;
        if ((bits & 16) == 16) {
            flags |= 16;
        }
        result.platform = this.platform;
        if ((bits & 32) == 32) {
            flags |= 32;
        }
        result.version = this.offset;
        if ((bits & 64) == 64) {
            flags |= 64;
        }
        result.title = this.query;
        if ((bits & 128) == 128) {
            flags |= 128;
        }
        result.description = this.language;
        if ((bits & 256) == 256) {
            flags |= 256;
        }
        result.homeUrl = this.region;
        if ((bits & 512) == 512) {
            flags |= 512;
        }
        result.iconUrl = this.session;
        result.bits = flags;
        return result;
    }

    public final AppConfigBuilder mergeFrom(AppConfig other) {
        // This is a reference comparison: merging the shared default instance returns at once,
        // with no bit touched.
        if (other == AppConfig.getDefaultInstance()) {
            return this;
        }
        if(other.hasLayout()) {
            KeyValue2 location = other.getLayout();
            // An already present, non-default nested message is merged field by field with the
            // incoming one; otherwise the incoming message replaces it. Theme, font and spacing
            // below follow the same rule.
            if((1 & bitField) == 1 && locationBuilder != KeyValue2.getDefaultInstance()) {
                location = KeyValue2.newBuilder(locationBuilder).mergeFrom(location).buildPartial();
            }
            locationBuilder = location;
            bitField |= 1;
        }
        if(other.hasTheme()) {
            KeyValue2 bounds = other.getTheme();
            if((2 & bitField) == 2 && boundsBuilder != KeyValue2.getDefaultInstance()) {
                bounds = KeyValue2.newBuilder(boundsBuilder).mergeFrom(bounds).buildPartial();
            }
            boundsBuilder = bounds;
            bitField |= 2;
        }
        if(other.hasFont()) {
            Coordinates type = other.getFont();
            if((4 & bitField) == 4 && typeBuilder != Coordinates.getDefaultInstance()) {
                type = Coordinates.newBuilder(typeBuilder).mergeFrom(type).buildPartial();
            }
            typeBuilder = type;
            bitField |= 4;
        }
        if(other.hasSpacing()) {
            Spacing sort = other.getSpacing();
            if((8 & bitField) == 8 && sortBuilder != Spacing.getDefaultInstance()) {
                sort = Spacing.newBuilder(sortBuilder).mergeFrom(sort).build();
            }
            sortBuilder = sort;
            bitField |= 8;
        }
        // Platform and version go through the setters, which set bits 16 and 32; a present value
        // in other always overwrites the builder's value.
        if(other.hasPlatform()) {
            this.setPlatform(other.getPlatform());
        }
        if(other.hasVersion()) {
            this.setOffset(other.getVersion());
        }
        if(other.hasTitle()) {
            // The string-valued fields copy other's stored object directly instead of going
            // through a getter, and they overwrite any value already held.
            bitField |= 64;
            query = other.title;
        }
        if(other.hasDescription()) {
            bitField |= 128;
            language = other.description;
        }
        if(other.hasHomeUrl()) {
            bitField |= 256;
            region = other.homeUrl;
        }
        if(other.hasIconUrl()) {
            bitField |= 512;
            session = other.iconUrl;
        }
        return this;
    }

    @Override
    public final boolean isInitialized() {
        // Only the font value is checked, and only when bit 4 is set; an unset font counts as
        // initialized.
        return !((4 & bitField) == 4) || this.typeBuilder.isInitialized();
    }

    private AppConfigBuilder parseFrom(CodedInputStream input, ExtensionRegistryLite registry) {
        AppConfig config = null;
        try {
            try {
                // This parse skips the initialization check. On a malformed stream, the partly
                // read message is taken from the exception before it is rethrown, and the finally
                // block merges it, so fields read before the error stay in this builder.
                config = (AppConfig)AppConfig.PARSER.parsePartialFrom(input, registry);
            } catch (InvalidProtocolBufferException e) {
                config = (AppConfig)e.getUnfinishedMessage();
                throw e;
            }
        } finally {
            if (config != null) {
                this.mergeFrom(config);
            }
        }
        return this;
    }

    public final AppConfigBuilder setLocation(KeyValueBuilder builder) {
        // The built message is stored, not the builder. A null builder fails with
        // NullPointerException at the build() call, before bit 1 is set.
        this.locationBuilder = builder.build();
        this.bitField |= 1;
        return this;
    }

    public final AppConfigBuilder setBounds(KeyValueBuilder builder) {
        this.boundsBuilder = builder.build();
        this.bitField |= 2;
        return this;
    }

    public final AppConfigBuilder setType(Coordinates type) {
        // Null is rejected before any state changes, so a failed call leaves the value and its bit
        // untouched; the string setters below use the same order.
        if(type == null) {
            throw new NullPointerException();
        }
        this.typeBuilder = type;
        this.bitField |= 4;
        return this;
    }

    public final AppConfigBuilder setPlatform(Platform platform) {
        if(platform == null) {
            throw new NullPointerException();
        }
        this.bitField |= 16;
        this.platform = platform;
        return this;
    }

    /**
     * There is no range check: any int, negative values included, is stored and later copied into
     * the message's version.
     */
    public final AppConfigBuilder setOffset(int offset) {
        this.bitField |= 32;
        this.offset = offset;
        return this;
    }

    public final AppConfigBuilder setQuery(String query) {
        if(query == null) {
            throw new NullPointerException();
        }
        this.bitField |= 64;
        this.query = query;
        return this;
    }

    public final AppConfigBuilder setLanguage(String language) {
        if(language == null) {
            throw new NullPointerException();
        }
        this.bitField |= 128;
        this.language = language;
        return this;
    }

    public final AppConfigBuilder setRegion(String region) {
        if(region == null) {
            throw new NullPointerException();
        }
        this.bitField |= 256;
        this.region = region;
        return this;
    }
}
