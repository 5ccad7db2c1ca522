/*
 * A value of a category's id, name and offer count, carried as a Serializable extra; all three are
 * set once in the constructor.
 */
package unnamed;

import java.io.Serializable;

/**
 * A category of a merchant's circular (produce, dairy, ...): its id, which the category's offers
 * are asked for by, its name and the number of offers in it.
 */
public final class CircularCategory implements Serializable {
    private static final long serialVersionUID = 1L;

    private final String id;
    private final String name;
    /**
     * The count as given by its creator; nothing here checks it against an actual list of offers.
     */
    private final int offerCount;

    public CircularCategory(String id, String name, int offerCount) {
        this.id = id;
        this.name = name;
        this.offerCount = offerCount;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getOfferCount() {
        return offerCount;
    }
}
