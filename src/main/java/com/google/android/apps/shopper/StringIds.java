/*
 * Re-exports R.string ids under the field names the drawer, product, order and circular screens
 * read, so screen code names a field here rather than the generated resource. Several fields point
 * to the same resource, so editing that string changes the text behind every one of them. The
 * class holds nothing but these assignments, grouped by the screens that read them.
 */
package com.google.android.apps.shopper;

/**
 * String resources under the names the newer screens use.
 */
public final class StringIds {
  /**
   * The word order is swapped: the field is current_location, while the resource is
   * location_current.
   */
  public static final int current_location = R.string.location_current;
  public static final int ok = R.string.ok;
  public static final int unsupported_location_negative = R.string.unsupported_location_negative;
  public static final int unsupported_location_title = R.string.unsupported_location_title;
  public static final int voiceSearchPrompt = R.string.voice_search_prompt;
  /**
   * The short-named fields point to the lightbox, share and product-details local store strings.
   * bI and bJ point to the same resources as share_chooser_title and share_subject further down.
   */
  public static final int ah = R.string.lightbox_title;
  public static final int bI = R.string.share_chooser_title;
  public static final int bJ = R.string.share_subject;
  /**
   * These four map to the local store's call, directions, navigate and web site strings.
   */
  public static final int bw = R.string.product_details_local_call_store;
  public static final int bx = R.string.product_details_local_get_directions;
  public static final int by = R.string.product_details_local_navigate;
  public static final int bA = R.string.product_details_local_view_web_site;
  public static final int accessories_title = R.string.accessories_title;
  public static final int action_failed = R.string.action_failed;
  public static final int answers_count = R.string.answers_count;
  public static final int description_title = R.string.description_title;
  public static final int details_link = R.string.details_link;
  public static final int details_title = R.string.details_title;
  /**
   * One string per distance unit, kilometers and miles.
   */
  public static final int distance_kilometers = R.string.distance_kilometers;
  public static final int distance_miles = R.string.distance_miles;
  public static final int gallery_title = R.string.gallery_title;
  public static final int hide_details = R.string.hide_details;
  public static final int local_stores_title = R.string.local_stores_title;
  public static final int online_stores_title = R.string.online_stores_title;
  public static final int price_note_format = R.string.price_note_format;
  public static final int product_information_title = R.string.product_information_title;
  public static final int product_reviews_title = R.string.product_reviews_title;
  public static final int questions_count = R.string.questions_count;
  public static final int related_title = R.string.related_title;
  public static final int reviews_title = R.string.reviews_title;
  public static final int see_all = R.string.see_all;
  public static final int see_more = R.string.see_more;
  /**
   * Same resources as bI and bJ above, under readable names.
   */
  public static final int share_chooser_title = R.string.share_chooser_title;
  public static final int share_subject = R.string.share_subject;
  public static final int show_details = R.string.show_details;
  public static final int similar_title = R.string.similar_title;
  /**
   * Sort option labels, one resource per option.
   */
  public static final int sort_availability = R.string.sort_availability;
  public static final int sort_distance = R.string.sort_distance;
  public static final int sort_price_ascending = R.string.sort_price_ascending;
  public static final int sort_price_descending = R.string.sort_price_descending;
  public static final int sort_relevance = R.string.sort_relevance;
  public static final int sort_special_offers = R.string.sort_special_offers;
  public static final int sort_title = R.string.sort_title;
  public static final int specifications = R.string.specifications;
  public static final int specifications_title = R.string.specifications_title;
  public static final int swivel_viewer_title = R.string.swivel_viewer_title;
  public static final int videos_list_title = R.string.videos_list_title;

