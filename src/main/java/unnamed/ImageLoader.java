package unnamed;

import android.content.Context;
import android.widget.ImageView;

import com.google.android.apps.shopper.R;

/**
 * Image loading of the drawer screens, through the app's batching image loader
 * ({@link com.google.android.apps.shopper.util.ImageLoader}): images come from the image API and
 * its cache, and a view shows the placeholder until its image arrives.
 */
public class ImageLoader
{
    private static ImageLoader shared;
    private final com.google.android.apps.shopper.util.ImageLoader loader;
    private final Context context;
    private final java.util.List<ImageLoadTask> tasks = new java.util.ArrayList<ImageLoadTask>();
    private final java.util.Set<ImageView> views =
            java.util.Collections.newSetFromMap(new java.util.WeakHashMap<ImageView, Boolean>());

    protected ImageLoader(Context context, int placeholderId)
    {
        this.context = context.getApplicationContext();
        loader = new com.google.android.apps.shopper.util.ImageLoader(this.context, placeholderId);
    }

    /** The app's shared loader, with the default placeholder. */
    public static ImageLoader get(Context context)
    {
        if (shared == null)
            shared = new ImageLoader(context, R.drawable.featured_list_placeholder);
        return shared;
    }

    public static ImageLoader getInstance(Context context)
    {
        return get(context);
    }

    /** A loader of its own, that shows the given placeholder. */
    public static ImageLoader create(Context context, int placeholderId)
    {
        return new ImageLoader(context, placeholderId);
    }

    /** Shows the image at the URL in the view, fetching it now if it is not cached. */
    public void load(ImageView view, String url)
    {
        loadImmediately(view, com.google.android.apps.shopper.util.ImageLoader.createRequest(url));
    }

    public void loadImmediately(ImageView view, ImageInfo request)
    {
        views.add(view);
        loader.loadImmediately(view, request);
    }

    /** Loads the image at the URL into the view and tells the listener how it went. */
    public void loadWithListener(ImageView view, String url, ImageLoadListener listener)
    {
        ImageLoadTask task = new ImageLoadTask(context, view,
                com.google.android.apps.shopper.util.ImageLoader.createRequest(url), listener);
        // Finished loads are let go of, so that only those still running are kept.
        for (java.util.Iterator<ImageLoadTask> i = tasks.iterator(); i.hasNext();)
            if (i.next().getStatus() == android.os.AsyncTask.Status.FINISHED)
                i.remove();
        tasks.add(task);
        task.execute();
    }

    /** Stops the loads begun with a listener that have not finished. */
    public void stop()
    {
        for (ImageLoadTask task : tasks)
            task.cancel(true);
        tasks.clear();
    }

    public void cancel(ImageView view)
    {
        loader.cancel(view);
    }

    public ImageInfo createScaledRequest(String url, int width, int height)
    {
        return loader.createScaledRequest(url, width, height);
    }

    /** Drops the images still on their way to the views this loader was given. */
    public void clear()
    {
        for (ImageView view : views)
            loader.cancel(view);
        views.clear();
    }

    /** Lets go of the views this loader was given, when the screen stops. */
    public void release()
    {
        clear();
    }
}
