package com.google.android.apps.shopper.v3.offers;

import android.view.View;

import com.google.android.apps.shopper.auth.UserAccountManager;

import unnamed.Stats;

/**
 * Click listener for the button for saving an offer.
 */
final class SaveOfferClickListener implements View.OnClickListener {
  private OfferDetailsActivity activity;

  SaveOfferClickListener(OfferDetailsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    // A save already in flight makes further clicks do nothing, including the stats record.
    if (activity.authTask == null) {
      if (!UserAccountManager.getInstance(activity).isSignedIn()) {
        // Not signed in: dialog 1 asks for an account instead of saving.
        activity.showDialog(1);
      } else {
        // We have an account. Let's save.
        activity.authTask = new SaveOfferTask(activity);
        activity.authTask.execute();
      }
      Stats.offerDetails.saveClicked.record();
    }
  }
}
