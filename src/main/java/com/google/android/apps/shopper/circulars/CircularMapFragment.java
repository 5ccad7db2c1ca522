package com.google.android.apps.shopper.circulars;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.google.android.apps.shopper.util.maps.MapFragment;
import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapController;
import com.google.android.maps.OverlayItem;

import java.util.ArrayList;
import java.util.List;

import unnamed.CircularDetails;
import unnamed.StoreOffer;

/**
 * Fragment showing offers on a map.
 *
 */
public class CircularMapFragment extends MapFragment {

  MapOfferListener listener;

  private OfferOverlay overlay;
  private CircularDetails circular;
  List<StoreOffer> offers;
  int selectedIndex = -1;

  public static CircularMapFragment newInstance(CircularDetails circular) {
    Bundle args = new Bundle();
    args.putSerializable("circular_details", circular);
    CircularMapFragment fragment = new CircularMapFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override public final void onAttach(Activity activity) {
    super.onAttach(activity);
    if (activity instanceof MapOfferListener) {
      listener = (MapOfferListener) activity;
    }
  }

  @Override public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    circular =(CircularDetails)
        getArguments().getSerializable("circular_details");

    // Put the featured offer in the first position of the full offer list
    StoreOffer featuredOffer = circular.getFeaturedOffer();
    // Capacity counts the store offers plus the featured offer at index 0.
    offers = new ArrayList<StoreOffer>(
        circular.getStoreOfferCount() + 1);
    // The featured offer is added only when the circular has one, so index 0 then holds it.
    if (circular.hasFeaturedOffer()) {
      offers.add(0, featuredOffer);
    }
    offers.addAll(circular.getStoreOffers());
    // Starting at 0 focuses the featured offer; without one, -1 selects the centered overview.
    selectedIndex = circular.hasFeaturedOffer() ? 0 : -1;
  }

  @Override
  public final void onViewCreated(View v, Bundle savedInstanceState) {
    super.onViewCreated(v, savedInstanceState);

    MapController mapController = getMapView().getController();

    // Set up overlay
    overlay = new OfferOverlay(this);
    getMapView().getOverlays().add(overlay);

    // If we have no saved state, and no selected index, set up the map with
    // the overlay centered in both axes. No overlay item has focus.
    if (savedInstanceState == null
        && selectedIndex == -1) {
      mapController.setCenter(overlay.getCenter());
      // If we only have 1 point, set the zoom to a particular level.
      // Otherwise allow google maps to find a good zoom level.
      if (offers.size() <= 1) {
        // Zoom 16 is used when there is at most one point, since a single point has no span to
        // fit.
        mapController.setZoom(16);
      } else {
        mapController.zoomToSpan(
            Math.round(overlay.getLatSpanE6() * 1.15f),
            Math.round(overlay.getLonSpanE6() * 1.15f));
      }
    }

    // If we have no saved state, and a selected index, set up the map so that
    // the overlay center is the same as the selected item, and include the
    // center of the map in the area viewed.
    else if (savedInstanceState == null) {
      OverlayItem item = overlay.getItem(selectedIndex);
      GeoPoint selectedPoint = item.getPoint();
      overlay.setFocus(item);
      mapController.setCenter(selectedPoint);
      if (offers.size() <= 1) {
        mapController.setZoom(16);
      } else {
        mapController.zoomToSpan(
            Math.round(overlay.getLatSpanAround(selectedPoint) * 1.15f),
            Math.round(overlay.getLonSpanAround(selectedPoint) * 1.15f));
      }
    }

    // If we have saved state, restore the saved selected position.
    else if (savedInstanceState.containsKey("selected_position")) {
      overlay.setFocus(overlay.getItem(
          savedInstanceState.getInt("selected_position")));
    }
  }

  @Override
  public final void onSaveInstanceState(Bundle state) {
    super.onSaveInstanceState(state);
    // The index is saved only while an item has focus, so an unfocused map restores with none.
    if (overlay.getFocus() != null) {
      state.putInt("selected_position",
          overlay.getLastFocusedIndex());
    }
  }
}
