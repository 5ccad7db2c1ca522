/*
 * Collects fields in a private scratch object and copies them into a new LegacyProductId on each
 * build, so one builder can produce several ids and later setter calls don't alter ids already
 * built.
 */
package unnamed;

/**
 * Builds a {@link LegacyProductId}.
 */
public final class LegacyProductIdBuilder {
    private final LegacyProductId result = new LegacyProductId();

    LegacyProductIdBuilder() {
    }

    public final LegacyProductIdBuilder setType(OfferType2 type) {
        result.type = type;
        return this;
    }

    public final LegacyProductIdBuilder setId(String id) {
        result.id = id;
        return this;
    }

    public final LegacyProductIdBuilder setLocale(ProductLocale locale) {
        result.locale = locale;
        return this;
    }

    public final LegacyProductIdBuilder setLocaleBuilder(ProductLocaleBuilder locale) {
        // The locale builder's build runs now, at set time, not when this builder's build runs.
        return setLocale(locale.build());
    }

    public final LegacyProductId build() {
        // Fields are copied by reference, so ids built from one builder share the same locale
        // object.
        LegacyProductId id = new LegacyProductId();
        id.type = result.type;
        id.id = result.id;
        id.locale = result.locale;
        return id;
    }
}
