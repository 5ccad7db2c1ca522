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
  public static final int location_failed = R.string.location_failed;
  public static final int location_unknown = R.string.location_unknown;
  public static final int location_disabled = R.string.location_disabled;
}
