/*
 * Shows the opt-out activity's progress bar, then starts loader 0 with the activity's callbacks,
 * which send the opt-out request.
 */
package com.google.android.apps.shopper.lurch;

import android.content.DialogInterface;
import android.view.View;

/**
 * Confirms the opt-out: shows the progress and starts its request.
 */
final class ConfirmOptOutListener implements DialogInterface.OnClickListener {
  private final OptOutActivity activity;

  ConfirmOptOutListener(OptOutActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    activity.progressBar.setVisibility(View.VISIBLE);
    // initLoader reuses loader 0 if it already exists, so a repeated tap does not start a second
    // loader.
    activity.getSupportLoaderManager().initLoader(0, null, activity.loaderCallbacks);
  }
}
