/*
 * Shows the user's current location as a line of text with an icon. onActivityCreated creates the
 * UI-thread handler and the highlight span, registers a location-change listener and calls
 * updateLocationText. That method asks LocationHelper for the last known location and passes it to
 * resolveAddress with this fragment as the callback, so results come back through
 * onAddressResolved, and failures come back through onLocationFailed. Every path ends in showText,
 * which posts a LocationTextUpdater to the handler instead of changing the view directly. Clicks
 * anywhere on the view go to a LocationClickListener.
 */
package com.google.android.apps.shopper.location;

import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.apps.shopper.ColorIds;
import com.google.android.apps.shopper.DrawableIds;
import com.google.android.apps.shopper.LayoutIds;
import com.google.android.apps.shopper.ShopperApplication;
import com.google.android.apps.shopper.StringIds;
import com.google.android.apps.shopper.ViewIds;
import com.google.android.apps.shopper.util.DataChangeListener;
import com.google.android.apps.shopper.util.LocationCallback;
import com.google.android.apps.shopper.util.LocationHelper;

/**
 * Fragment that displays the user's current location.
 */
public class CurrentLocationFragment extends Fragment implements LocationCallback {
  /**
   * Set in onCreateView; showText does nothing while it is null.
   */
  TextView locationView;

  /**
   * Null until onActivityCreated() has run.
   */
  ForegroundColorSpan highlightSpan;

  /**
   * The handler to use to update the UI on the UI thread.
   */
  private Handler handler;

  /**
   * Added to the data registry in onActivityCreated and removed in onDestroy.
   */
  private DataChangeListener locationListener;

  private View.OnClickListener clickListener = new LocationClickListener(this);

  /**
   * Returns the text with the highlight span applied.
   */
  Spannable highlightText(String text) {
    int start = text.indexOf(text);
    int end = text.length() + start;
    SpannableString spannable = new SpannableString(text);
    spannable.setSpan(highlightSpan, start, end, 0);
    return spannable;
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(LayoutIds.current_location_fragment, container, false);

    locationView = (TextView) view.findViewById(ViewIds.current_location_text);

    view.setOnClickListener(clickListener);

    return view;
  }

  @Override
  public final void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    // Created here, on the main thread, and before updateLocationText runs, because showText posts
    // through it and would throw a NullPointerException if it were still null.
    handler = new Handler();

    locationListener = new LocationChangeObserver(this);
    ShopperApplication.getInstance().getDataRegistry()
        .addListener(locationListener);

    // Set up highlight span.
    highlightSpan = new ForegroundColorSpan(getResources().getColor(ColorIds.location_highlight));

    /* Fill in the text views. */
    updateLocationText();
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    ShopperApplication.getInstance().getDataRegistry().removeListener(locationListener);
  }

  @Override
  public final void onLocationFailed() {
    // Every entry point returns early unless isAdded() is true.
    if (!isAdded()) {
      return;
    }

    // Only the icon depends on whether location is supported; the message is location_failed
    // either way.
    LocationHelper client = LocationHelper.getInstance(getActivity());
    if (client.isLocationSupported()) {
      showMessage(DrawableIds.ic_location_supported, StringIds.location_failed);
    } else {
      showMessage(DrawableIds.ic_location_unsupported, StringIds.location_failed);
    }
  }

  /**
   * Called when the location is available and the address has been resolved.
   */
  @Override
  public final void onAddressResolved(String address) {
    if (!isAdded()) {
      return;
    }

    // A null address is shown as location_unknown with the unsupported icon, whatever
    // isLocationSupported reports.
    if (address != null) {
      LocationHelper client = LocationHelper.getInstance(getActivity());
      if (client.isLocationSupported()) {
        showText(DrawableIds.ic_location_supported, address);
      } else {
        showText(DrawableIds.ic_location_unsupported, address);
      }
    } else {
      showMessage(DrawableIds.ic_location_unsupported, StringIds.location_unknown);
    }
  }

  final void updateLocationText() {
    if (!isAdded()) {
      return;
    }

    LocationHelper client = LocationHelper.getInstance(getActivity());
    // Three outcomes: a disabled provider shows location_disabled, a missing last location shows
    // location_unknown, and a known location is passed to resolveAddress with this fragment as the
    // callback.
    if (client.isProviderEnabled()) {
      Location location = client.getLastLocation();
      if (location != null) {
        client.resolveAddress(location, this);
      } else {
        showMessage(DrawableIds.ic_location_supported, StringIds.location_unknown);
      }
    } else {
      showMessage(DrawableIds.ic_location_supported, StringIds.location_disabled);
    }
  }

  private void showMessage(int icon, int message) {
    showText(icon, getString(message));
  }

  private void showText(int iconResource, String locationName) {
    if (locationView == null) {
      return;
    }

    // Posting the update makes the view change run on the handler's thread, the main thread, even
    // when a location callback arrives on another thread.
    Runnable updateAction = new LocationTextUpdater(this, locationName, iconResource);
    handler.post(updateAction);
  }
}
