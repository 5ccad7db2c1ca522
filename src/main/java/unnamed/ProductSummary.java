/*
 * The short product form built by ProductContainer.fillSummary or copied by fromSummary. The
 * has-methods test for null, except hasOfferCount, which tests for a positive count. The thumbnail
 * is kept as encoded bytes, which serialize with the object, and is decoded into a Bitmap only on
 * request.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.Serializable;

/**
 * The short form of a product of the product screens: its ids, title, address, rating and prices.
 */
public final class ProductSummary implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Null for products that aren't catalog products, which still carry a legacyId.
     */
    String id;
    LegacyProductId legacyId;
    String title;
    String url;
    /**
     * siteLink, colorInfo and sizeInfo are never set by ProductContainer, so their has-methods
     * stay false for summaries built there.
     */
    String siteLink;
    int reviewCount;
    float rating;
    int offerCount;
    String priceRange;
    String colorInfo;
    String sizeInfo;
    /**
     * Encoded image bytes rather than a Bitmap, since a Bitmap field couldn't be serialized with
     * the object.
     */
    byte[] thumbnail;

    public final boolean hasId() {
        return id != null;
    }

    public final String getId() {
        return id;
    }

    public final boolean hasLegacyId() {
        return legacyId != null;
    }

    public final LegacyProductId getLegacyId() {
        return legacyId;
    }

    public final String getTitle() {
        return title;
    }

    public final String getUrl() {
        return url;
    }

    /** The product's address, as the swivel viewer shares it. */
    public final String getLink() {
        return url;
    }

    public final boolean hasSiteLink() {
        return siteLink != null;
    }

    public final String getSiteLink() {
        return siteLink;
    }

    public final int getReviewCount() {
        return reviewCount;
    }

    public final float getRating() {
        return rating;
    }

    public final boolean hasOfferCount() {
        // True from one offer up, while isPriceNoteEnabled needs two: an offerCount of 1 shows the
        // count without the note.
        return offerCount > 0;
    }

    public final int getOfferCount() {
        return offerCount;
    }

    public final boolean hasPriceRange() {
        return priceRange != null;
    }

    public final String getPriceRange() {
        return priceRange;
    }

    /** A price note is shown for a product that more than one merchant sells. */
    public final boolean isPriceNoteEnabled() {
        return offerCount > 1;
    }

    public final boolean hasColorInfo() {
        return colorInfo != null;
    }

    public final String getColorInfo() {
        return colorInfo;
    }

    public final boolean hasSizeInfo() {
        return sizeInfo != null;
    }

    public final String getSizeInfo() {
        return sizeInfo;
    }

    /** The product's small picture, or null when the product has none. */
    public final Bitmap getThumbnail() {
        // Decodes anew on every call, so each call returns a new Bitmap; BitmapFactory also
        // returns null for bytes it can't decode.
        return thumbnail == null ? null : BitmapFactory.decodeByteArray(thumbnail, 0, thumbnail.length);
    }
}
