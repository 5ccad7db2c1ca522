/*
 * Keeps its own ArrayList copy of the products given, so later changes to the caller's list don't
 * show here; getProducts returns that copy itself.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A set of products to show as a grid or a list: the related products or accessories of a product.
 */
public class ProductQuery implements Serializable {
    private static final long serialVersionUID = 1L;

    private final ArrayList<ProductSummary> products;

    public ProductQuery(List<ProductSummary> products) {
        // A null list throws NullPointerException from the ArrayList constructor.
        this.products = new ArrayList<ProductSummary>(products);
    }

    public final List<ProductSummary> getProducts() {
        return products;
    }
}
