package com.google.android.apps.shopper.results;

import android.content.DialogInterface;

/**
 * Cancel listener which resets the plus-one state and reloads the product UI.
 *
 */
final class DialogCancelListener implements DialogInterface.OnCancelListener {

  private ProductDetailsActivity activity;

  DialogCancelListener(ProductDetailsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCancel(DialogInterface dialog) {
    // Cancelling the dialog has the same effect as the OK button: plus-one is reset and the
    // product is reloaded.
    activity.resetPlusOneAndReload();
  }
}
