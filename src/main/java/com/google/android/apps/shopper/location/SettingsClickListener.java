/*
 * Button handler that LocationErrorView uses when system location providers are off: it opens the
 * system location-source settings screen.
 */
package com.google.android.apps.shopper.location;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.provider.Settings;
import android.util.Log;
import android.view.View;

final class SettingsClickListener implements android.view.View.OnClickListener {
  
  private LocationErrorView errorView;
  
  SettingsClickListener(LocationErrorView errorView) {
    this.errorView = errorView;
  }
  
  @Override
  public final void onClick(View v) {
    final Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
    // With NO_HISTORY, the settings screen is not kept in the back stack once the user leaves it.
    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
    try {
      errorView.getContext().startActivity(intent);
    } catch (ActivityNotFoundException anfe) {
      Log.e("LocationErrorView", "Unable to start settings activity:", anfe);
    }
  }
}
