/*
 * Four optional texts, each paired with a has-method that is true only when its string is
 * non-null.
 */
package unnamed;

import java.io.Serializable;

/**
 * The notices shown with a product: a disclaimer, a publisher's notice, and why similar products
 * were chosen.
 */
public final class ProductDisclaimers implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * All four start null, so a new object reports every notice as absent; an empty string, once
     * set, counts as present, unlike ProductContainer.hasDescription.
     */
    String disclaimerText;
    String unauthorizedName;
    String publisherNotice;
    String whyTheseResults;

    public final boolean hasDisclaimer() {
        return disclaimerText != null;
    }

    public final String getDisclaimerText() {
        return disclaimerText;
    }

    public final boolean hasUnauthorizedName() {
        return unauthorizedName != null;
    }

    public final String getUnauthorizedName() {
        return unauthorizedName;
    }

    public final boolean hasPublisherNotice() {
        return publisherNotice != null;
    }

    public final String getPublisherNotice() {
        return publisherNotice;
    }

    public final boolean hasWhyTheseResults() {
        return whyTheseResults != null;
    }

    public final String getWhyTheseResults() {
        return whyTheseResults;
    }
}
