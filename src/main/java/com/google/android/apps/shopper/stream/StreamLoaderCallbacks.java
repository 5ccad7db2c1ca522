/*
 * Loader callbacks that connect a StreamLoader of one type to a fragment. The LoaderManager
 * creates the loader through onCreateLoader and delivers its Result to onLoadFinished, which
 * chooses one of three displays. reload restarts the loader, so a new fetch replaces the old
 * result.
 */
package com.google.android.apps.shopper.stream;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import com.google.android.apps.shopper.util.ConnectivityMonitor;

/**
 * Loads a stream of one type into a stream fragment: a stream with sections is shown (and marked
 * when it is a kept copy), an empty one shows the screen's empty message, and a failed load shows
 * the connection error.
 */
public final class StreamLoaderCallbacks implements LoaderManager.LoaderCallbacks<StreamLoader.Result> {
  private final StreamFragment fragment;
  private final LoaderManager loaderManager;
  private final StreamType type;
  private final Activity activity;
  private final int emptyMessage;

  public StreamLoaderCallbacks(StreamFragment fragment, LoaderManager loaderManager, StreamType type,
      Activity activity, int emptyMessage) {
    this.fragment = fragment;
    this.loaderManager = loaderManager;
    this.type = type;
    this.activity = activity;
    this.emptyMessage = emptyMessage;
  }

  /** Loads the stream again from the server. */
  public void reload() {
    // Restarting id 0 discards that loader and creates a new one through onCreateLoader; this only
    // replaces a loader that was started under id 0.
    loaderManager.restartLoader(0, null, this);
  }

  @Override
  public Loader<StreamLoader.Result> onCreateLoader(int id, Bundle args) {
    // The activity is used as the loader's context.
    return new StreamLoader(activity, type);
  }

  @Override
  public void onLoadFinished(Loader<StreamLoader.Result> loader, StreamLoader.Result result) {
    // A null response means both the server and the saved copy failed, so the connection error is
    // shown, with true as the second argument.
    if (result.response == null) {
      fragment.showMessage(ConnectivityMonitor.getErrorMessageId(), true);
    } else if (result.response.getStream().getSectionList().isEmpty()) {
      fragment.showMessage(emptyMessage, false);
    } else {
      // The fragment receives the stream together with its cache flag and the response version.
      fragment.setStream(result.response.getStream(), result.fromCache,
          result.response.getVersion());
    }
  }

  /**
   * Nothing needs releasing here.
   */
  @Override
  public void onLoaderReset(Loader<StreamLoader.Result> loader) {
  }
}
