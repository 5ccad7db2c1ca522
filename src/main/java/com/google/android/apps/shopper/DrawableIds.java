package com.google.android.apps.shopper;

/**
 * Drawable resources under the names the newer screens use.
 */
public final class DrawableIds {
  public static final int ic_current_location = R.drawable.ic_current_location;
  public static final int ic_location_suggestion = R.drawable.ic_location_suggestion;
  public static final int shopping_list_placeholder = R.drawable.shopping_list_placeholder;
  public static final int image_placeholder = R.drawable.image_placeholder;
  public static final int product_image_placeholder = R.drawable.product_image_placeholder;

  private DrawableIds() {
  }
}
