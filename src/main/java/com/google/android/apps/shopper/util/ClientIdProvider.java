/*
 * Returns the client id stored under "shopper_client_id" in the settings provider. It falls back
 * to the built-in default when the lookup throws or yields null or an empty string.
 */
package com.google.android.apps.shopper.util;

import android.content.Context;

import unnamed.SettingsProvider;

public final class ClientIdProvider {
  private static String defaultClientId = "YOUR_CLIENT_ID";

  public static String getClientId(Context context) {
    String clientId = null;
    try {
      clientId =
          SettingsProvider.getString(context.getContentResolver(), "shopper_client_id");
    } catch (Throwable t) {}

    return (clientId == null || clientId.length() == 0) ? defaultClientId : clientId;
  }
}
