/*
 * Click listener for the welcome screen's done button; finishing the given WelcomeActivity closes
 * it.
 */
package com.google.android.apps.shopper;

import android.view.View;

/** Dismiss the welcome screen when done. */
final class WelcomeDoneListener implements View.OnClickListener {
  WelcomeDoneListener(WelcomeActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public final void onClick(View view) {
    activity.finish();
  }
  
  private WelcomeActivity activity;
}
