package unnamed;

import android.content.Context;
import android.support.v4.content.AsyncTaskLoader;

/**
 * A loader that loads its data in the background once and hands the kept result to later
 * callbacks until it is reset or its content changes.
 */
public abstract class DataLoader<T> extends AsyncTaskLoader<T>
{
    private T data;

    public DataLoader(Context context)
    {
        super(context);
    }

    @Override
    public void deliverResult(T result)
    {
        data = result;
        if (isStarted())
            super.deliverResult(result);
    }

    @Override
    protected void onStartLoading()
    {
        if (data != null)
            deliverResult(data);
        if (takeContentChanged() || data == null)
            forceLoad();
    }

    @Override
    protected void onStopLoading()
    {
        cancelLoad();
    }

    @Override
    protected void onReset()
    {
        super.onReset();
        onStopLoading();
        data = null;
    }
}
