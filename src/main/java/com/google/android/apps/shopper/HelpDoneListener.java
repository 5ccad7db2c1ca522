/*
 * Click listener that finishes the HelpActivity it was given, closing the help screen.
 */
package com.google.android.apps.shopper;

import android.view.View;

/** Dismiss the help screen when done. */
final class HelpDoneListener implements View.OnClickListener {
  HelpDoneListener(HelpActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    activity.finish();
  }

  private HelpActivity activity;
}
