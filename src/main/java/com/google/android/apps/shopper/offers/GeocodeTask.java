/*
 * Looks up a place name off the UI thread and, when the lookup yields an address, passes its
 * latitude and longitude to the owning OfferDetailsActivity's showMap on the UI thread. An
 * IOException or an empty result leaves the map unshown.
 */
package com.google.android.apps.shopper.offers;

import android.location.Address;
import android.os.AsyncTask;
import android.util.Log;

import java.io.IOException;
import java.util.List;

final class GeocodeTask extends AsyncTask<String, Integer, Address> {
  private OfferDetailsActivity activity;

  GeocodeTask(OfferDetailsActivity activity) {
    this.activity = activity;
  }

  @Override
  protected final Address doInBackground(String... addresses) {
    return geocode(addresses);
  }

  @Override
  protected final void onPostExecute(Address address) {
    if (address != null) {
      activity.showMap(address.getLatitude(), address.getLongitude());
    }
  }

  private Address geocode(String... addresses) {
    try {
      // Only addresses[0] is looked up, so callers must pass at least one string.
      List<Address> results = activity.geocoder.getFromLocationName(addresses[0], 1);
      if (results != null && !results.isEmpty()) {
        return results.get(0);
      }
    } catch (IOException e) {
      Log.w("OfferDetailsActivity", "Error geocoding saved offer address:", e);
    }
    return null;
  }
}
