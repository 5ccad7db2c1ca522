package com.google.android.apps.shopper.circulars;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.google.android.apps.shopper.util.maps.MapFragment;
import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapController;
import com.google.android.maps.OverlayItem;

import java.util.List;
import java.util.Map;

import unnamed.ImageLoader;
import unnamed.Merchant;
import unnamed.aob;
import unnamed.aod;

/**
 * Fragment that shows the stores of the given merchants on a map.
 */
public class CircularsMapFragment extends MapFragment {
  ImageLoader locator;
  StoreSelectionListener listener;

  // index of the store to focus, or -1 if none
  private int focusedIndex = -1;

  List<Store> stores;
  Map<Store, Merchant> merchants;

  private StoreOverlay overlay;

  public static CircularsMapFragment newInstance(Map<Store, Merchant> merchants) {
    Bundle args = new Bundle();

    args.putSerializable("merchant_map", aod.a(merchants));

    CircularsMapFragment fragment = new CircularsMapFragment();
    fragment.setArguments(args);

    return fragment;
  }

  public static CircularsMapFragment newInstance(Map<Store, Merchant> merchants,
      Store focusedStore) {
    Bundle args = new Bundle();

    args.putSerializable("merchant_map", aod.a(merchants));
    args.putSerializable("focused_store", focusedStore);

    CircularsMapFragment fragment = new CircularsMapFragment();
    fragment.setArguments(args);

    return fragment;
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);

    // The listener is only assigned when the host activity implements StoreSelectionListener;
    // otherwise it stays null, so callers must check it.
    locator = ImageLoader.get(activity);

    // get the listener if the activity is a listener
    if (activity instanceof StoreSelectionListener) {
      listener = (StoreSelectionListener) activity;
    }

    // else leave the listener as null
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // get stores and merchants
    merchants = (Map<Store, Merchant>)
        getArguments().getSerializable("merchant_map");
    // The overlay indices follow this list's order, so focusedIndex and the saved
    // "selected_position" are only meaningful while the list is built the same way from the same
    // map.
    stores = aob.a(merchants.keySet());

    // get focused store
    Store focusedStore = (Store) getArguments().getSerializable("focused_store");

    // A null focused store maps to id 0, and id 0 is treated as "no focus", so a store whose real
    // id is 0 can never be focused.
    long focusStoreId = focusedStore == null ? 0 : focusedStore.getId();
    if (focusStoreId != 0) {
      for (int i = 0 ; i < stores.size() ; i++) {
        if (stores.get(i).getId() == focusStoreId) {
          focusedIndex = i;
          break;
        }
      }
    }
  }

  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    MapController controller = getMapView().getController();

    // create overlay
    overlay = new StoreOverlay(this);
    getMapView().getOverlays().add(overlay);

    // Three cases. A fresh start without focus fits all stores. A fresh start with focus centres
    // on the focused store. A restore only re-applies the saved selection and leaves the map
    // position to the restored view state.
    if (savedInstanceState == null && focusedIndex == -1) {
      // if this is a new instance without a focused store
      controller.setCenter(overlay.getCenter());

      // zoom to fit items
      if (stores.size() <= 1) {
        controller.setZoom(16);
      } else {
        // Pads the span by 15% so edge markers are not clipped; for example, a 100000 E6 span
        // becomes 115000.
        controller.zoomToSpan(
            Math.round(overlay.getLatSpanE6() * 1.15F),
            Math.round(overlay.getLonSpanE6() * 1.15F));
      }
    }

    // first screen create with selected item
    else if (savedInstanceState == null) {
      OverlayItem focusItem = overlay.getItem(focusedIndex);
      GeoPoint focusPoint = focusItem.getPoint();
      overlay.setFocus(focusItem);

      controller.setCenter(focusPoint);

      if (stores.size() <= 1) {
        controller.setZoom(16);
      } else {
        // The span is measured around the focused point, so the view stays centred on it while
        // still showing the neighbouring stores.
        controller.zoomToSpan(
            Math.round(overlay.getLatSpanAround(focusPoint) * 1.15F),
            Math.round(overlay.getLonSpanAround(focusPoint) * 1.15F));
      }

    } else if (savedInstanceState.containsKey("selected_position")) {
      // if there's any focused state
      OverlayItem selected = overlay.getItem(savedInstanceState.getInt("selected_position"));
      overlay.setFocus(selected);
    }
  }

  @Override
  public final void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);

    // if a store is focused, save the selected position
    if (overlay.getFocus() != null) {
      // This saves the last focused index, which the view-created step reads back through
      // overlay.getItem after a restore.
      outState.putInt("selected_position", overlay.getLastFocusedIndex());
    }
  }
}
