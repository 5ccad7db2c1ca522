/*
 * Closes the map's offer balloon through the activity when the balloon's close control is tapped.
 */
package com.google.android.apps.shopper.offers;

import android.view.View;

final class BalloonCloseListener implements View.OnClickListener {
  private NearbyOffersMapActivity activity;

  BalloonCloseListener(NearbyOffersMapActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.hideBalloon();
  }
}
