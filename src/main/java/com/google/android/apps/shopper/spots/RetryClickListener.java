/*
 * Starts saving the offer through SpotDisplayActivity.saveOffer, which asks for sign-in when no
 * account is signed in.
 */
package com.google.android.apps.shopper.spots;

import android.view.View;

final class RetryClickListener implements View.OnClickListener {

  private SpotDisplayActivity activity;

  RetryClickListener(SpotDisplayActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.saveOffer();
  }
}
