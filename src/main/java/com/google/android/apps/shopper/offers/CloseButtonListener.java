/*
 * Hides the map balloon when its close button is tapped, leaving the selected offer unchanged.
 */
package com.google.android.apps.shopper.offers;

import android.view.View;

final class CloseButtonListener implements View.OnClickListener {
  private OffersMapController controller;

  CloseButtonListener(OffersMapController controller) {
    this.controller = controller;
  }

  @Override
  public void onClick(View v) {
    controller.hideBalloon();
  }
}
