/*
 * Calls create() each time and sets four flags on the result. All other settings keep create()'s
 * values.
 */
package com.google.android.apps.shopper.util;

import com.google.android.apps.objects3d.SwivelViewerOptions;

/**
 * The swivel viewer's options when no debug setting names others: even frames only, regions and
 * WebP images off, live images on.
 */
public final class SwivelDefaults {
  /**
   * No instances; only the static method is used.
   */
  private SwivelDefaults() {
  }

  public static SwivelViewerOptions getOptions() {
    SwivelViewerOptions options = SwivelViewerOptions.create();
    options.setOddFrames(false);
    options.setRegions(false);
    options.setWebp(false);
    options.setLiveMode(true);
    return options;
  }
}
