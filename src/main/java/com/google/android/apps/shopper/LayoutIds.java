package com.google.android.apps.shopper;

/**
 * Layout resources under the names the newer screens use.
 */
public final class LayoutIds {
  public static final int appWidget = R.layout.app_widget;
  public static final int upgradeDialog = R.layout.upgrade_dialog;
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
  public static final int swivel_viewer_landscape = R.layout.swivel_viewer_landscape;
  public static final int swivel_viewer_portrait = R.layout.swivel_viewer_portrait;
  public static final int thumbnail_fragment = R.layout.thumbnail_fragment;
  public static final int thumbnail_item = R.layout.thumbnail_item;
  public static final int video_row = R.layout.video_row;
  public static final int videos_list_activity = R.layout.videos_list_activity;

  public static final int navigationDrawer = R.layout.navigation_drawer;
  public static final int navigationList = R.layout.navigation_list;
  public static final int navigationItem = R.layout.navigation_item;
  public static final int titleBar = R.layout.title_bar_view;
  public static final int tour = R.layout.tour;
  public static final int tourContent = R.layout.tour_content;
  public static final int basecampDisclaimer = R.layout.basecamp_disclaimer;
  public static final int basecampWhyTheseResults = R.layout.basecamp_why_these_results;
  public static final int product_grid_item = R.layout.product_grid_item;

  private LayoutIds() {
  }
}
