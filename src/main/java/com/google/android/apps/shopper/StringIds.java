package com.google.android.apps.shopper;

/**
 * String resources under the names the newer screens use.
 */
public final class StringIds {
  public static final int current_location = R.string.location_current;
  public static final int ok = R.string.ok;
  public static final int unsupported_location_negative = R.string.unsupported_location_negative;
  public static final int unsupported_location_title = R.string.unsupported_location_title;
  public static final int voiceSearchPrompt = R.string.voice_search_prompt;

  private StringIds() {
  }
}
