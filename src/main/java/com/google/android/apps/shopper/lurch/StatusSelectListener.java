/*
 * Records the tapped radio row on the fragment for StatusConfirmListener to read, and enables the
 * dialog's positive button once any row is picked.
 */
package com.google.android.apps.shopper.lurch;

import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * Keeps the status the user picked, and allows confirming it.
 */
final class StatusSelectListener implements DialogInterface.OnClickListener {
  private final ChangeShipmentStatusDialogFragment fragment;

  StatusSelectListener(ChangeShipmentStatusDialogFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    // which is the tapped row's position, the same index StatusConfirmListener later compares with
    // its default.
    fragment.statusIndex = which;
    ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(true);
  }
}
