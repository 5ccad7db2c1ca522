/*
 * Shows the map balloon for the offer whose index arrives as the message's what value, or hides it
 * when the value is -1. The index refers to the controller's offers list, which is filled in the
 * same order as the map markers. On the first selection the balloon is inflated and added to the
 * map view, then wired with close and tap listeners and the activity's key sets; later selections
 * only show and move it. In both cases the controller then fills the balloon with the selected
 * offer, and the map pans to it.
 */
package com.google.android.apps.shopper.offers;

import android.location.Location;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;

import com.google.android.apps.shopper.R;
import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapView;

import unnamed.CachedOffer;

final class OfferSelectHandler extends Handler {
  private OffersMapController controller;

  OfferSelectHandler(OffersMapController controller) {
    this.controller = controller;
  }

  @Override
  public void handleMessage(Message message) {
    int offerIndex = message.what;

    if (offerIndex == -1) {
      controller.hideBalloon();
    } else {
      controller.selectedOffer = (CachedOffer) controller.offers.get(offerIndex);

      Location location = controller.selectedOffer.getLocation();
      double latitude = location.getLatitude();
      double longitude = location.getLongitude();
      // GeoPoint takes microdegrees, so a latitude of 37.5 becomes 37500000, truncated toward zero
      // by the int cast.
      GeoPoint point = new GeoPoint((int) (latitude * 1e6), (int) (longitude * 1e6));
      MapView.LayoutParams params = new MapView.LayoutParams(
          MapView.LayoutParams.WRAP_CONTENT, MapView.LayoutParams.WRAP_CONTENT, point,
          MapView.LayoutParams.BOTTOM_CENTER);

      if (controller.balloon == null) {
        LayoutInflater layoutInflater = LayoutInflater.from(controller.activity);
        controller.balloon = (OfferDetailsBalloon) layoutInflater.inflate(
            R.layout.offer_details_balloon, new OfferDetailsBalloon(controller.activity), false);
        controller.activity.getMapView().addView(controller.balloon, params);
        controller.balloon.setCloseButtonListener(new CloseButtonListener(controller));
        controller.balloon.setOnClickListener(new BalloonClickListener(controller));
        controller.balloon.setRedeemableCouponKeys(controller.activity.redeemableOffers);
        controller.balloon.setSavedCouponKeys(controller.activity.savedOffers);
      } else {
        controller.balloon.setVisibility(View.VISIBLE);
        controller.balloon.setLayoutParams(params);
      }

      controller.updateBalloon();
      controller.activity.getMapView().getController().animateTo(point);
    }
  }
}
