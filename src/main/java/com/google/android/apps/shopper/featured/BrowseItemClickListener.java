/*
 * Handles a tap on a gallery cell by storing the tapped catalog as the list to show, then starting
 * the screen that displays it; the store must come first because that screen reads it in onCreate.
 */
package com.google.android.apps.shopper.featured;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import unnamed.Catalog;

/**
 * Opens the featured list that was clicked.
 */
final class BrowseItemClickListener implements AdapterView.OnItemClickListener {

  private BrowseActivity activity;

  BrowseItemClickListener(BrowseActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onItemClick(AdapterView parent, View view, int position, long id) {
    FeaturedListsActivity.openList((Catalog) parent.getItemAtPosition(position));

    activity.getActivityContext().startActivity(
        new Intent(activity.getActivityContext(), FeaturedListsActivity.class));
  }
}
