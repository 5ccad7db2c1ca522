/*
 * Wraps the list it is given without copying it, so getItemCount reflects later changes to that
 * list.
 */
package unnamed;

import java.util.List;

/**
 * The catalog products of a search reply.
 */
public final class ProductResults {
    private final List<Negotiation> items;

    ProductResults(List<Negotiation> items) {
        this.items = items;
    }

    public final int getItemCount() {
        return items.size();
    }
}
