/*
 * Creates the MapView in onCreateView and hands a saved Bundle to it once the view exists. When
 * saving, it writes the map's state into the fragment's Bundle.
 */
package com.google.android.apps.shopper.util.maps;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.maps.MapView;

/**
 * A fragment that shows a map: its view is a {@link MapView}, whose centre and zoom it keeps
 * across recreation.
 */
public class MapFragment extends Fragment {
  private MapView mapView;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // The map is built in code with no attributes, so no layout configures it. Making it clickable
    // lets it take touches.
    mapView = new MapView(getActivity(), null);
    mapView.setClickable(true);
    return mapView;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Restoring waits until onViewCreated because mapView is set only in onCreateView.
    if (savedInstanceState != null) {
      mapView.onRestoreInstanceState(savedInstanceState);
    }
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // The fragment can be saved before onCreateView has run, which leaves mapView null.
    if (mapView != null) {
      mapView.onSaveInstanceState(outState);
    }
  }

  /** The map, from the fragment's onCreateView on. */
  public final MapView getMapView() {
    return mapView;
  }
}
