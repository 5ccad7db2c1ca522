/*
 * Fetches the featured lists off the UI thread and switches the browse screen between loading,
 * error and gallery states. Before running, it hides the grid and shows a spinner, and the
 * background step asks the featured-lists manager for the lists. On completion, a null report or
 * an ERROR status shows the error message and retry button; any other report gets a new gallery
 * adapter on the grid.
 */
package com.google.android.apps.shopper.featured;

import android.os.AsyncTask;
import android.view.View;

import com.google.android.apps.shopper.R;

import unnamed.BuildReport;
import unnamed.BuildStatus;
import unnamed.FeaturedListsManager;

/**
 * Asynchronously loads the browse information.
 */
final class BrowseLoadTask extends AsyncTask {

  private BrowseActivity activity;

  BrowseLoadTask(BrowseActivity activity) {
    this.activity = activity;
  }

  @Override
  protected final void onPreExecute() {
    activity.gridView.setVisibility(View.GONE);
    activity.statusView.setVisibility(View.VISIBLE);
    activity.messageView.setText(R.string.browse_loading);
    activity.progressBar.setVisibility(View.VISIBLE);
    activity.retryButton.setVisibility(View.GONE);
  }

  @Override
  protected final Object doInBackground(Object... voids) {
    return FeaturedListsManager.getInstance(activity).getFeaturedLists();
  }

  @Override
  protected final void onPostExecute(Object gallery) {
    BuildReport buildReport = (BuildReport) gallery;
    // The result arrives as Object because the task is a raw AsyncTask, hence the cast.
    if (buildReport == null || buildReport.getStatus() == BuildStatus.ERROR) {
      // There was an error loading the gallery. Display an error message and retry button.
      activity.gridView.setVisibility(View.GONE);
      activity.statusView.setVisibility(View.VISIBLE);
      activity.messageView.setText(R.string.browse_error);
      activity.progressBar.setVisibility(View.GONE);
      activity.retryButton.setVisibility(View.VISIBLE);
    } else {
      // The gallery loaded successfully, so display the images.
      activity.gridView.setVisibility(View.VISIBLE);
      activity.statusView.setVisibility(View.GONE);
      activity.gridView.setAdapter(new FeaturedGalleryAdapter(activity, buildReport));
    }
  }
}
