/*
 * Holds a circular offer's title, image URL and merchant name. Image and merchant may be null,
 * which g and i report, while the title has no such check.
 */
package unnamed;

import java.io.Serializable;

/**
 * The summary of a circular offer: its title, image and merchant.
 */
public final class OfferSummary implements Serializable {
    private static final long serialVersionUID = 1L;

    private final String title;
    private final String imageUrl;
    private final String merchantName;

    public OfferSummary(String title, String imageUrl, String merchantName) {
        this.title = title;
        this.imageUrl = imageUrl;
        this.merchantName = merchantName;
    }

    /** The title. */
    public String d() {
        return title;
    }

    /** Whether it has an image. */
    public boolean g() {
        // An empty URL still counts as present; only null means no image.
        return imageUrl != null;
    }

    /** The image's URL. */
    public String h() {
        return imageUrl;
    }

    /** Whether it names its merchant. */
    public boolean i() {
        return merchantName != null;
    }

    /** The merchant's name. */
    public String j() {
        return merchantName;
    }
}
