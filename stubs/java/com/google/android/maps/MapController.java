// Stand-in for the Google Maps add-on (com.google.android.maps), which is not available as a
// library: MapController, which moves and zooms its MapView.
package com.google.android.maps;

/**
 * Moves and zooms one {@link MapView}.
 */
public class MapController {
  private final MapView mapView;

  MapController(MapView mapView) {
    this.mapView = mapView;
  }

  public void setCenter(GeoPoint point) {
    mapView.setMapCenter(point);
  }

  /**
   * Moves the centre to the point; the stand-in does not animate.
   */
  public void animateTo(GeoPoint point) {
    mapView.setMapCenter(point);
  }

  public void setZoom(int zoomLevel) {
    mapView.setZoomLevel(zoomLevel);
  }

  /**
   * Zooms so that the given spans fit the view.
   */
  public void zoomToSpan(int latSpanE6, int lonSpanE6) {
    mapView.zoomToSpan(latSpanE6, lonSpanE6);
  }
}
