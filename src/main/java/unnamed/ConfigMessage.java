/*
 * Holds five optional sub-messages (header, details, meta, options and extras), with presence
 * recorded in bitField0 as 0x01 through 0x10 in that order. Instances come from the shared default
 * instance, from the parsing constructor run by ConfigMessageParser, or from
 * ConfigBuilder.buildPartial, which fills the package-private fields after the builder
 * constructor. a(lY) writes each present field under numbers 1 to 5, and i() computes and caches
 * the matching size. Because the cached size is never cleared, the fields must not change after
 * i() first runs.
 */
package unnamed;

import java.io.IOException;

public final class ConfigMessage extends mb implements ml {
    /**
     * Every parse path, including parseFrom and ConfigBuilder's stream merge, goes through this
     * parser, which runs the parsing constructor below.
     */
    public static mm PARSER = new ConfigMessageParser();
    /**
     * A single shared empty message; the static block runs initFields on it, so its getters return
     * default sub-messages.
     */
    private static final ConfigMessage DEFAULT_INSTANCE = new ConfigMessage();
    /**
     * Cached result of h(): -1 means not yet checked, 1 true and 0 false.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * Stays -1 until i() first computes the size.
     */
    private int memoizedSerializedSize = -1;
    OfferFilter header;
    /**
     * Package-private, like the field references, so ConfigBuilder.buildPartial can assign them
     * directly.
     */
    int bitField0;
    AudioConfig details;
    Chunk meta;
    Label options;
    Response extras;

    static {
        DEFAULT_INSTANCE.initFields();
    }

    /**
     * Leaves every field null and bitField0 0; ConfigBuilder.buildPartial assigns them right after
     * this call.
     */
    ConfigMessage(
            mc builder) {
    }

    private ConfigMessage() {
        super((byte) 0);
    }

    public static ConfigMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Starts from the default field values, then reads tags until input.a() yields 0 or the
     * inherited a(input, tag) returns false for a tag not handled here. Tag 10 fills header, 18
     * details, 26 meta, 34 options and 42 extras, which a(lY) writes as numbers 1 to 5.
     */
    ConfigMessage(
            lX input,
            ma extensionRegistry) {
        super((byte) 0);
        try {
            boolean done = false;
            initFields();
            while (!done) {
                try {
                    // lets the compiler accept the checked catch clauses below
                    if (false) {
                        throw (me) null;
                    }
                    int tag = input.a();
                    // default is listed before the numbered cases, but Java matches case labels by
                    // value, so only tags other than 0, 10, 18, 26, 34 and 42 reach it.
                    switch (tag) {
                        case 0: {
                            done = true;
                            break;
                        }
                        default: {
                            if (!a(input, tag)) {
                                done = true;
                            }
                            break;
                        }
                        case 10: {
                            OfferFilterBuilder subBuilder = null;
                            // When header was already read, the new occurrence is merged over the
                            // earlier one instead of replacing it. With header entries A then B,
                            // the result is A's builder merged with B; the other sub-message cases
                            // work the same way.
                            if ((bitField0 & 0x00000001)
                                    == 0x00000001) {
                                subBuilder = header.toBuilder();
                            }
                            header = (OfferFilter) input.a(OfferFilter.PARSER,
                                    extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(header);
                                header = subBuilder.buildPartial();
                            }
                            bitField0 |= 0x00000001;
                            break;
                        }
                        case 18: {
                            FormatBuilder subBuilder = null;
                            if ((bitField0 & 0x00000002)
                                    == 0x00000002) {
                                subBuilder = details.toBuilder();
                            }
                            details = (AudioConfig) input.a(AudioConfig.PARSER,
                                    extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(details);
                                details = subBuilder.buildPartial();
                            }
                            bitField0 |= 0x00000002;
                            break;
                        }
                        case 26: {
                            ResponseBuilder subBuilder = null;
                            if ((bitField0 & 0x00000004)
                                    == 0x00000004) {
                                subBuilder = meta.toBuilder();
                            }
                            meta = (Chunk) input.a(Chunk.PARSER,
                                    extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(meta);
                                meta = subBuilder.buildPartial();
                            }
                            bitField0 |= 0x00000004;
                            break;
                        }
                        case 34: {
                            LabelBuilder subBuilder = null;
                            if ((bitField0 & 0x00000008)
                                    == 0x00000008) {
                                subBuilder = options.toBuilder();
                            }
                            options = (Label) input.a(Label.PARSER,
                                    extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(options);
                                options = subBuilder.buildPartial();
                            }
                            bitField0 |= 0x00000008;
                            break;
                        }
                        case 42: {
                            ResponseBuilder2 subBuilder = null;
                            if ((bitField0 & 0x00000010)
                                    == 0x00000010) {
                                subBuilder = extras.toBuilder();
                            }
                            extras = (Response) input.a(Response.PARSER,
                                    extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(extras);
                                extras = subBuilder.buildPartial();
                            }
                            bitField0 |= 0x00000010;
                            break;
                        }
                    }
                } catch (me e) {
                    // Parse errors are rethrown after e.a(this). An IOException is wrapped in a
                    // new me that carries the same message and goes through a(this) in the same
                    // way.
                    throw e.a(this);
                } catch (IOException e) {
                    throw new me(
                            e.getMessage()).a(this);
                }
            }
        } catch (Throwable thrown) {
            // Lets the checked me escape a constructor that declares no exceptions.
            throw sneakyThrow(thrown);
        }
    }

