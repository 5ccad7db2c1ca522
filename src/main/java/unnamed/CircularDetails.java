/*
 * Holds everything a circular screen needs, passed either as a Serializable extra or as bytes
 * through ap and read back by a. Optional parts are null when absent, and each has a paired test
 * (hasLogo, hasFeaturedOffer, g, i, k) that checks only for null. The byte form goes through
 * CircularMessages, so every object reachable from here must be Serializable as well. n counts the
 * stores with offers by adding the featured offer's store to the list size.
 */
package unnamed;

import java.io.Serializable;
import java.util.List;

/**
 * A merchant's weekly circular: its title, logo and categories, the featured offer and the offers
 * of its stores, and what its offers share (a price note, the label of the link to an offer's
 * child offers, the extras). Travels as a Serializable extra, and as bytes ({@link #ap}).
 */
public final class CircularDetails implements Serializable {
    /**
     * A fixed id, so Java serialization doesn't derive one from the class shape; the bytes from ap
     * depend on it too.
     */
    private static final long serialVersionUID = 1L;

    private final long merchantId;
    private final String title;
    private final String trackingId;
    private final String logoUrl;
    private final List<CircularCategory> categories;
    private final StoreOffer featuredOffer;
    private final List<StoreOffer> storeOffers;
    private final String priceNote;
    private final String expandLabel;
    private final OfferExtras extras;

    public CircularDetails(long merchantId, String title, String trackingId, String logoUrl,
            List<CircularCategory> categories, StoreOffer featuredOffer,
            List<StoreOffer> storeOffers, String priceNote, String expandLabel,
            OfferExtras extras) {
        this.merchantId = merchantId;
        this.title = title;
        this.trackingId = trackingId;
        this.logoUrl = logoUrl;
        this.categories = categories;
        this.featuredOffer = featuredOffer;
        this.storeOffers = storeOffers;
        this.priceNote = priceNote;
        this.expandLabel = expandLabel;
        this.extras = extras;
    }

    /** Reads the bytes of {@link #ap}. */
    public static CircularDetails a(byte[] data) throws DeserializeException {
        // Throws DeserializeException for null data, for unreadable bytes and for bytes of another
        // class.
        return CircularMessages.parse(data, CircularDetails.class);
    }

    /** The circular as bytes. */
    public byte[] ap() {
        // A write failure, such as an element that isn't Serializable, comes out of
        // CircularMessages.toBytes as IllegalStateException.
        return CircularMessages.toBytes(this);
    }

    public long getMerchantId() {
        return merchantId;
    }

    public String getTitle() {
        return title;
    }

    public String getTrackingId() {
        return trackingId;
    }

    public boolean hasLogo() {
        return logoUrl != null;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public List<CircularCategory> getCategories() {
        return categories;
    }

    public CircularCategory getCategory(int index) {
        // The index runs from 0 to getCategories().size() - 1; List.get throws
        // IndexOutOfBoundsException outside that range.
        return categories.get(index);
    }

    public boolean hasFeaturedOffer() {
        return featuredOffer != null;
    }

    public StoreOffer getFeaturedOffer() {
        return featuredOffer;
    }

    public int getStoreOfferCount() {
        return storeOffers.size();
    }

    public List<StoreOffer> getStoreOffers() {
        return storeOffers;
    }

    /** Whether it labels the link to an offer's child offers. */
    public boolean g() {
        return expandLabel != null;
    }

    /** The label of the link to an offer's child offers. */
    public String h() {
        return expandLabel;
    }

    /** Whether it has a price note for offers without a price. */
    public boolean i() {
        return priceNote != null;
    }

    /** The price note. */
    public String j() {
        return priceNote;
    }

    /** Whether it has extras. */
    public boolean k() {
        return extras != null;
    }

    /** The extras. */
    public OfferExtras l() {
        return extras;
    }

    /** The number of stores that have its offers, the featured offer's store among them. */
    public int n() {
        // Example: 3 store offers plus a featured offer give 4; with no featured offer the result
        // is 3.
        return storeOffers.size() + (featuredOffer != null ? 1 : 0);
    }
}
