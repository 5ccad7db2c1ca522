/*
 * A plain holder filled by ProductContainer.toReview. author is null when the record has none, so
 * hasAuthor can tell, while the other absent texts arrive as empty strings.
 */
package unnamed;

import java.io.Serializable;

/**
 * One review of a product.
 */
public final class ProductReview implements Serializable {
    private static final long serialVersionUID = 1L;

    String title;
    String text;
    /**
     * 0 when the record carries no weight.
     */
    float rating;
    String source;
    String author;
    String date;
    String url;

    public final String getTitle() {
        return title;
    }

    public final String getText() {
        return text;
    }

    public final float getRating() {
        return rating;
    }

    public final String getSource() {
        return source;
    }

    public final boolean hasAuthor() {
        return author != null;
    }

    public final String getAuthor() {
        return author;
    }

    public final String getDate() {
        return date;
    }

    public final String getUrl() {
        return url;
    }
}
