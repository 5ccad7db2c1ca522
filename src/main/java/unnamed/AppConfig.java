/*
 * Holds one configuration record with ten optional fields: two KeyValue2 messages, a Coordinates,
 * a Spacing, a Platform, an int version and four text fields. The private parsing constructor
 * fills the fields from input by switching on each tag value, and it sets one bit in bits for
 * every field it sees. The has* methods test those bits. a(lY) writes only the fields whose bit is
 * set, and i() sizes only those fields, both in a fixed order. h() and i() cache their results in
 * two memo fields that start at -1, meaning not yet computed. Builders come from AppConfigBuilder
 * through newBuilder and toBuilder.
 */
package unnamed;

import java.io.IOException;

/**
 * The shared DEFAULT_INSTANCE gets its values from initFields but leaves bits at 0, so every has*
 * method on it returns false.
 */
public final class AppConfig extends mb implements ml {
    public static mm PARSER = new AppConfigParser();
    private static final AppConfig DEFAULT_INSTANCE = new AppConfig();
    /**
     * -1 means h() has not run yet; 0 and 1 cache its false and true results.
     */
    private byte memoizedIsInitialized;
    /**
     * Stays -1 until i() first runs; after that, i() returns this cached total without recounting.
     */
    private int memoizedSerializedSize;
    KeyValue2 layout;
    /**
     * One presence bit per field: 1 layout, 2 theme, 4 font, 8 spacing, 16 platform, 32 version,
     * 64 title, 128 description, 256 homeUrl, 512 iconUrl. Example: bits 37 (1+4+32) means layout,
     * font and version were read.
     */
    int bits;
    KeyValue2 theme;
    Coordinates font;
    Spacing spacing;
    Platform platform;
    int version;
    /**
     * Each of the four text fields holds either a String (initFields sets one) or an lV. The
     * matching get*Bytes method swaps a String for its lV in place.
     */
    Object title;
    Object description;
    Object homeUrl;
    Object iconUrl;

    static {
        // Runs after DEFAULT_INSTANCE is created above. It gives the shared default the initFields
        // values in place of the nulls that the private no-argument constructor leaves.
        DEFAULT_INSTANCE.initFields();
    }

    /**
     * Used by AppConfigParser; the extra byte only selects the private overload that does the
     * reading.
     */
    AppConfig(lX input, ma registry) {
        this(input, registry, (byte) 0);
    }

    /**
     * Delegates to the private overload, which sets both memo fields to -1 and reads nothing from
     * builder.
     */
    AppConfig(mc builder) {
        this(builder, (byte) 0);
    }

    private AppConfig(mc builder, byte b) {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
    }

    private AppConfig() {
        super((byte) 0);
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
    }

