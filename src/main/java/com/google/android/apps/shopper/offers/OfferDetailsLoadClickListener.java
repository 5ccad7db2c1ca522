/*
 * Handles the load-to-account button: a signed-out user is asked to sign in through dialog 1, and
 * a signed-in user starts a SaveOfferTask.
 */
package com.google.android.apps.shopper.offers;

import android.view.View;

import com.google.android.apps.shopper.auth.UserAccountManager;
import unnamed.Analytics;

/**
 * Listens for clicks on the load to account button in
 * {@code #OfferDetailsActivity}.
 * 
 */
final class OfferDetailsLoadClickListener implements View.OnClickListener {
  private OfferDetailsActivity activity;

  OfferDetailsLoadClickListener(OfferDetailsActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    // Clicks are ignored while signInTask is held, so only one save runs at a time, and such
    // clicks are not tracked.
    if (activity.signInTask == null) {
      if (!UserAccountManager.getInstance(activity).isSignedIn()) {
        activity.showDialog(1);
      } else {
        // The task is stored on the activity so that this guard sees it on the next click.
        activity.signInTask = new SaveOfferTask(activity);
        activity.signInTask.execute();
      }
      Analytics.offers.loadClicks.trackClick();
    }
  }
}
