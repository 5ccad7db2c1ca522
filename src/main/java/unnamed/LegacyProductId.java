/*
 * A plain holder filled only through LegacyProductIdBuilder in this package; type and id have no
 * presence checks, while the locale counts as present when it is non-null.
 */
package unnamed;

import java.io.Serializable;

/**
 * A product named by the older catalog or offer id, in a locale.
 */
public final class LegacyProductId implements Serializable {
    private static final long serialVersionUID = 1L;

    OfferType2 type;
    String id;
    ProductLocale locale;

    public static LegacyProductIdBuilder newBuilder() {
        return new LegacyProductIdBuilder();
    }

    public final OfferType2 getType() {
        return type;
    }

    public final String getId() {
        return id;
    }

    public final boolean hasLocale() {
        return locale != null;
    }

    public final ProductLocale getLocale() {
        return locale;
    }
}
