/*
 * Handles a tap on the map balloon by hiding it, then opening details for the controller's
 * selected offer with false as the second argument.
 */
package com.google.android.apps.shopper.offers;

import android.view.View;

final class BalloonClickListener implements View.OnClickListener {
  private OffersMapController controller;

  BalloonClickListener(OffersMapController controller) {
    this.controller = controller;
  }

  @Override
  public void onClick(View v) {
    controller.hideBalloon();
    controller.activity.showOfferDetails(controller.selectedOffer, false);
  }
}
