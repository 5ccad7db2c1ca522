/*
 * Reloads the vouchers with true, skipping the cache, each time the refresh broadcast arrives.
 */
package com.google.android.apps.shopper.offers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Reloads the vouchers, skipping the cache, when the title bar's refresh button is pressed.
 */
final class RefreshReceiver extends BroadcastReceiver {
  private VouchersActivity activity;

  RefreshReceiver(VouchersActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    VouchersActivity.reload(activity, true);
  }
}
