package com.google.android.apps.shopper.results;

import android.content.DialogInterface;

/**
 * Click listener which removes plus one click and reloads product UI.
 *
 */
final class DialogOkClickListener implements DialogInterface.OnClickListener {

  private ProductDetailsActivity activity;

  DialogOkClickListener(ProductDetailsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    // The OK button has the same effect as cancelling the dialog.
    activity.resetPlusOneAndReload();
  }
}
