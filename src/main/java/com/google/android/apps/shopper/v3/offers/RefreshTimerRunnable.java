package com.google.android.apps.shopper.v3.offers;

/**
 * Refreshes the expiration time display once a second.
 */
final class RefreshTimerRunnable implements Runnable {
  private OfferDetailsActivity activity;

  RefreshTimerRunnable(OfferDetailsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.updateTimeRemaining();
    // Reposts itself, so the timer runs until the callback is removed from the handler.
    activity.handler.postDelayed(this, 1000);
  }
}
