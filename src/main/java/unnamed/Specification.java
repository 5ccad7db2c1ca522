/*
 * Holds one name and value pair from a product's specifications, both fixed at construction; the
 * class is serializable.
 */
package unnamed;

import java.io.Serializable;

/**
 * One named value of a product's specifications or details.
 */
public final class Specification implements Serializable {
    private static final long serialVersionUID = 1L;

    final String name;
    final String value;

    Specification(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public final String getName() {
        return name;
    }

    public final String getValue() {
        return value;
    }
}
