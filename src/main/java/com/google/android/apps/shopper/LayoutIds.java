package com.google.android.apps.shopper;

/**
 * Layout resources under the names the newer screens use.
 */
public final class LayoutIds {
  public static final int appWidget = R.layout.app_widget;
  public static final int upgradeDialog = R.layout.upgrade_dialog;

  public static final int navigationDrawer = R.layout.navigation_drawer;
  public static final int navigationList = R.layout.navigation_list;
  public static final int navigationItem = R.layout.navigation_item;
  public static final int titleBar = R.layout.title_bar_view;
  public static final int tour = R.layout.tour;
  public static final int tourContent = R.layout.tour_content;
  public static final int basecampDisclaimer = R.layout.basecamp_disclaimer;
  public static final int basecampWhyTheseResults = R.layout.basecamp_why_these_results;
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

  private LayoutIds() {
  }
}
