/*
 * Looks up a POS setting, sending the key PosFrontend to the shopper server setting and passing
 * every other key through unchanged.
 */
package com.google.android.apps.pos.network;

import com.google.android.apps.shopper.util.DebugProperties;

/**
 * The POS client's settings, read from the app's debug settings: the frontend server is the app's
 * server setting (as {@code util.NetworkUtils} reads it), the others are read under their own key.
 */
public final class Config {
  private Config() {
  }

  public static String get(String key, String defaultValue) {
    // Example: get("PosFrontend", d) reads debug.shopper.server, get("X", d) reads X, and d is the
    // fallback in both cases.
    return DebugProperties.get("PosFrontend".equals(key) ? "debug.shopper.server" : key,
        defaultValue);
  }
}
