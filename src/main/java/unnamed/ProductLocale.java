/*
 * Two strings written by ProductLocaleBuilder.build through the package-private fields; either
 * stays null when its setter was never called.
 */
package unnamed;

import java.io.Serializable;

/**
 * The language and country a product is asked for in.
 */
public final class ProductLocale implements Serializable {
    private static final long serialVersionUID = 1L;

    String language;
    String country;

    public static ProductLocaleBuilder newBuilder() {
        return new ProductLocaleBuilder();
    }

    public final String getLanguage() {
        return language;
    }

    public final String getCountry() {
        return country;
    }
}
