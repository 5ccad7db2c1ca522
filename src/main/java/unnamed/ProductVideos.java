/*
 * Holds the loaded videos of a product together with the count of all it has, and getVideos
 * returns the live list. hasMore compares the two, so 10 loaded out of 25 gives true.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The videos of a product that are loaded, out of how many it has.
 */
public final class ProductVideos implements Serializable {
    private static final long serialVersionUID = 1L;

    final ArrayList<Video> videos = new ArrayList<Video>();
    int totalCount;

    public final List<Video> getVideos() {
        return videos;
    }

    public final int getTotalCount() {
        return totalCount;
    }

    public final boolean hasMore() {
        return videos.size() < totalCount;
    }
}
