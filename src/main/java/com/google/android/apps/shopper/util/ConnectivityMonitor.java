package com.google.android.apps.shopper.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.google.android.apps.shopper.R;

/**
 * Tracks whether the device has a network, using one shared receiver.
 */
public final class ConnectivityMonitor extends BroadcastReceiver {
  private static ConnectivityMonitor instance = null;

  private boolean offline = false;

  @Override
  public final void onReceive(Context context, Intent intent) {
    updateConnectivity(context);
  }

  /**
   * Calling this again registers the same instance again; the state is read right away, without
   * waiting for a broadcast.
   */
  public static void register(Context context) {
    if (instance == null) {
      instance = new ConnectivityMonitor();
    }
    context.registerReceiver(instance, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    instance.updateConnectivity(context);
  }

  /**
   * After this, isOffline returns false until register is called again.
   */
  public static void unregister(Context context) {
    context.unregisterReceiver(instance);
    instance = null;
  }

  public static boolean isOffline() {
    // Returns false when no monitor is registered, so callers assume online.
    return (instance != null) ? instance.offline : false;
  }

  /**
   * Returns the text to show for a failed request: the offline message when there is no network,
   * otherwise the general network error.
   */
  public static int getErrorMessageId() {
    return isOffline() ? R.string.error_notifier_offline : R.string.error_notifier_failed;
  }

  private void updateConnectivity(Context context) {
    ConnectivityManager cm = (ConnectivityManager)
        context.getSystemService(Context.CONNECTIVITY_SERVICE);
    if (cm != null) {
      NetworkInfo info = cm.getActiveNetworkInfo();
      // A missing network, or one neither connected nor connecting, counts as offline.
      offline = ((info == null) || !info.isConnectedOrConnecting());
    }
    else {
      // If we can't get the CONNECTIVITY_SERVICE, then something's terribly wrong,
      // but we are probably online.

      offline = false;
      Log.e("ConnectivityMonitor", "Couldn't get CONNECTIVITY_SERVICE, assuming online");
    }
  }
}
