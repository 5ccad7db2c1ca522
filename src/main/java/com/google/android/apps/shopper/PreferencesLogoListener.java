/*
 * Click listener for the title bar logo that starts the home screen intent from
 * ShopperApplication, which clears activities above it.
 */
package com.google.android.apps.shopper;

import android.view.View;

/** Return to home page on logo click. */
final class PreferencesLogoListener implements View.OnClickListener {
  PreferencesLogoListener(PreferencesActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    activity.startActivity(ShopperApplication.createHomeIntent(activity));
  }

  private PreferencesActivity activity;
}
