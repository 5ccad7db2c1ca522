/*
 * Re-exports drawable resource ids, grouped by screen area; each int is an id, resolved through
 * Resources when an image is needed.
 */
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

  /**
   * These camelCase names differ from their resources: drawerShadow is drawer_shadow, for example.
   * Searching by resource name finds the R reference, not the field.
   */
  public static final int drawerShadow = R.drawable.drawer_shadow;
  public static final int drawerIndicator = R.drawable.drawer_indicator;
  public static final int navigationShop = R.drawable.navigation_shop;
  public static final int navigationSales = R.drawable.navigation_sales;
  public static final int navigationHistory = R.drawable.navigation_history;
  public static final int navigationShoppingList = R.drawable.navigation_shopping_list;
  public static final int navigationMyOrders = R.drawable.navigation_my_orders;
  public static final int navigationCatalogs = R.drawable.navigation_catalogs;
  public static final int navigationNotifications = R.drawable.navigation_notifications;
  public static final int clickable_background = R.drawable.clickable_background;

  /**
   * The private constructor keeps the class from being created; it only holds constants.
   */
  private DrawableIds() {
  }

  // Orders (lurch).
  public static final int action_indicator = R.drawable.action_indicator;
  public static final int list_selector = R.drawable.list_selector;
  // Circulars.
  public static final int circularMapPin = R.drawable.circular_map_pin;
  /**
   * The _light variants are separate resources from the plain ones.
   */
  public static final int suggestion_network = R.drawable.suggestion_network;
  public static final int suggestion_history = R.drawable.suggestion_history;
  public static final int suggestion_network_light = R.drawable.suggestion_network_light;
  public static final int suggestion_history_light = R.drawable.suggestion_history_light;
  /**
   * Supported and unsupported are two distinct drawables, and the caller chooses between them.
   */
  public static final int ic_location_supported = R.drawable.ic_location_supported;
  public static final int ic_location_unsupported = R.drawable.ic_location_unsupported;
}
