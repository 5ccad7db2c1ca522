package com.google.android.apps.shopper.v3.offers;

import android.location.Address;
import android.os.AsyncTask;
import android.util.Log;

import java.io.IOException;
import java.util.List;

/**
 * Geocodes the address of a saved offer and shows it on the map.
 */
final class GeocodeAddressTask extends AsyncTask<String, Void, Address> {
  private OfferDetailsActivity activity;

  GeocodeAddressTask(OfferDetailsActivity activity) {
    this.activity = activity;
  }

  @Override
  protected Address doInBackground(String... params) {
    return geocodeAddress(params);
  }

  @Override
  protected void onPostExecute(Address result) {
    // No match or a failed lookup leaves the map unchanged.
    if (null != result) {
      OfferDetailsActivity.showMapFor(activity, result.getLatitude(), result.getLongitude());
    }
  }

  /**
   * Geocodes the first given address and returns the first match, or null if there is none.
   */
  private Address geocodeAddress(String... params) {
    try {
      List<Address> addresses =
          activity.geocoder.getFromLocationName(params[0], 1);
      if (addresses != null && !addresses.isEmpty()) {
        return addresses.get(0);
      }
    } catch (IOException e) {
      // A network or service error is logged and treated as no match.
      Log.w("v3.OfferDetailsActvity", "Error geocoding saved offer address:", e);
    }
    return null;
  }
}
