/*
 * Handles taps in the featured gallery filled by FeaturedLoadTask. The tapped position picks an
 * item from the same BuildReport that the gallery was built from. That item is handed to
 * FeaturedListsActivity, and the activity is then started from the task's view context.
 */
package com.google.android.apps.shopper.home;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.google.android.apps.shopper.featured.FeaturedListsActivity;

import unnamed.BuildReport;

/**
 * OnItemClickListener for the featured items list.
 */
final class FeaturedItemClickListener implements AdapterView.OnItemClickListener {
  /**
   * Reference to the loader.
   */
  private FeaturedLoadTask owner;

  /**
   * The featured lists for this app.
   */
  private BuildReport results;

  /**
   * Constructor, passing in the build status received from the
   * featured search.
   *
   * @param loader The FeaturedLoadTask that owns this listener.
   * @param listsResponse The featured lists received by the load task.
   */
  FeaturedItemClickListener(FeaturedLoadTask loader, BuildReport listsResponse) {
    owner = loader;
    results = listsResponse;
  }

  @Override
  public final void onItemClick(AdapterView<?> adapterView,
      View view, int itemPos, long itemId) {
    // itemPos is used directly as an index into the report's items, and the list is handed over
    // before the activity is started.
    FeaturedListsActivity.openList(results.getItems(itemPos));
    owner.view.getContext().startActivity(
        new Intent(owner.view.getContext(), FeaturedListsActivity.class));
  }
}
