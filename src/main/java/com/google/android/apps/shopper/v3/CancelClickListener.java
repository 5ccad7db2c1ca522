/*
 * Dialog button handler that only cancels the dialog whose button was pressed.
 */
package com.google.android.apps.shopper.v3;

import android.content.DialogInterface;

final class CancelClickListener implements DialogInterface.OnClickListener {

  @Override
  public final void onClick(DialogInterface dialog, int id) {
    dialog.cancel();
  }

  CancelClickListener(CheckInFragment activity) {}
}
