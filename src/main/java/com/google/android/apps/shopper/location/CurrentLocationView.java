/*
 * Shows the user's current locality in a tappable bar with an icon. When attached, it asks
 * LocationMonitor whether location is available, shows a "finding" or "unavailable" label, and
 * subscribes as a listener. Each location update is reverse-geocoded through the monitor, and the
 * place name that comes back is shown with its locality highlighted. While attached, a broadcast
 * receiver calls refreshLocation again on the LOCATION_UPDATED action, and detaching removes both
 * the listener and the receiver. The child views are looked up in onFinishInflate, so
 * refreshLocation relies on inflation having finished before the view is attached.
 */
package com.google.android.apps.shopper.location;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.location.Location;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.apps.shopper.R;
import com.google.android.apps.shopper.util.LocationMonitor;
import com.google.android.apps.shopper.util.ConnectivityListener;
import com.google.android.apps.shopper.util.GeolocationListener;

public class CurrentLocationView extends LinearLayout implements
    GeolocationListener, ConnectivityListener {
  private TextView locationText;
  private ImageView locationIcon;
  /**
   * One colour span is shared by every label built in formatLocation and marks only the locality
   * part of the text.
   */
  private final ForegroundColorSpan highlightSpan = new ForegroundColorSpan(
      getResources().getColor(R.color.blue_theme_blue_text));

  private View.OnClickListener clickListener = new OpenLocationSelectorListener(this);

  public CurrentLocationView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    locationText = (TextView) findViewById(R.id.location_text);
    locationIcon = (ImageView) findViewById(R.id.location_icon);
    setOnClickListener(clickListener);
  }

  /**
   * Package-private so LocationUpdateReceiver can call it. When a location is already known, the
   * label is left alone and only the listener is added, so the old text stays until the next
   * geocode result arrives.
   */
  final void refreshLocation() {
    LocationMonitor monitor = LocationMonitor.getInstance(getContext());
    if (monitor.isLocationAvailable()) {
      if (monitor.getLocation() == null) {
        locationIcon.setImageResource(R.drawable.location_marker_normal);
        locationText.setText(formatLocationResource(R.string.location_finding));
      }
      monitor.addListener(this);
    } else {
      locationIcon.setImageResource(R.drawable.location_marker_disabled);
      locationText.setText(formatLocationResource(R.string.location_unavailable));
    }
  }

  @Override public void onLocationChanged(Location location) {
    if (location != null) {
      // The result comes back through onGeolocation with this view as the callback; a null
      // location is ignored and the label keeps its previous text.
      LocationMonitor.getInstance(getContext()).reverseGeocode(location, this);
    }
  }

  @Override public void onGeolocation(Location location, String geolocation) {
    locationIcon.setImageResource(R.drawable.location_marker_normal);
    locationText.setText(formatLocation(geolocation));
  }

  /**
   * With a manual (fake) location, the locality is wrapped in the location_manual string and only
   * the locality substring is highlighted; otherwise the whole text is highlighted, e.g. "Paris"
   * gets a span from 0 to 5. Status strings from formatLocationResource go through the same path,
   * so they are highlighted and wrapped too.
   */
  private Spannable formatLocation(String locality) {
    LocationMonitor.getInstance(getContext());
    String text;
    if (LocationMonitor.isFakeLocation()) {
      text = getContext().getString(R.string.location_manual, locality);
    } else {
      text = locality;
    }
    int start = text.indexOf(locality);
    int end = start + locality.length();
    Spannable spanned = new SpannableString(text);
    spanned.setSpan(highlightSpan, start, end, 0);
    return spanned;
  }

  private CharSequence formatLocationResource(int stringId) {
    return formatLocation(getContext().getString(stringId));
  }

  /**
   * The label is refreshed before the receiver is registered. The context must be an Activity, or
   * the cast throws ClassCastException.
   */
  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    refreshLocation();
    Activity a = (Activity) getContext();
    IntentFilter filter = new IntentFilter("com.google.android.apps.shopper.LOCATION_UPDATED");
    a.registerReceiver(locationReceiver, filter);
  }

  @Override protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    LocationMonitor.getInstance(getContext()).removeListener(this);
    Activity a = (Activity) getContext();
    try {
      // Unregistering a receiver that was never registered throws; any Throwable is logged and
      // swallowed so detaching always completes.
      a.unregisterReceiver(locationReceiver);
    } catch (Throwable t) {
      Log.e("CurrentLocationView",
          "IllegalStateExeception while trying to unregister receiver.");
    }
  }

  /**
   * Field initializers run at construction, so this receiver exists before onAttachedToWindow
   * registers it even though it is declared last.
   */
  private BroadcastReceiver locationReceiver = new LocationUpdateReceiver(this);

}