    /**
     * Returns the one instance built during static initialization, not a copy.
     */
    public static AppConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Reads until a zero tag, or until this.a(input, tag) returns false. Fields that never appear
     * keep their initFields defaults and their bits stay clear. A message field that appears twice
     * is merged with its earlier value. A scalar or text field that appears twice keeps the last
     * value read.
     */
    private AppConfig(lX input, ma registry, byte b) {
        super((byte) 0);
        try {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            // Defaults go in before reading, so absent fields are never null once parsing ends.
            this.initFields();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        int tag = input.a();
                        switch (tag) {
                            case 0: {
                                done = true;
                                break;
                            }
                            // Reading layout
                            case 10: {
                                KeyValueBuilder layoutBuilder = null;
                                // If bit 1 is already set, layout appeared earlier in this input.
                                // A builder of the earlier value is kept so that the new value is
                                // merged on top rather than replacing it.
                                if ((this.bits & 1) == 1) {
                                    layoutBuilder = this.layout.toBuilder();
                                }

                                this.layout = (KeyValue2) input.a(KeyValue2.PARSER, registry);
                                if (layoutBuilder != null) {
                                    // The merged result is the earlier layout's builder with the
                                    // newly read value merged in, finished with buildPartial.
                                    layoutBuilder.mergeFrom(this.layout);
                                    this.layout = layoutBuilder.buildPartial();
                                }

                                // The bit is set only after the merge check, so the check above
                                // sees earlier occurrences only.
                                this.bits |= 1;
                                break;
                            }
                            // Reading theme
                            case 18: {
                                KeyValueBuilder themeBuilder = null;
                                // Same merge-on-repeat pattern as layout, guarded by bit 2.
                                if ((this.bits & 2) == 2) {
                                    themeBuilder = this.theme.toBuilder();
                                }

                                this.theme = (KeyValue2) input.a(KeyValue2.PARSER, registry);
                                if (themeBuilder != null) {
                                    themeBuilder.mergeFrom(this.theme);
                                    this.theme = themeBuilder.buildPartial();
                                }

                                this.bits |= 2;
                                break;
                            }
                            // Reading font
                            case 26: {
                                CoordinatesBuilder fontBuilder = null;
                                // Same merge-on-repeat pattern, guarded by bit 4 for font.
                                if ((this.bits & 4) == 4) {
                                    fontBuilder = this.font.toBuilder();
                                }

                                this.font = (Coordinates) input.a(Coordinates.PARSER, registry);
                                if (fontBuilder != null) {
                                    fontBuilder.mergeFrom(this.font);
                                    this.font = fontBuilder.buildPartial();
                                }

                                this.bits |= 4;
                                break;
                            }
                            // Spacing
                            case 34: {
                                SpacingBuilder spacingBuilder = null;
                                // Same merge-on-repeat pattern for spacing, guarded by bit 8; this
                                // branch finishes with build() rather than buildPartial().
                                if ((this.bits & 8) == 8) {
                                    spacingBuilder = this.spacing.toBuilder();
                                }

                                this.spacing = (Spacing) input.a(Spacing.PARSER, registry);
                                if (spacingBuilder != null) {
                                    spacingBuilder.mergeFrom(this.spacing);
                                    this.spacing = spacingBuilder.build();
                                }

                                this.bits |= 8;
                                break;
                            }
                            // Reading platform
                            case 40: {
                                // If Platform.forNumber maps the int to null, the value is
                                // dropped: bit 16 stays clear and platform keeps its earlier
                                // value.
                                Platform platformValue = Platform.forNumber(input.k());
                                if (platformValue != null) {
                                    this.bits |= 16;
                                    this.platform = platformValue;
                                }
                                break;
                            }
                            // Reading version
                            case 48: {
                                // A repeated version overwrites the earlier one.
                                this.bits |= 32;
                                this.version = input.f();
                                break;
                            }
                            // Reading title
                            case 58: {
                                this.bits |= 64;
                                // Stored as returned by input.i(); conversion happens only later,
                                // in getTitleBytes, and only when the field holds a String.
                                this.title = input.i();
                                break;
                            }
                            // Reading description
                            case 66: {
                                this.bits |= 128;
                                this.description = input.i();
                                break;
                            }
                            // Reading home url
                            case 74: {
                                this.bits |= 256;
                                this.homeUrl = input.i();
                                break;
                            }
                            // Reading icon url
                            case 82: {
                                this.bits |= 512;
                                this.iconUrl = input.i();
                                break;
                            }
                            default: {
                                // Unknown tags go to this.a(input, tag); a false result ends the
                                // loop in the same way as tag 0.
                                if (this.a(input, tag)) {
                                    break;
                                }
                                done = true;
                            }
                        }
                    } catch (me e) {
                        // A me failure passes through e.a(this) before it is rethrown. An
                        // IOException is wrapped in a new me with the same message and goes
                        // through the same .a(this) step.
                        throw e.a(this);
                    } catch (IOException ioException) {
                        throw new me(ioException.getMessage()).a(this);
                    }
                } catch (Throwable t) {
                    throw t;
                }
            }
        } catch (Throwable undeclared) {
            // rethrow throws undeclared unchanged; the surrounding throw only satisfies the
            // compiler.
            throw rethrow(undeclared);
        }
    }

    /**
     * Each has* method tests one bit of bits. The matching getter returns the field whether or not
     * the bit is set, so an absent field yields its initFields default.
     */
    public final boolean hasLayout() {
        return (this.bits & 1) == 1;
    }

    public final KeyValue2 getLayout() {
        return this.layout;
    }

    public final boolean hasTheme() {
        return (this.bits & 2) == 2;
    }

    public final KeyValue2 getTheme() {
        return this.theme;
    }

    public final boolean hasFont() {
        return (this.bits & 4) == 4;
    }

    public final Coordinates getFont() {
        return this.font;
    }

    public final boolean hasSpacing() {
        return (this.bits & 8) == 8;
    }

    public final Spacing getSpacing() {
        return this.spacing;
    }

    public final boolean hasPlatform() {
        return (this.bits & 16) == 16;
    }

    public final Platform getPlatform() {
        return this.platform;
    }

    public final boolean hasVersion() {
        return (this.bits & 32) == 32;
    }

    public final int getVersion() {
        return this.version;
    }

    public final boolean hasTitle() {
        return (this.bits & 64) == 64;
    }

    /**
     * Converts a String value through lV.a once and stores the lV back in title, so later write
     * and size passes reuse it. A field that already holds an lV is returned as it is.
     */
    private lV getTitleBytes() {
        Object ref = this.title;
        lV b;
        if (ref instanceof String) {
            b = lV.a((String) ref);
            this.title = b;
        } else {
            b = (lV) ref;
        }

        return b;
    }

    public final boolean hasDescription() {
        return (this.bits & 128) == 128;
    }

    /**
     * Same String-to-lV caching as getTitleBytes, for description.
     */
    private lV getDescriptionBytes() {
        Object ref = this.description;
        lV b;
        if (ref instanceof String) {
            b = lV.a((String) ref);
            this.description = b;
        } else {
            b = (lV) ref;
        }

        return b;
    }

    public final boolean hasHomeUrl() {
        return (this.bits & 256) == 256;
    }

    /**
     * Same String-to-lV caching, for homeUrl.
     */
    private lV getHomeUrlBytes() {
        Object ref = this.homeUrl;
        lV b;
        if (ref instanceof String) {
            b = lV.a((String) ref);
            this.homeUrl = b;
        } else {
            b = (lV) ref;
        }

        return b;
    }

    public final boolean hasIconUrl() {
        return (this.bits & 512) == 512;
    }

    /**
     * Same String-to-lV caching, for iconUrl.
     */
    private lV getIconUrlBytes() {
        Object ref = this.iconUrl;
        lV b;
        if (ref instanceof String) {
            b = lV.a((String) ref);
            this.iconUrl = b;
        } else {
            b = (lV) ref;
        }

        return b;
    }

    /**
     * Sets every field to its default but leaves bits untouched, so the defaults never count as
     * present.
     */
    private void initFields() {
        this.layout = KeyValue2.getDefaultInstance();
        this.theme = KeyValue2.getDefaultInstance();
        this.font = Coordinates.getDefaultInstance();
        this.spacing = Spacing.getDefaultInstance();
        this.platform = Platform.ANDROID;
        this.version = 0;
        this.title = "";
        this.description = "";
        this.homeUrl = "";
        this.iconUrl = "";
    }

    @Override
    public final boolean h() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized != -1) {
            return isInitialized == 1;
        } else if (this.hasFont() && !this.font.h()) {
            this.memoizedIsInitialized = 0;
            return false;
        } else {
            this.memoizedIsInitialized = 1;
            return true;
        }
    }

    @Override
    public final void a(lY output) throws lZ {
        this.i();
        if ((this.bits & 1) == 1) {
            output.a(1, this.layout);
        }

        if ((this.bits & 2) == 2) {
            output.a(2, this.theme);
        }

        if ((this.bits & 4) == 4) {
            output.a(3, this.font);
        }

        if ((this.bits & 8) == 8) {
            output.a(4, this.spacing);
        }

        if ((this.bits & 16) == 16) {
            output.c(5, this.platform.getNumber());
        }

        if ((this.bits & 32) == 32) {
            output.a(6, this.version);
        }

        if ((this.bits & 64) == 64) {
            output.a(7, this.getTitleBytes());
        }

        if ((this.bits & 128) == 128) {
            output.a(8, this.getDescriptionBytes());
        }

        if ((this.bits & 256) == 256) {
            output.a(9, this.getHomeUrlBytes());
        }

        if ((this.bits & 512) == 512) {
            output.a(10, this.getIconUrlBytes());
        }

    }

    @Override
    public final int i() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        } else {
            size = 0;
            if ((this.bits & 1) == 1) {
                size += lY.b(1, this.layout);
            }

            if ((this.bits & 2) == 2) {
                size += lY.b(2, this.theme);
            }

            if ((this.bits & 4) == 4) {
                size += lY.b(3, this.font);
            }

            if ((this.bits & 8) == 8) {
                size += lY.b(4, this.spacing);
            }

            if ((this.bits & 16) == 16) {
                size += lY.f(5, this.platform.getNumber());
            }

            if ((this.bits & 32) == 32) {
                size += lY.d(6, this.version);
            }

            if ((this.bits & 64) == 64) {
                size += lY.b(7, this.getTitleBytes());
            }

            if ((this.bits & 128) == 128) {
                size += lY.b(8, this.getDescriptionBytes());
            }

            if ((this.bits & 256) == 256) {
                size += lY.b(9, this.getHomeUrlBytes());
            }

            if ((this.bits & 512) == 512) {
                size += lY.b(10, this.getIconUrlBytes());
            }

            this.memoizedSerializedSize = size;
            return size;
        }
    }

    @Override
    protected final Object writeReplace() {
        return super.writeReplace();
    }

    public static AppConfigBuilder newBuilder() {
        return AppConfigBuilder.newBuilder();
    }

    /**
     * Starts a fresh builder and merges prototype into it; toBuilder does the same with this.
     */
    public static AppConfigBuilder newBuilder(AppConfig prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    public final AppConfigBuilder toBuilder() {
        return newBuilder().mergeFrom(this);
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so thrown propagates as it is. The
        // RuntimeException return type only lets callers write throw rethrow(...); no value is
        // ever returned.
        throw (T) thrown;
    }
}