    public final boolean hasHeader() {
        // Presence comes only from bitField0; an absent header still returns a default instance
        // from getHeader.
        return (bitField0 & 0x00000001) == 0x00000001;
    }

    public final OfferFilter getHeader() {
        return header;
    }

    public final boolean hasDetails() {
        return (bitField0 & 0x00000002) == 0x00000002;
    }

    public final AudioConfig getDetails() {
        return details;
    }

    public final boolean hasMeta() {
        return (bitField0 & 0x00000004) == 0x00000004;
    }

    public final Chunk getMeta() {
        return meta;
    }

    public final boolean hasOptions() {
        return (bitField0 & 0x00000008) == 0x00000008;
    }

    public final Label getOptions() {
        return options;
    }

    public final boolean hasExtras() {
        return (bitField0 & 0x00000010) == 0x00000010;
    }

    public final Response getExtras() {
        return extras;
    }

    /**
     * Gives every field its default instance without touching bitField0, so no field reads as
     * present.
     */
    private void initFields() {
        header = OfferFilter.getDefaultInstance();
        details = AudioConfig.getDefaultInstance();
        meta = Chunk.getDefaultInstance();
        options = Label.getDefaultInstance();
        extras = Response.getDefaultInstance();
    }

    @Override
    public final boolean h() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final void a(lY output)
            throws lZ {
        // Called first so that memoizedSerializedSize is set before anything is written. Fields
        // are then written in number order 1 to 5, and absent ones are skipped.
        i();
        if ((bitField0 & 0x00000001) == 0x00000001) {
            output.a(1, header);
        }
        if ((bitField0 & 0x00000002) == 0x00000002) {
            output.a(2, details);
        }
        if ((bitField0 & 0x00000004) == 0x00000004) {
            output.a(3, meta);
        }
        if ((bitField0 & 0x00000008) == 0x00000008) {
            output.a(4, options);
        }
        if ((bitField0 & 0x00000010) == 0x00000010) {
            output.a(5, extras);
        }
    }

    @Override
    public final int i() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if ((bitField0 & 0x00000001) == 0x00000001) {
            size += lY.b(1, header);
        }
        if ((bitField0 & 0x00000002) == 0x00000002) {
            size += lY.b(2, details);
        }
        if ((bitField0 & 0x00000004) == 0x00000004) {
            size += lY.b(3, meta);
        }
        if ((bitField0 & 0x00000008) == 0x00000008) {
            size += lY.b(4, options);
        }
        if ((bitField0 & 0x00000010) == 0x00000010) {
            size += lY.b(5, extras);
        }
        memoizedSerializedSize = size;
        return size;
    }

    @Override
    protected final Object writeReplace() {
        return super.writeReplace();
    }

    /**
     * Parses through the byte-array overload that PARSER inherits; errors surface as me.
     */
    public static ConfigMessage parseFrom(byte[] data) throws me {
        return (ConfigMessage) PARSER.a(data);
    }

    public static ConfigBuilder newBuilder() {
        return ConfigBuilder.create();
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
