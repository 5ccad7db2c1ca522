/*
 * Holds one circular offer in final references. Optional parts are null when absent, and most
 * single-letter methods come in pairs: a null test and its getter. Child offers make a tree: l
 * tests for children and the overridden p returns them, each child a CircularOffer too. The id
 * serves both getId and the overridden getOffer.
 */
package unnamed;

import java.io.Serializable;
import java.util.List;

/**
 * An offer of a circular: its summary and images, price, savings, description and restrictions,
 * the id of the product offer it stands for (if any) and its child offers.
 */
public final class CircularOffer implements Serializable, OfferItem, GroupedOffer {
    /**
     * A fixed id, so Java serialization doesn't derive one from the class shape.
     */
    private static final long serialVersionUID = 1L;

    private final String id;
    private final OfferSummary summary;
    private final List<String> imageUrls;
    private final String price;
    private final String savings;
    private final String description;
    private final String restrictions;
    /**
     * Null when the offer stands for no product offer; n tests exactly that.
     */
    private final String productOfferId;
    /**
     * Must not be null: l calls isEmpty on it, so an offer without children carries an empty list.
     */
    private final List<CircularOffer> childOffers;

    public CircularOffer(String id, OfferSummary summary, List<String> imageUrls, String price,
            String savings, String description, String restrictions, String productOfferId,
            List<CircularOffer> childOffers) {
        this.id = id;
        this.summary = summary;
        this.imageUrls = imageUrls;
        this.price = price;
        this.savings = savings;
        this.description = description;
        this.restrictions = restrictions;
        this.productOfferId = productOfferId;
        this.childOffers = childOffers;
    }

    /** The id the offer is loaded by. */
    public String getId() {
        return id;
    }

    @Override
    public String getOffer() {
        // Same value as getId.
        return id;
    }

    /** Whether it has a summary. */
    public boolean a() {
        return summary != null;
    }

    /** The summary. */
    public OfferSummary b() {
        return summary;
    }

    /** The URLs of its own images. */
    public List<String> c() {
        return imageUrls;
    }

    /** Whether it has its own price. */
    public boolean d() {
        return price != null;
    }

    /** Its price. */
    public String e() {
        return price;
    }

    /** Whether it states its savings. */
    public boolean f() {
        return savings != null;
    }

    /** The savings. */
    public String g() {
        return savings;
    }

    /** Whether it has a description. */
    public boolean h() {
        return description != null;
    }

    /** The description. */
    public String i() {
        return description;
    }

    /** Whether it has restrictions (a limit per customer, ...). */
    public boolean j() {
        return restrictions != null;
    }

    /** The restrictions. */
    public String k() {
        return restrictions;
    }

    /** Whether it expands into child offers. */
    public boolean l() {
        // True for one or more children, and children may have children of their own.
        return !childOffers.isEmpty();
    }

    /** Whether it stands for a product offer. */
    public boolean n() {
        return productOfferId != null;
    }

    /** The product offer's id. */
    public String o() {
        return productOfferId;
    }

    @Override
    public List<CircularOffer> p() {
        return childOffers;
    }
}
