/*
 * Holds what a circular's offers share. A null expiration, link or disclaimer means absent, and h,
 * k and m report that.
 */
package unnamed;

import java.io.Serializable;
import java.util.List;

/**
 * What all offers of a circular share: detail lines, when they expire, a link to the circular on
 * the merchant's site and a disclaimer.
 */
public final class OfferExtras implements Serializable {
    private static final long serialVersionUID = 1L;

    private final List<String> details;
    private final String expiration;
    private final String link;
    private final String disclaimer;

    public OfferExtras(List<String> details, String expiration, String link, String disclaimer) {
        // The list is kept as passed, not copied, so changes made by the caller show through f and
        // g.
        this.details = details;
        this.expiration = expiration;
        this.link = link;
        this.disclaimer = disclaimer;
    }

    /** The detail lines. */
    public List<String> f() {
        return details;
    }

    /** The number of detail lines. */
    public int g() {
        // details must not be null, since its size is read here; unlike the other fields, it has
        // no has-check.
        return details.size();
    }

    /** Whether an expiry is given. */
    public boolean h() {
        return expiration != null;
    }

    /** The expiry text. */
    public String i() {
        return expiration;
    }

    /** Whether there is a link. */
    public boolean k() {
        return link != null;
    }

    /** The link's URL. */
    public String l() {
        return link;
    }

    /** Whether there is a disclaimer. */
    public boolean m() {
        return disclaimer != null;
    }

    /** The disclaimer. */
    public String n() {
        return disclaimer;
    }
}
