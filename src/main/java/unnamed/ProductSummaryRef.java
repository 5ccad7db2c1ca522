/*
 * Immutable, serializable value that names a product either by productId or by legacyId with a
 * SummaryRefType, language and country. Every part may be null. The has methods test productId,
 * language and country for null, while type and legacyId are returned as stored with no presence
 * check.
 */
package unnamed;

import java.io.Serializable;

/**
 * A reference to a product: its product id, or its older id with the id's type and locale.
 */
public final class ProductSummaryRef implements Serializable {
    private static final long serialVersionUID = 1L;

    private final String productId;
    private final SummaryRefType type;
    private final String legacyId;
    private final String language;
    private final String country;

    public ProductSummaryRef(String productId, SummaryRefType type, String legacyId,
            String language, String country) {
        this.productId = productId;
        this.type = type;
        this.legacyId = legacyId;
        this.language = language;
        this.country = country;
    }

    /**
     * Callers test this before getProductId, which returns null when no id was given.
     */
    public final boolean hasProductId() {
        return productId != null;
    }

    public final String getProductId() {
        return productId;
    }

    public final SummaryRefType getType() {
        return type;
    }

    public final String getLegacyId() {
        return legacyId;
    }

    public final boolean hasLanguage() {
        return language != null;
    }

    public final String getLanguage() {
        return language;
    }

    public final boolean hasCountry() {
        return country != null;
    }

    public final String getCountry() {
        return country;
    }
}
