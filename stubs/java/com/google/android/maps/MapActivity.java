// Stand-in for the Google Maps add-on (com.google.android.maps), which is not available as a
// library: MapActivity, the activity that hosts a MapView.
package com.google.android.maps;

import android.app.Activity;

/**
 * An activity that shows a {@link MapView}.
 */
public abstract class MapActivity extends Activity {
  /**
   * Tells whether the map shows a route.
   */
  protected abstract boolean isRouteDisplayed();
}
