/*
 * Starts the home screen and then finishes this activity, so Back does not return to the empty
 * search.
 */
package com.google.android.apps.shopper.search;

import android.view.View;

import com.google.android.apps.shopper.ShopperApplication;

/**
 * Leaves a search that found nothing for the home screen, to search anew.
 */
final class ResetSearchClickListener implements View.OnClickListener {
  private final SearchActivity activity;

  ResetSearchClickListener(SearchActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.startActivity(ShopperApplication.getHomeIntent(activity));
    activity.finish();
  }
}
