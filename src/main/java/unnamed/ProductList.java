/*
 * A serializable wrapper around one ArrayList; getItems returns that list itself, and
 * ProductContainer fills it through the package-private field.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A list of products shown with a product: its similar, related or gallery products, or its
 * accessories.
 */
public final class ProductList<T extends Serializable> implements Serializable {
    private static final long serialVersionUID = 1L;

    final ArrayList<T> items = new ArrayList<T>();

    public final List<T> getItems() {
        return items;
    }
}
