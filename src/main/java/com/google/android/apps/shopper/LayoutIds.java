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

  private LayoutIds() {
  }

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
