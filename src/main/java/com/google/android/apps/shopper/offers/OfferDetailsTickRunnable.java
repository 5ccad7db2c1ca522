package com.google.android.apps.shopper.offers;

/**
 * A simple runnable that schedules itself to run again one second later on the
 * handler of the {@code #OfferDetailsActivity}.
 * 
 */
final class OfferDetailsTickRunnable implements Runnable {
  private OfferDetailsActivity activity;

  OfferDetailsTickRunnable(OfferDetailsActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {
    activity.updateTimeRemaining();
    // Posts itself again so the remaining time refreshes every 1000 ms until the runnable is
    // removed from the handler.
    activity.handler.postDelayed(this, 1000);
  }
}
