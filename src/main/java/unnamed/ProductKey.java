/*
 * A ProductQuery that also keeps the ProductSummary the list belongs to; ProductQuery copies the
 * list, while the product reference is kept as given.
 */
package unnamed;

import java.util.List;

/**
 * The products that look like a product, named by that product.
 */
public final class ProductKey extends ProductQuery {
    private static final long serialVersionUID = 1L;

    private final ProductSummary product;

    public ProductKey(ProductSummary product, List<ProductSummary> similar) {
        super(similar);
        this.product = product;
    }

    public final ProductSummary getProduct() {
        return product;
    }
}
