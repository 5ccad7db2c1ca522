/*
 * Turns a chosen city name into coordinates off the UI thread and makes them the manual location.
 * onPreExecute shows the activity's progress bar, and doInBackground asks the platform Geocoder
 * for at most one match. onPostExecute stores a match through LocationMonitor.setFakeLocation,
 * with the query as its name, then hides the progress bar and closes the activity. The activity
 * finishes whether or not a match was found.
 */
package com.google.android.apps.shopper.location;

import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.AsyncTask;

import com.google.android.apps.shopper.util.LocationMonitor;

import java.io.IOException;
import java.util.List;

final class GeocodeTask extends AsyncTask<Void, Void, Location> {

  private SelectLocationActivity activity;
  private String query;
  
  public GeocodeTask(SelectLocationActivity activity, String query) {
    this.activity = activity;
    this.query = query;
  }
  
  @Override 
  protected final void onPreExecute() {
    activity.setProgressVisible(true);
  }
  
  private Location geocode() {
    Geocoder geocoder = new Geocoder(activity);
    List<Address> addresses = null;
    try {
      // An I/O failure and an empty result both leave location null, so the previously set
      // location is kept unchanged.
      addresses = geocoder.getFromLocationName(query, 1);
    } catch (IOException e) {
      // Do nothing
    }
    Location location = null;
    if (addresses != null && addresses.size() > 0) {
      Address address = addresses.get(0);
      // Only latitude and longitude are copied from the address; the network provider name just
      // labels the synthetic Location.
      location = new Location(LocationManager.NETWORK_PROVIDER);
      location.setLatitude(address.getLatitude());
      location.setLongitude(address.getLongitude());
    }
    return location;
  }
  
  @Override
  protected Location doInBackground(Void... args) {
    return geocode();
  }
  
  @Override
  protected void onPostExecute(Location location) {
    if (location != null) {
      LocationMonitor.getInstance(activity).setFakeLocation(location, query);
    }
    activity.setProgressVisible(false);
    activity.finish();
  }
  
}
