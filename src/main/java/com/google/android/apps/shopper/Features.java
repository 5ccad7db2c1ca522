/*
 * Holds feature switches as mutable static fields, read where the features are offered.
 */
package com.google.android.apps.shopper;

/**
 * Switches for features that a build may turn on or off.
 */
public final class Features {
  /** Whether search results and product details offer +1 buttons. */
  public static boolean plusOnesEnabled = true;

  private Features() {
  }
}
