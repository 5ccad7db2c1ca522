/*
 * Keeps the last result in data and starts an AsyncTask load on a forced load, on a start with no
 * data, or on a start after a content change. onForceLoad always cancels the previous task first,
 * and a task delivers only while it is still the current one, so only the newest load reaches
 * deliverResult. onReset drops both the task and the cached data.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;
import android.support.v4.content.Loader;

/**
 * A loader that loads its data in the background with {@link #loadInBackground} and hands the kept
 * result to later callbacks until it is reset or its content changes. A newer load replaces one
 * still running, whose result is then dropped.
 */
public abstract class DataLoader<T> extends Loader<T>
{
    private T data;
    private LoadTask task;

    public DataLoader(Context context)
    {
        super(context);
    }

    /** Computes the data; runs off the main thread. */
    public abstract T loadInBackground();

    @Override
    public void deliverResult(T result)
    {
        // A result that arrives after reset is neither cached nor delivered, so a reset loader
        // starts out empty.
        if (isReset())
            return;
        data = result;
        // A stopped loader still caches the result, so the next onStartLoading hands it out
        // without loading again.
        if (isStarted())
            super.deliverResult(result);
    }

    @Override
    protected void onStartLoading()
    {
        if (data != null)
            deliverResult(data);
        // takeContentChanged also clears the change flag, and a null result leaves data null, so
        // every start loads again.
        if (takeContentChanged() || data == null)
            forceLoad();
    }

    @Override
    protected void onForceLoad()
    {
        cancelTask();
        task = new LoadTask();
        task.execute();
    }

    @Override
    protected void onReset()
    {
        cancelTask();
        data = null;
    }

    private void cancelTask()
    {
        if (task != null)
        {
            // cancel(false) lets a running loadInBackground finish, and the identity check in
            // onPostExecute then discards its result.
            task.cancel(false);
            task = null;
        }
    }

    /** One load: its result is delivered only while it is the loader's current load. */
    private final class LoadTask extends AsyncTask<Void, Void, T>
    {
        @Override
        protected T doInBackground(Void... params)
        {
            return loadInBackground();
        }

        @Override
        protected void onPostExecute(T result)
        {
            if (task == this)
            {
                task = null;
                deliverResult(result);
            }
        }
    }
}
