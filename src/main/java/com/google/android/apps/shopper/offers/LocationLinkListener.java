package com.google.android.apps.shopper.offers;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * When this is attached to an {@link OfferLocationView}, the offer URL will
 * be opened when the view is clicked.
 */
final class LocationLinkListener implements View.OnClickListener {
  private OfferLocationView locationView;

  LocationLinkListener(OfferLocationView locationView) {
    this.locationView = locationView;
  }

  @Override
  public final void onClick(View v) {
    // An empty URL does nothing; a null URL throws.
    if (locationView.url.length() > 0) {
      if (!locationView.url.startsWith("http")) {
        locationView.url = "http://" + locationView.url;
      }

      final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(locationView.url));
      locationView.getContext().startActivity(intent);
    }
  }
}
