package com.google.android.apps.shopper;

/**
 * Styleable attribute sets under the names the newer screens use.
 */
public final class StyleableIds {
  /**
   * Shares the same array object as R.styleable, not a copy.
   */
  public static final int[] stream_fragment_attrs = R.styleable.stream_fragment_attrs;

  private StyleableIds() {
  }
}
