/*
 * Collects language and country through chained setters that each return the builder; build makes
 * a new ProductLocale on every call, so later setter calls leave earlier results unchanged.
 */
package unnamed;

/**
 * Builds a {@link ProductLocale}.
 */
public final class ProductLocaleBuilder {
    private String language;
    private String country;

    ProductLocaleBuilder() {
    }

    public final ProductLocaleBuilder setLanguage(String language) {
        this.language = language;
        return this;
    }

    public final ProductLocaleBuilder setCountry(String country) {
        this.country = country;
        return this;
    }

    public final ProductLocale build() {
        ProductLocale locale = new ProductLocale();
        locale.language = language;
        locale.country = country;
        return locale;
    }
}
