/*
 * Closes the account-switch dialog without starting account selection, so the current account
 * stays in use.
 */
package com.google.android.apps.shopper;

import android.content.DialogInterface;

/**
 * Keeps the current account: the switch dialog closes.
 */
final class DismissListener implements DialogInterface.OnClickListener {
  private final BaseShopperActivity activity;

  DismissListener(BaseShopperActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
  }
}
