package com.google.android.apps.shopper.spots;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.Random;

/**
 * A random long-valued key kept in the default shared preferences.
 */
public final class CorrelationId {

  /**
   * Cached 64-bit key.
   */
  private static Long correlationId;

  private CorrelationId() {
  }

  /**
   * Tries to get the existing key. If not present, generates a new random 8-byte key.
   * <p>
   * Stores the key in the default shared preferences.
   */
  public static synchronized long getCorrelationId(Context context) {
    // The key is read or created once per process, then served from the static cache.
    if (correlationId == null) {
      SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
      String tokenString = prefs.getString("correlation_key", null);
      if (tokenString == null) {
        // The first call with no stored key creates a random one, which may be negative or zero.
        correlationId = new Random().nextLong();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("correlation_key", correlationId.toString());
        editor.commit();
      } else {
        // A stored value that is not a valid long throws NumberFormatException.
        correlationId = Long.parseLong(tokenString);
      }
    }
    return correlationId;
  }

  public static synchronized void resetCorrelationId(Context context) {
    // Clearing both the cache and the stored value makes the next get create a new key.
    correlationId = null;
    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
    editor.remove("correlation_key");
    editor.commit();
  }
}
