/*
 * Closes the spot screen when its cancel button is tapped.
 */
package com.google.android.apps.shopper.spots;

import android.view.View;

final class CancelClickListener implements View.OnClickListener {

  private SpotDisplayActivity activity;

  CancelClickListener(SpotDisplayActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.finish();
  }
}
