/*
 * Button handler that LocationErrorView uses when location is off inside the app: it turns the
 * app's location preference on through PreferencesActivity.enableLocation and does not refresh the
 * error view itself.
 */
package com.google.android.apps.shopper.location;

import android.view.View;

import com.google.android.apps.shopper.PreferencesActivity;

final class PreferencesClickListener implements View.OnClickListener {
  
  private LocationErrorView errorView;
  
  PreferencesClickListener(LocationErrorView errorView) {
    this.errorView = errorView;
  }
  
  @Override
  public final void onClick(View v) {
    PreferencesActivity.enableLocation(errorView.getContext(), true);
  }
}
