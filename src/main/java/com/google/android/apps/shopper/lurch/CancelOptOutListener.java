/*
 * A dialog button that only finishes the opt-out activity; no request is sent, so the account's
 * notification state stays as it was.
 */
package com.google.android.apps.shopper.lurch;

import android.content.DialogInterface;

/**
 * Leaves the opt-out screen without a change.
 */
final class CancelOptOutListener implements DialogInterface.OnClickListener {
  private final OptOutActivity activity;

  CancelOptOutListener(OptOutActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    activity.finish();
  }
}
