package com.google.android.apps.shopper.offers;

import android.graphics.drawable.Drawable;
import android.os.Bundle;

import com.google.android.apps.shopper.R;

import unnamed.CachedOffer;

/**
 * Shows a single pin for the offer returned by getOffer().
 */
public class OfferDetailsMapActivity extends EmbeddedMapActivity {
  /**
   * Adds a pin overlay for the shown offer to the map.
   */
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Drawable mapPin = getResources().getDrawable(R.drawable.map_pin);
    OfferMapOverlay pin = new OfferMapOverlay(mapPin);
    pin.setOffer(getOffer());
    getMapView().getOverlays().add(pin);
  }

  /** The offer handed over in the intent, as for {@link OfferDetailsActivity}. */
  final CachedOffer getOffer() {
    return getIntent().getParcelableExtra("offer");
  }
}
