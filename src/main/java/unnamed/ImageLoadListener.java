/*
 * Both callbacks come from ImageLoadTask.onPostExecute, so they run on the UI thread.
 */
package unnamed;

import android.widget.ImageView;

/**
 * Told when an image asked for with {@link ImageLoader#loadWithListener} is shown or has failed.
 */
public interface ImageLoadListener {
    void onImageLoaded(ImageView view);

    void onImageLoadFailed(ImageView view, ImageLoadError error);
}
