/*
 * Keeps items in an ArrayList and takes a snapshot of it on each build.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Collects items in order and builds an unmodifiable list of them.
 */
public final class ListBuilder<T>
{
    private final List<T> items = new ArrayList<T>();

    public ListBuilder<T> add(T item)
    {
        items.add(item);
        return this;
    }

    public List<T> build()
    {
        // The copy means later adds don't show in lists already built; nulls and duplicates are
        // kept.
        return Collections.unmodifiableList(new ArrayList<T>(items));
    }
}
