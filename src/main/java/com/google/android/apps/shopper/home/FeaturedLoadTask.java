/*
 * Loads the featured lists and fills the gallery with them. doInBackground fetches a BuildReport
 * from FeaturedListsManager off the UI thread. onPostExecute then runs on the UI thread and hides
 * the progress bar. It either shows the gallery, with an adapter and a FeaturedItemClickListener
 * over the same report, or shows an error notice.
 */
package com.google.android.apps.shopper.home;

import android.os.AsyncTask;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ProgressBar;

import com.google.android.apps.shopper.featured.FeaturedGalleryAdapter;
import com.google.android.apps.shopper.util.ErrorNotifier;

import unnamed.BuildReport;
import unnamed.BuildStatus;
import unnamed.FeaturedListsManager;

/**
 * Task for loading the featured items list.
 */
final class FeaturedLoadTask extends AsyncTask<Void, Void, BuildReport> {
  /**
   * Reference to the top-level view.
   */
  final HomeSearchView view;

  /**
   * Progress bar to stop.
   */
  private ProgressBar progressBar;

  /**
   * List associated with this task.
   */
  private AdapterView listView;

  /**
   * Default constructor.
   * 
   * @param searchView The top-level HomeSearchView.
   * @param progress The progress bar to stop on load.
   * @param featuredList The list to populate with the loaded objects.
   */
  FeaturedLoadTask(HomeSearchView searchView, ProgressBar progress, AdapterView featuredList) {
    view = searchView;
    progressBar = progress;
    listView = featuredList;
  }

  /**
   * Runs on a worker thread; its result, which may be null, is passed to onPostExecute.
   */
  @Override
  protected final BuildReport doInBackground(Void... unused) {
    return FeaturedListsManager.getInstance(view.getContext()).getFeaturedLists();
  }

  @Override
  protected final void onPostExecute(BuildReport listsResponse) {
    // The progress bar is hidden on both success and failure.
    progressBar.setVisibility(View.GONE);
    // A null report or one with ERROR status goes to the error notice, and the gallery's
    // visibility is left unchanged.
    if (listsResponse != null && listsResponse.getStatus() != BuildStatus.ERROR) {
      listView.setVisibility(View.VISIBLE);
      final FeaturedGalleryAdapter listAdapter
          = new FeaturedGalleryAdapter(
          view.getContext(), listsResponse);
      listView.setAdapter(listAdapter);

      // With more than one item the second one (index 1) is selected, so three items start on the
      // middle one; a single item keeps the default selection.
      if (listView.getCount() > 1) {
        listView.setSelection(1);
      }

      listView.setOnItemClickListener(
          new FeaturedItemClickListener(this, listsResponse));
    } else {
      ErrorNotifier.showError(view.getContext());
    }
  }
}
