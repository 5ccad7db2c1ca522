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

  private LayoutIds() {
  }

  // Circulars.
  public static final int circularActivity = R.layout.circular_activity;
  public static final int categoryListFragment = R.layout.circular_category_list_fragment;
  public static final int circularCategoryListItem = R.layout.circular_category_list_item;
  public static final int circularCategoryOffersActivity = R.layout.circular_category_offers_activity;
  public static final int circularCategoryOffersFragment = R.layout.circular_category_offers_fragment;
  public static final int circularOfferListItem = R.layout.circular_offer_list_item;
  public static final int circularOfferGridItem = R.layout.circular_offer_grid_item;
  public static final int r = R.layout.circular_offer_activity;
  public static final int s = R.layout.circular_offer_details_fragment;
  public static final int circularChildOfferActivity = R.layout.circular_child_offer_activity;
  public static final int circularChildOfferItem = R.layout.circular_child_offer_item;
  public static final int circularMapActivity = R.layout.circular_map_activity;
}
