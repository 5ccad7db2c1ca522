/*
 * Holds a live list of specifications and an optional header item; hasHeaderItem is true only when
 * headerItem is non-null.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The details panel of a product: named values, the first of them shown as its header.
 */
public final class ProductDetails implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * ProductContainer fills it with the same Specification objects as its own specifications
     * list.
     */
    final ArrayList<Specification> items = new ArrayList<Specification>();
    Specification headerItem;

    public final List<Specification> getItems() {
        return items;
    }

    public final boolean hasHeaderItem() {
        return headerItem != null;
    }

    public final Specification getHeaderItem() {
        return headerItem;
    }
}
