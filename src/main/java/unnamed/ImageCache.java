package unnamed;

import android.content.Context;
import android.widget.ImageView;

import com.google.android.apps.shopper.util.ImageLoader;

/**
 * The image cache of the newer screens: shows an image by its URL in a view, through the app's
 * batching {@link ImageLoader} and its blob cache.
 */
public final class ImageCache {
    private final ImageLoader loader;

    public ImageCache(Context context) {
        loader = new ImageLoader(context.getApplicationContext());
    }

    /** Shows the placeholder, then the image once it is fetched (or at once from the cache). */
    public void loadImage(ImageView view, String url) {
        loader.loadImmediately(view, ImageLoader.createRequest(url));
    }

    /** Drops a pending image of the view and leaves it blank. */
    public void clearImage(ImageView view) {
        loader.cancel(view);
        view.setImageDrawable(null);
    }
}
