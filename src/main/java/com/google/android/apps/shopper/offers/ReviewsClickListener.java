/*
 * Opens the place page of the location view's place on a tap, leaving the system to choose the
 * handling app.
 */
package com.google.android.apps.shopper.offers;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * When this is attached to an {@link OfferLocationView}, the place page with the reviews of the
 * offer's location is opened when the reviews text is clicked.
 */
final class ReviewsClickListener implements View.OnClickListener {
  private OfferLocationView locationView;

  ReviewsClickListener(OfferLocationView locationView) {
    this.locationView = locationView;
  }

  @Override
  public final void onClick(View v) {
    // The placeId is read when tapped, not when attached, so the page follows the view's current
    // place id.
    final Intent intent = new Intent(Intent.ACTION_VIEW,
        Uri.parse("http://maps.google.com/maps/place?cid=" + locationView.placeId));
    locationView.getContext().startActivity(intent);
  }
}
