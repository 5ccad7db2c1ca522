/*
 * Wraps one ProductSummary for serialization; serializing succeeds only if ProductSummary is
 * itself serializable, and the stored summary is returned as is.
 */
package unnamed;

import java.io.Serializable;

/**
 * A product sold as an accessory of the one shown.
 */
public final class AccessoryItem implements Serializable {
    private static final long serialVersionUID = 1L;

    final ProductSummary summary;

    AccessoryItem(ProductSummary summary) {
        this.summary = summary;
    }

    public final ProductSummary getSummary() {
        return summary;
    }
}
