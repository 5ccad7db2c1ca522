package com.google.android.apps.shopper.offers;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;

import com.google.android.apps.shopper.R;
import com.google.android.apps.shopper.util.ActivityHost;
import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapActivity;
import com.google.android.maps.MapView;

/**
 * An activity that shows a map centered on a location given in its intent.
 */
public class EmbeddedMapActivity extends MapActivity implements ActivityHost {
  /** MapView instance for this activity. */
  private MapView mapView;
  /**
   * Degrees, kept so the map can be re-centred from currentGeoPoint().
   */
  private double latitude;
  private double longitude;

  /**
   * Initialize a view containing a map view showing a location found in its
   * intent at the desired zoom level.
   *
   * @param savedInstanceState Starting parameters for activity initialization
   */
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    int layout = R.layout.embedded_map;
    // Subclasses put a different layout into the bundle before calling this method. Without a
    // bundle the default embedded map layout is used.
    if (savedInstanceState != null) {
      layout = savedInstanceState.getInt(
          "com.google.android.apps.shopper.layout_res", R.layout.embedded_map);
    }
    setContentView(layout);
    // The chosen layout must contain a view with this id, or mapView stays null and later calls
    // fail.
    mapView = (MapView) this.findViewById(R.id.embedded_map);
    // The map is centred from the launching intent's extras. NearbyOffersActivity passes no such
    // extras, so for it this only logs an error.
    showLocationFromIntent(getIntent());
  }
  
  @Override
  public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    showLocationFromIntent(intent);
  }
  
  @Override
  protected void onResume() {
    super.onResume();
    // Re-applies the map's layout params to force it to lay out again.
    ViewGroup.LayoutParams params = mapView.getLayoutParams();
    // Setting the same params again makes the map view lay itself out again after the activity
    // comes back.
    mapView.setLayoutParams(params);
  }

  @Override
  protected boolean isRouteDisplayed() {
    return false;
  }

  @Override
  public final void setActivity(Activity activity) {
    // we currently ignore this
  }

  @Override
  public final Activity getActivity() {
    // The activity hosts itself. setActivity has no effect.
    return this;
  }

  protected final GeoPoint currentGeoPoint() {
    // GeoPoint takes microdegrees, for example 37.422 degrees becomes 37422000. The cast cuts off
    // any fraction.
    return new GeoPoint((int) (latitude * 1E6), (int) (longitude * 1E6));
  }

  protected final void centerOnLocation(Location location) {
    latitude = location.getLatitude();
    longitude = location.getLongitude();
    // Stores the coordinates first so currentGeoPoint() reflects the new location.
    mapView.getController().setCenter(currentGeoPoint());
  }

  protected final MapView getMapView() {
    return mapView;
  }

  /**
   * Passes activity results on to the superclass.
   *
   * @param requestCode Request code from the intent
   * @param resultCode Result code from the intent
   * @param data Data returned from the intent
   */
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
  }

  protected final void showLocationFromIntent(Intent intent) {
    Bundle extras = intent.getExtras();
    // Zoom, latitude and longitude must all be present. If any is missing the map is left as it is
    // and only an error is logged.
    if (extras != null && extras.containsKey("com.google.android.apps.shopper.zoom_level")) {
      if (extras.containsKey("com.google.android.apps.shopper.latitude") &&
          extras.containsKey("com.google.android.apps.shopper.longitude")) {
        latitude = extras.getDouble("com.google.android.apps.shopper.latitude");
        longitude = extras.getDouble("com.google.android.apps.shopper.longitude");

        // The map is centred before the zoom level is applied.
        mapView.getController().setCenter(currentGeoPoint());
        int zoomLevel = extras.getInt("com.google.android.apps.shopper.zoom_level");
        mapView.getController().setZoom(zoomLevel);
      } else {
        Log.e("EmbeddedMapsActivity",
            "Activity started without specifying latitude and longitude to show.");
      }
    } else {
      Log.e("EmbeddedMapsActivity",
          "Activity started without specifying desired zoom level.");
    }
  }
}
