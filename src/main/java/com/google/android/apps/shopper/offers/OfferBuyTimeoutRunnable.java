package com.google.android.apps.shopper.offers;

import com.google.android.apps.shopper.R;

import unnamed.Analytics;

/**
 * Task run by the {@code #OfferBuyActivity} to notify the user of an error if the buy
 * request is taking too long.
 * 
 */
final class OfferBuyTimeoutRunnable implements Runnable {
  private OfferBuyActivity activity;

  OfferBuyTimeoutRunnable(OfferBuyActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {
    // Any state other than DONE counts as still waiting, so a purchase still authenticating or in
    // progress gets the timeout error.
    if (activity.state != OfferBuyState.DONE) {
      activity.showResults(true,
          activity.getString(R.string.offer_buy_timeout_error_message));
      // Records the timeout under the offer's key so timeouts can be told apart per offer.
      Analytics.offerBuy.timeoutTracker.trackCrash(activity.offer.getKey().toString());
    }
  }
}
