/*
 * Wraps ImageLoader with the featured-list placeholder, giving drawer screens loadImage and
 * clearImage verbs; each instance builds its own underlying batching loader.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;

import com.google.android.apps.shopper.R;

/**
 * The image loader of the drawer screens under the name some of them use: the app keeps one
 * ({@link com.google.android.apps.shopper.ShopperApplication#getImageCache}).
 */
public final class ImageCache extends ImageLoader {
    public ImageCache(Context context) {
        super(context, R.drawable.featured_list_placeholder);
    }

    /** Shows the placeholder, then the image once it is fetched (or at once from the cache). */
    public void loadImage(ImageView view, String url) {
        load(view, url);
    }

    /** Drops a pending image of the view and leaves it blank. */
    public void clearImage(ImageView view) {
        // This cancels only through the batching loader, so tasks started with loadWithListener
        // for the same view keep running.
        cancel(view);
        view.setImageDrawable(null);
    }
}
