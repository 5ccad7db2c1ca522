/*
 * Explains why no location is available and offers a way to fix it. updateLocation checks
 * LocationMonitor in a fixed priority order and sets the message, spinner and button to match. It
 * runs once after inflation, so callers must call it again to reflect later changes.
 */
package com.google.android.apps.shopper.location;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.apps.shopper.R;
import com.google.android.apps.shopper.util.LocationMonitor;

public class LocationErrorView extends LinearLayout {
  private View progressBar;
  private TextView messageView;
  private Button actionButton;

  private final View.OnClickListener settingsListener = new SettingsClickListener(this);
  private final View.OnClickListener preferencesListener = new PreferencesClickListener(this);

  public LocationErrorView(Context context) {
    super(context);
  }

  public LocationErrorView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    progressBar = findViewById(R.id.location_error_progress_bar);
    messageView = (TextView) findViewById(R.id.location_error_message);
    actionButton = (Button) findViewById(R.id.location_error_button);
    updateLocation();
  }

  /**
   * When a location is already known, no branch runs and the views keep whatever state they had;
   * the view does not hide itself.
   */
  public void updateLocation() {
    LocationMonitor monitor = LocationMonitor.getInstance(getContext());
    // The system-wide provider check comes first, so the settings button wins even when app-level
    // location is also off; the preferences button appears only when providers are on.
    if (!monitor.isProviderEnabled()) {
      messageView.setText(R.string.location_error_global_disabled_message);
      progressBar.setVisibility(View.GONE);
      actionButton.setVisibility(View.VISIBLE);
      actionButton.setText(R.string.location_error_global_disabled_button);
      actionButton.setOnClickListener(settingsListener);
    } else if (!monitor.isLocationEnabled()) {
      messageView.setText(R.string.location_error_application_disabled_message);
      progressBar.setVisibility(View.GONE);
      actionButton.setVisibility(View.VISIBLE);
      actionButton.setText(R.string.location_error_application_disabled_button);
      actionButton.setOnClickListener(preferencesListener);
    } else if (monitor.getLocation() == null) {
      messageView.setText(R.string.location_error_waiting_for_location_message);
      // Waiting for a fix shows the spinner and hides the button, because the user has nothing
      // left to enable.
      progressBar.setVisibility(View.VISIBLE);
      actionButton.setVisibility(View.GONE);
    }
  }

}
