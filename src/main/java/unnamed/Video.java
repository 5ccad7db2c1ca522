/*
 * Plain holder whose package fields are filled elsewhere in the package and read through getters;
 * only the URL has a presence check, and it treats just null as missing, while an unset rating
 * reads as 0.
 */
package unnamed;

import java.io.Serializable;

/**
 * A video about a product.
 */
public final class Video implements Serializable {
    private static final long serialVersionUID = 1L;

    String title;
    String url;
    String length;
    String site;
    float rating;

    public final String getTitle() {
        return title;
    }

    public final boolean hasUrl() {
        return url != null;
    }

    public final String getUrl() {
        return url;
    }

    public final String getLength() {
        return length;
    }

    public final String getSite() {
        return site;
    }

    public final float getRating() {
        return rating;
    }
}