  /**
   * Drawer open and close strings, followed by the account switch toast and the switch dialog's
   * title, message and buttons.
   */
  public static final int drawerOpen = R.string.drawer_open;
  public static final int drawerClose = R.string.drawer_close;
  public static final int accountSelectedToast = R.string.account_selected_toast;
  public static final int switchAccountTitle = R.string.switch_account_title;
  public static final int switchAccountMessage = R.string.switch_account_message;
  public static final int switchAccountConfirm = R.string.switch_account_confirm;
  public static final int switchAccountCancel = R.string.switch_account_cancel;
  /**
   * NavigationSection's constants read these as each drawer entry's label.
   */
  public static final int navigationShop = R.string.navigation_shop;
  public static final int navigationSales = R.string.navigation_sales;
  public static final int navigationHistory = R.string.navigation_history;
  public static final int navigationShoppingList = R.string.navigation_shopping_list;
  public static final int navigationMyOrders = R.string.navigation_my_orders;
  public static final int navigationCatalogs = R.string.navigation_catalogs;
  public static final int navigationNotifications = R.string.navigation_notifications;
  /**
   * Texts for the home stream, the generic stream title and the sales screen.
   */
  public static final int home_stream_message = R.string.home_stream_message;
  public static final int generic_stream_title = R.string.generic_stream_title;
  public static final int sales_title = R.string.sales_title;
  public static final int sales_stream_text = R.string.sales_stream_text;

  /**
   * Private, so the class only holds constants and is never instantiated.
   */
  private StringIds() {
  }

  // Orders (lurch).
  public static final int action_change_status = R.string.action_change_status;
  public static final int action_feedback = R.string.action_feedback;
  public static final int action_merchant_orders = R.string.action_merchant_orders;
  public static final int action_open = R.string.action_open;
  public static final int action_track = R.string.action_track;
  public static final int action_view_email = R.string.action_view_email;
  /**
   * cancel points to button_cancel, the only entry in the orders group whose field name differs
   * from its resource name.
   */
  public static final int cancel = R.string.button_cancel;
  public static final int change_shipment_status_title = R.string.change_shipment_status_title;
  public static final int confirm_merchant_block_message = R.string.confirm_merchant_block_message;
  public static final int confirm_no = R.string.confirm_no;
  public static final int confirm_order_delete_message = R.string.confirm_order_delete_message;
  public static final int confirm_yes = R.string.confirm_yes;
  public static final int feedback_page_counter = R.string.feedback_page_counter;
  public static final int item_action = R.string.item_action;
  public static final int merchant_blocked = R.string.merchant_blocked;
  public static final int merchant_unblocked = R.string.merchant_unblocked;
  public static final int no_account = R.string.no_account;
  public static final int opt_out_done = R.string.opt_out_done;
  public static final int opt_out_message = R.string.opt_out_message;
  public static final int opt_out_title = R.string.opt_out_title;
  public static final int order_deleted = R.string.order_deleted;
  public static final int order_details_title = R.string.order_details_title;
  public static final int order_empty_message = R.string.order_empty_message;
  public static final int order_error_generic = R.string.order_error_generic;
  public static final int order_error_named = R.string.order_error_named;
  public static final int order_load_error = R.string.order_load_error;
  public static final int orders_error = R.string.orders_error;
  public static final int orders_title = R.string.orders_title;
  public static final int select_shipment_title = R.string.select_shipment_title;
  // Circulars.
  public static final int circularTitle = R.string.circular_title;
  /**
   * offlineError and H point to the same resource, so both show the same text.
   */
  public static final int offlineError = R.string.circular_offline_error;
  public static final int loadError = R.string.circular_load_error;
  public static final int categoryHeaderFormat = R.string.circular_category_header;
  public static final int H = R.string.circular_offline_error;
  public static final int I = R.string.circular_offer_load_error;
  public static final int w = R.string.circular_child_offers_title;
  /**
   * aR and childOfferMessage both point to circular_child_offers_more. childOffersTitle uses the
   * separate screen-title string, not w's resource.
   */
  public static final int aR = R.string.circular_child_offers_more;
  public static final int childOffersTitle = R.string.circular_child_offers_screen_title;
  public static final int childOfferMessage = R.string.circular_child_offers_more;
  public static final int circulars_map_title = R.string.circulars_map_title;
  /**
   * Search fields drop the search_ prefix, except search_status. refine and refine_search are
   * separate resources.
   */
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
  public static final int ba = R.string.notifications_title;
  /**
   * Location failure messages for the failed, unknown and disabled cases, each with its own
   * resource.
   */
  public static final int location_failed = R.string.location_failed;
  public static final int location_unknown = R.string.location_unknown;
  public static final int location_disabled = R.string.location_disabled;
}
