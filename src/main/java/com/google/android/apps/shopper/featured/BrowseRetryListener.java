package com.google.android.apps.shopper.featured;

import android.view.View;

/**
 * Listens for clicks on the retry button.
 */
final class BrowseRetryListener implements View.OnClickListener {

  private BrowseActivity activity;

  BrowseRetryListener(BrowseActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    // Cancel any in-flight task.
    if (activity.loadTask != null) {
      // A cancelled AsyncTask skips onPostExecute, so a stale result cannot overwrite the new
      // task's screen.
      activity.loadTask.cancel(true);
    }

    // Start a new task asynchronously.
    activity.loadTask = new BrowseLoadTask(activity);
    activity.loadTask.execute();
  }
}
