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

  public static final int refine = R.string.search_refine;
  public static final int retry = R.string.search_retry;
  public static final int no_results = R.string.search_no_results;
  public static final int no_results_filtered = R.string.search_no_results_filtered;
  public static final int refine_search = R.string.search_refine_search;
  public static final int reset_search = R.string.search_reset_search;
  public static final int reset = R.string.search_reset;
  public static final int done = R.string.search_done;
  public static final int search_status = R.string.search_status;
  public static final int filter_all = R.string.search_filter_all;
  public static final int filter_on = R.string.search_filter_on;
  public static final int sort_relevance = R.string.sort_relevance;
  public static final int sort_price_ascending = R.string.sort_price_ascending;
  public static final int sort_price_descending = R.string.sort_price_descending;
  public static final int ba = R.string.notifications_title;
}
