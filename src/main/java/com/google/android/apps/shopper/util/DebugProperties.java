/*
 * Static lookup of Java system properties with a caller default; the private constructor keeps the
 * class from being instantiated.
 */
package com.google.android.apps.shopper.util;

/**
 * Debug settings read from system properties, such as the servers the app talks to.
 */
public final class DebugProperties {
  private DebugProperties() {}

  /**
   * Returns the system property of the given key, or the default when it isn't set.
   */
  public static String get(String key, String defaultValue) {
    return System.getProperty(key, defaultValue);
  }
}
