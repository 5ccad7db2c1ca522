/*
 * Switches the saved offers screen to one category, redraws the list and rebuilds the options
 * menu.
 */
package com.google.android.apps.shopper.offers;

import android.view.View;

/**
 * Click listener for category filter items.
 */
final class FilterClickListener implements View.OnClickListener {
  private SavedOffersActivity activity;
  private OfferCategory filter;

  FilterClickListener(SavedOffersActivity activity, OfferCategory filter) {
    this.activity = activity;
    this.filter = filter;
  }

  @Override
  public final void onClick(View v) {
    // Clear delete mode if necessary, then filter.
    if (activity.deleteMode && activity.categoryFilter != filter) {
      // Delete mode survives a click on the category already shown; it ends only when the category
      // actually changes.
      activity.setDeleteMode(false);
    }
    activity.selectCategory(filter);
    activity.showOffers();
    activity.invalidateOptionsMenu();
  }
}
