/*
 * Finishes the purchase screen with RESULT_OK when the done button is clicked, first opening the
 * purchased saved offers unless the intent marks the purchase as coming from a third party.
 */
package com.google.android.apps.shopper.offers;

import android.app.Activity;
import android.view.View;

/**
 * Listens for clicks on the done button in {@code #OfferBuyActivity}.
 * 
 */
final class OfferBuyDoneListener implements View.OnClickListener {
  private OfferBuyActivity activity;

  OfferBuyDoneListener(OfferBuyActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    // The extra defaults to false, so the saved offers screen opens unless the caller set
    // from_third_party.
    if (!activity.getIntent().getBooleanExtra(
        "from_third_party", false)) {
      activity.getActivity().startActivity(
          SavedOffersActivity.createIntent(activity.getActivity(),
              OfferCategory.PURCHASED));
    }
    activity.setResult(Activity.RESULT_OK);
    activity.finish();
  }
}
