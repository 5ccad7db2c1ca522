/*
 * Leaves delete mode on the saved offers screen when its view is clicked, by calling
 * setDeleteMode(false) on the stored activity.
 */
package com.google.android.apps.shopper.offers;

import android.view.View;

/**
 * Click listener that leaves delete mode.
 */
final class ClearSelectionClickListener implements View.OnClickListener {
  private SavedOffersActivity activity;

  ClearSelectionClickListener(SavedOffersActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    activity.setDeleteMode(false);
  }
}
