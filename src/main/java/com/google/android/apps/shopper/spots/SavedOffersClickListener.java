/*
 * Opens the saved offers list on its available category, then closes the spot screen; the progress
 * view shows during the switch.
 */
package com.google.android.apps.shopper.spots;

import android.view.View;

import com.google.android.apps.shopper.offers.OfferCategory;
import com.google.android.apps.shopper.offers.SavedOffersActivity;

final class SavedOffersClickListener implements View.OnClickListener {

  private SpotDisplayActivity activity;

  SavedOffersClickListener(SpotDisplayActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.showProgress();
    activity.getActivity().startActivity(SavedOffersActivity.createIntent(activity.getActivity(),
        OfferCategory.AVAILABLE));
    // Close this activity once the saved offers are opened
    activity.finish();
  }
}
