/*
 * Collects up to five optional sub-message fields (header, details, meta, options and extras) and
 * turns them into a ConfigMessage. bitField0 records which fields were set, one bit each from 0x01
 * for header to 0x10 for extras, and the setters, mergeFrom and d() keep those bits in step with
 * the field values. buildPartial copies the fields and bits into a new ConfigMessage, and build
 * adds the h() check on top of it. The copy methods c, clone and e run buildPartial and then
 * mergeFrom. Stream input through a(lX, ma) is parsed as a whole ConfigMessage with
 * ConfigMessage.PARSER and then merged in.
 */
package unnamed;

public final class ConfigBuilder extends mc implements ml {
    /**
     * Presence bits: 0x01 header, 0x02 details, 0x04 meta, 0x08 options and 0x10 extras. A field
     * whose bit is clear holds its type's default instance after construction or d().
     */
    private int bitField0;
    /**
     * Each field starts as its type's shared default instance rather than null, and mergeFrom
     * compares against that instance by identity.
     */
    private OfferFilter header = OfferFilter.getDefaultInstance();
    private AudioConfig details = AudioConfig.getDefaultInstance();
    private Chunk meta = Chunk.getDefaultInstance();
    private Label options = Label.getDefaultInstance();
    private Response extras = Response.getDefaultInstance();

    /**
     * Used by ConfigMessage.newBuilder().
     */
    static ConfigBuilder create() {
        return new ConfigBuilder();
    }

    @Override
    public final lT a(lX codedInput,
                      ma extensionRegistry) {
        // Delegates to the private stream merge, which parses a whole ConfigMessage and then
        // merges its present fields into this builder.
        return mergeFrom(codedInput, extensionRegistry);
    }

    /**
     * Returns a new builder with the same field references and presence bits; the sub-message
     * objects are shared, not copied.
     */
    @Override
    public final mc c() {
        return buildCopy();
    }

    @Override
    public final Object clone() {
        return buildCopy();
    }

    @Override
    public final mc d() {
        // Runs the inherited d() first, then puts every field back to its default instance and
        // clears its bit, so a later buildPartial yields bitField0 0.
        super.d();
        header = OfferFilter.getDefaultInstance();
        bitField0 =
                (bitField0 & ~0x00000001);
        details = AudioConfig.getDefaultInstance();
        bitField0 =
                (bitField0 & ~0x00000002);
        meta = Chunk.getDefaultInstance();
        bitField0 =
                (bitField0 & ~0x00000004);
        options = Label.getDefaultInstance();
        bitField0 =
                (bitField0 & ~0x00000008);
        extras = Response.getDefaultInstance();
        bitField0 =
                (bitField0 & ~0x00000010);

        return this;
    }

    @Override
    public final lT e() {
        return buildCopy();
    }

    @Override
    public final mj f() {
        // Skips the h() check that build performs.
        return buildPartial();
    }

    ConfigBuilder() {
    }

    /**
     * A fresh builder has no bits set, so mergeFrom assigns each present field directly instead of
     * combining.
     */
    private ConfigBuilder buildCopy() {
        ConfigBuilder copy = new ConfigBuilder();
        copy.mergeFrom(buildPartial());
        return copy;
    }

    /**
     * Unlike buildPartial, this fails when result.h() is false by throwing what a((mj) result)
     * returns.
     */
    public final ConfigMessage build() {
        ConfigMessage result = buildPartial();
        if (!result.h()) {
            throw a((mj) result);
        }
        return result;
    }

    /**
     * Copies all five references whatever their presence, but carries over only the set bits; the
     * bit positions are the same in builder and message. For example, bitField0 0x05 gives a
     * result with bitField0 0x05, which reports hasHeader and hasMeta. The message shares its
     * sub-message objects with this builder.
     */
    private ConfigMessage buildPartial() {
        // The builder constructor leaves the fields empty, and the assignments below fill them.
        ConfigMessage result = new ConfigMessage(this);
        int from_bitField0 = bitField0;
        int to_bitField0 = 0;
        if ((from_bitField0 & 0x00000001) ==
                0x00000001) {
            to_bitField0 |= 0x00000001;
        }
        result.header = header;
        if ((from_bitField0 & 0x00000002) ==
                0x00000002) {
            to_bitField0 |= 0x00000002;
        }
        result.details = details;
        if ((from_bitField0 & 0x00000004) ==
                0x00000004) {
            to_bitField0 |= 0x00000004;
        }
        result.meta = meta;
        if ((from_bitField0 & 0x00000008) ==
                0x00000008) {
            to_bitField0 |= 0x00000008;
        }
        result.options = options;
        if ((from_bitField0 & 0x00000010) ==
                0x00000010) {
            to_bitField0 |= 0x00000010;
        }
        result.extras = extras;
        result.bitField0 = to_bitField0;
        return result;
    }

