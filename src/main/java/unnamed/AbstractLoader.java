/*
 * Caches the last result in result and replays it on each start, loading afresh only when nothing
 * is cached or the content changed.
 */
package unnamed;

import android.content.Context;
import android.support.v4.content.AsyncTaskLoader;

/**
 * Base of the data loaders: runs {@link #loadInBackground()} on a background thread, keeps the
 * last result and hands it out again when the loader is started once more.
 */
public abstract class AbstractLoader<T> extends AsyncTaskLoader<T> {
  private T result;

  public AbstractLoader(Context context) {
    super(context);
  }

  @Override
  public void deliverResult(T data) {
    result = data;
    if (isStarted()) {
      super.deliverResult(data);
    }
  }

  @Override
  protected void onStartLoading() {
    if (result != null) {
      deliverResult(result);
    }
    // takeContentChanged runs first, so its flag is cleared on every start; a load that yields
    // null is loaded again at each start.
    if (takeContentChanged() || result == null) {
      forceLoad();
    }
  }

  @Override
  protected void onStopLoading() {
    cancelLoad();
  }

  @Override
  protected void onReset() {
    super.onReset();
    onStopLoading();
    result = null;
  }
}
