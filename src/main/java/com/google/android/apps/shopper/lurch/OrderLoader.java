/*
 * Caches one background result per loader. Starting delivers the cached value or runs LoadTask,
 * which calls load on a worker thread and then stores and delivers the value on the main thread. A
 * reset clears the cache, so the next start loads anew.
 */
package com.google.android.apps.shopper.lurch;

import android.content.Context;
import android.os.AsyncTask;
import android.support.v4.content.Loader;
import android.util.Log;

import java.io.IOException;

/**
 * A loader whose result is computed off the main thread by {@link #load()}; a failed load gives
 * null. The result is kept and handed again when the loader starts again.
 */
abstract class OrderLoader<T> extends Loader<T> {
  private T result;
  /**
   * Set even when the load failed, so a restarted loader hands back null without retrying until it
   * is reset.
   */
  private boolean loaded;

  OrderLoader(Context context) {
    super(context);
  }

  /** Computes the result, usually by calling the orders service. */
  abstract T load() throws IOException;

  @Override
  protected void onStartLoading() {
    if (loaded) {
      deliverResult(result);
    } else {
      forceLoad();
    }
  }

  @Override
  protected void onForceLoad() {
    new LoadTask<T>(this).execute();
  }

  @Override
  protected void onReset() {
    loaded = false;
    result = null;
  }

  /** Runs one load in the background and delivers it unless the loader was reset since. */
  private static final class LoadTask<T> extends AsyncTask<Void, Void, T> {
    private final OrderLoader<T> loader;

    LoadTask(OrderLoader<T> loader) {
      this.loader = loader;
    }

    @Override
    protected T doInBackground(Void... params) {
      try {
        return loader.load();
      } catch (IOException e) {
        Log.w("OrderLoader", "Orders request failed", e);
        return null;
      }
    }

    @Override
    protected void onPostExecute(T data) {
      // A task that finishes after a reset is dropped, so a reset loader never gets old data back.
      if (!loader.isReset()) {
        loader.result = data;
        loader.loaded = true;
        loader.deliverResult(data);
      }
    }
  }
}