    /**
     * Merging the default instance changes nothing, so it returns early. For each field present in
     * other: if this builder already has that field set to something other than the default
     * instance, the two are combined through that type's builder, with other's values merged over
     * the current ones; otherwise other's value replaces it. For example, with header set to A and
     * other holding header B, header becomes
     * OfferFilter.newBuilder(A).mergeFrom(B).buildPartial().
     */
    private ConfigBuilder mergeFrom(ConfigMessage other) {
        if (other == ConfigMessage.getDefaultInstance()) return this;
        if (other.hasHeader()) {
            OfferFilter value = other.getHeader();
            if ((bitField0 & 0x00000001) ==
                    0x00000001 && header !=
                    OfferFilter.getDefaultInstance()) {
                header =
                        OfferFilter.newBuilder(header)
                                .mergeFrom(value)
                                .buildPartial();
            } else {
                header = value;
            }
            // The bit is set even after a direct assignment, so a second merge of the same field
            // combines the values instead of replacing them.
            bitField0 |= 0x00000001;
        }
        if (other.hasDetails()) {
            AudioConfig value = other.getDetails();
            if ((bitField0 & 0x00000002) ==
                    0x00000002 && details !=
                    AudioConfig.getDefaultInstance()) {
                details =
                        AudioConfig.newBuilder(details)
                                .mergeFrom(value)
                                .buildPartial();
            } else {
                details = value;
            }
            bitField0 |= 0x00000002;
        }
        if (other.hasMeta()) {
            Chunk value = other.getMeta();
            if ((bitField0 & 0x00000004) ==
                    0x00000004 && meta !=
                    Chunk.getDefaultInstance()) {
                meta =
                        Chunk.newBuilder(meta)
                                .mergeFrom(value)
                                .buildPartial();
            } else {
                meta = value;
            }
            bitField0 |= 0x00000004;
        }
        if (other.hasOptions()) {
            Label value = other.getOptions();
            if ((bitField0 & 0x00000008) ==
                    0x00000008 && options !=
                    Label.getDefaultInstance()) {
                options =
                        Label.newBuilder(options)
                                .mergeFrom(value)
                                .buildPartial();
            } else {
                options = value;
            }
            bitField0 |= 0x00000008;
        }
        if (other.hasExtras()) {
            Response value = other.getExtras();
            if ((bitField0 & 0x00000010) ==
                    0x00000010 && extras !=
                    Response.getDefaultInstance()) {
                extras =
                        Response.newBuilder(extras)
                                .mergeFrom(value)
                                .buildPartial();
            } else {
                extras = value;
            }
            bitField0 |= 0x00000010;
        }
        return this;
    }

    @Override
    public final boolean h() {
        return true;
    }

    /**
     * Parses a complete ConfigMessage first and merges it afterwards, so its fields are combined
     * under the mergeFrom(ConfigMessage) rules rather than assigned while reading.
     */
    private ConfigBuilder mergeFrom(lX codedInput,
                                    ma extensionRegistry) {
        try {
            ConfigMessage parsedMessage = null;
            try {
                // lets the compiler accept the checked catch clause below
                if (false) {
                    throw (me) null;
                }
                parsedMessage = (ConfigMessage) ConfigMessage.PARSER.a(
                        codedInput, extensionRegistry);
            } catch (me e) {
                // On a parse error, the message taken from e.a() is kept so that the finally block
                // merges it before e propagates. A failed parse can therefore leave the builder
                // partly updated.
                parsedMessage = (ConfigMessage) e.a();
                throw e;
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        } catch (Throwable thrown) {
            // Lets checked exceptions such as me leave a method that declares none.
            throw sneakyThrow(thrown);
        }
    }

    public final ConfigBuilder setHeader(
            OfferFilterBuilder value) {
        // Stores the message built from the given builder and marks header present. Calling this
        // again replaces the value, while mergeFrom combines.
        header = value.build();

        bitField0 |= 0x00000001;
        return this;
    }

    public final ConfigBuilder setDetails(
            FormatBuilder value) {
        details = value.build();

        bitField0 |= 0x00000002;
        return this;
    }

    public final ConfigBuilder setMeta(
            ResponseBuilder value) {
        meta = value.build();

        bitField0 |= 0x00000004;
        return this;
    }

    public final ConfigBuilder setOptions(
            LabelBuilder value) {
        options = value.build();

        bitField0 |= 0x00000008;
        return this;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
