/*
 * Re-exports layout resource ids under local names, grouped into general screens, drawer and
 * stream screens, orders, and circulars and notifications. Each int is the id to pass to inflation
 * or setContentView, not a view. Field names mostly match the layout files but not always, so
 * finding a layout by its file name needs the R name.
 */
package com.google.android.apps.shopper;

/**
 * Layout resources under the names the newer screens use.
 */
public final class LayoutIds {
  /**
   * appWidget and upgradeDialog use camelCase names in place of app_widget and upgrade_dialog.
   */
  public static final int appWidget = R.layout.app_widget;
  public static final int upgradeDialog = R.layout.upgrade_dialog;
  /**
   * J, O and k keep their short names; each one is only an alias of the id on its right.
   */
  public static final int J = R.layout.histogram_row;
  public static final int O = R.layout.lightbox_activity;
  public static final int k = R.layout.carousel_fragment;
  public static final int local_stores_activity = R.layout.local_stores_activity;
  public static final int local_stores_list_item = R.layout.local_stores_list_item;
  public static final int more_list_item = R.layout.more_list_item;
  public static final int name_value_list_item = R.layout.name_value_list_item;
  public static final int online_stores_activity = R.layout.online_stores_activity;
  public static final int online_stores_list_item = R.layout.online_stores_list_item;
  public static final int pagination_list_item = R.layout.pagination_list_item;
  public static final int product_details_fragment = R.layout.product_details_fragment;
  public static final int product_grid_and_list_activity = R.layout.product_grid_and_list_activity;
  public static final int product_grid_and_list_fragment = R.layout.product_grid_and_list_fragment;
  public static final int product_information_activity = R.layout.product_information_activity;
  public static final int product_list_item = R.layout.product_list_item;
  public static final int product_reviews_activity = R.layout.product_reviews_activity;
  public static final int product_reviews_fragment = R.layout.product_reviews_fragment;
  public static final int product_reviews_header = R.layout.product_reviews_header;
  public static final int review_list_item = R.layout.review_list_item;
  public static final int specifications_activity = R.layout.specifications_activity;
  public static final int stores_list_fragment = R.layout.stores_list_fragment;
  /**
   * The landscape and portrait swivel layouts are separate ids, and choosing between them is the
   * caller's job.
   */
  public static final int swivel_viewer_landscape = R.layout.swivel_viewer_landscape;
  public static final int swivel_viewer_portrait = R.layout.swivel_viewer_portrait;
  public static final int thumbnail_fragment = R.layout.thumbnail_fragment;
  public static final int thumbnail_item = R.layout.thumbnail_item;
  public static final int video_row = R.layout.video_row;
  public static final int videos_list_activity = R.layout.videos_list_activity;

  /**
   * The drawer and stream names below are mostly camelCase. titleBar is title_bar_view and
   * search_bar is stream_search_bar, so these two differ from their files.
   */
  public static final int navigationDrawer = R.layout.navigation_drawer;
  public static final int navigationList = R.layout.navigation_list;
  public static final int navigationItem = R.layout.navigation_item;
  public static final int titleBar = R.layout.title_bar_view;
  public static final int tour = R.layout.tour;
  public static final int tourContent = R.layout.tour_content;
  public static final int basecampDisclaimer = R.layout.basecamp_disclaimer;
  public static final int basecampWhyTheseResults = R.layout.basecamp_why_these_results;
  public static final int product_grid_item = R.layout.product_grid_item;
  public static final int home_stream_activity = R.layout.home_stream_activity;
  public static final int sales_activity = R.layout.sales_activity;
  public static final int generic_stream_activity = R.layout.generic_stream_activity;
  public static final int stream_fragment = R.layout.stream_fragment;
  public static final int stream_grid = R.layout.stream_grid;
  public static final int stream_section_header = R.layout.stream_section_header;
  public static final int stream_item_fill_image = R.layout.stream_item_fill_image;
  public static final int stream_item_bottom_caption = R.layout.stream_item_bottom_caption;
  public static final int stream_item_overlay_caption = R.layout.stream_item_overlay_caption;
  public static final int search_bar = R.layout.stream_search_bar;

  /**
   * The private constructor keeps the class from being created, and its place among the fields has
   * no effect.
   */
  private LayoutIds() {
  }

  // Orders (lurch).
  public static final int ai = R.layout.orders_welcome;
  public static final int carousel_item = R.layout.carousel_item;
  public static final int feedback_preview_activity = R.layout.feedback_preview_activity;
  public static final int notification_switch = R.layout.notification_switch;
  public static final int opt_in_fragment = R.layout.opt_in_fragment;
  public static final int opt_out_activity = R.layout.opt_out_activity;
  public static final int order_details_activity = R.layout.order_details_activity;
  public static final int order_details_fragment = R.layout.order_details_fragment;
  public static final int order_empty_fragment = R.layout.order_empty_fragment;
  public static final int order_list_activity = R.layout.order_list_activity;
  public static final int order_list_item = R.layout.order_list_item;
  public static final int order_list_more = R.layout.order_list_more;
  public static final int order_product_row = R.layout.order_product_row;
  public static final int order_total_line = R.layout.order_total_line;
  public static final int shipment = R.layout.shipment;
  public static final int shipment_item = R.layout.shipment_item;
  public static final int shipment_row = R.layout.shipment_row;
  public static final int tracking_event = R.layout.tracking_event;
  public static final int unblock_merchants_activity = R.layout.unblock_merchants_activity;
  public static final int web_view_activity = R.layout.web_view_activity;
  // Circulars.
  public static final int circularActivity = R.layout.circular_activity;
  /**
   * categoryListFragment leaves out the circular_ prefix of circular_category_list_fragment.
   */
  public static final int categoryListFragment = R.layout.circular_category_list_fragment;
  public static final int circularCategoryListItem = R.layout.circular_category_list_item;
  public static final int circularCategoryOffersActivity = R.layout.circular_category_offers_activity;
  public static final int circularCategoryOffersFragment = R.layout.circular_category_offers_fragment;
  public static final int circularOfferListItem = R.layout.circular_offer_list_item;
  public static final int circularOfferGridItem = R.layout.circular_offer_grid_item;
  /**
   * r, s and, further down, i, ao, bo, ap and am are short-named aliases of the ids assigned to
   * them.
   */
  public static final int r = R.layout.circular_offer_activity;
  public static final int s = R.layout.circular_offer_details_fragment;
  public static final int circularChildOfferActivity = R.layout.circular_child_offer_activity;
  public static final int circularChildOfferItem = R.layout.circular_child_offer_item;
  /**
   * circularMapActivity and circulars_map_activity are two different layouts whose names differ by
   * one letter, so check which one a screen needs.
   */
  public static final int circularMapActivity = R.layout.circular_map_activity;
  public static final int circulars_map_activity = R.layout.circulars_map_activity;
  public static final int search_activity = R.layout.search_activity;
  public static final int filter_list_activity = R.layout.filter_list_activity;
  public static final int sort_activity = R.layout.sort_activity;
  public static final int filter_selection_item = R.layout.filter_selection_item;
  public static final int search_results_grid_item = R.layout.search_results_grid_item;
  public static final int i = R.layout.broadcast_notification_activity;
  public static final int ao = R.layout.notification_list_activity;
  public static final int bo = R.layout.notification_title_bar;
  public static final int ap = R.layout.notification_list_fragment;
  public static final int am = R.layout.side_menu_notification_list;
  public static final int notification_list_item = R.layout.notification_list_item;
  public static final int side_menu_notification_item = R.layout.side_menu_notification_item;
  public static final int current_location_fragment = R.layout.current_location_fragment;
}
