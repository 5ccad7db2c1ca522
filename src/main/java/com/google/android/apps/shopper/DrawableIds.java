package com.google.android.apps.shopper;

/**
 * Drawable resources under the names the newer screens use.
 */
public final class DrawableIds {
  public static final int ic_current_location = R.drawable.ic_current_location;
  public static final int ic_location_suggestion = R.drawable.ic_location_suggestion;
  public static final int shopping_list_placeholder = R.drawable.shopping_list_placeholder;

  private DrawableIds() {
  }

  public static final int suggestion_network = R.drawable.suggestion_network;
  public static final int suggestion_history = R.drawable.suggestion_history;
  public static final int suggestion_network_light = R.drawable.suggestion_network_light;
  public static final int suggestion_history_light = R.drawable.suggestion_history_light;
}
