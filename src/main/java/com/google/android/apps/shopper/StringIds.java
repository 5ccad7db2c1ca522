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

  public static final int drawerOpen = R.string.drawer_open;
  public static final int drawerClose = R.string.drawer_close;
  public static final int accountSelectedToast = R.string.account_selected_toast;
  public static final int switchAccountTitle = R.string.switch_account_title;
  public static final int switchAccountMessage = R.string.switch_account_message;
  public static final int switchAccountConfirm = R.string.switch_account_confirm;
  public static final int switchAccountCancel = R.string.switch_account_cancel;
  public static final int navigationShop = R.string.navigation_shop;
  public static final int navigationSales = R.string.navigation_sales;
  public static final int navigationHistory = R.string.navigation_history;
  public static final int navigationShoppingList = R.string.navigation_shopping_list;
  public static final int navigationMyOrders = R.string.navigation_my_orders;
  public static final int navigationCatalogs = R.string.navigation_catalogs;
  public static final int navigationNotifications = R.string.navigation_notifications;

  private StringIds() {
  }

  // Circulars.
  public static final int circularTitle = R.string.circular_title;
  public static final int offlineError = R.string.circular_offline_error;
  public static final int loadError = R.string.circular_load_error;
  public static final int categoryHeaderFormat = R.string.circular_category_header;
  public static final int H = R.string.circular_offline_error;
  public static final int I = R.string.circular_offer_load_error;
  public static final int w = R.string.circular_child_offers_title;
  public static final int aR = R.string.circular_child_offers_more;
  public static final int childOffersTitle = R.string.circular_child_offers_screen_title;
  public static final int childOfferMessage = R.string.circular_child_offers_more;
}
