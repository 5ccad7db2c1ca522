package com.google.android.apps.shopper;

/**
 * View ids under the names the newer screens use.
 */
public final class ViewIds {
  public static final int declineButton = R.id.declineButton;
  public static final int shopping_list_item_image = R.id.shopping_list_item_image;
  public static final int shopping_list_item_name = R.id.shopping_list_item_name;
  public static final int upgradeButton = R.id.upgradeButton;
  public static final int upgradeMessage = R.id.upgradeMessage;
  public static final int widgetCaptureButton = R.id.widgetCaptureButton;
  public static final int widgetLaunchButton = R.id.widgetLaunchButton;
  public static final int widgetSearchButton = R.id.widgetSearchButton;
  public static final int widgetVoiceButton = R.id.widgetVoiceButton;

  public static final int titleBar = R.id.titleBar;
  public static final int title_bar_title = R.id.title_bar_title;
  public static final int title_bar_back = R.id.title_bar_back;
  public static final int title_bar_menu = R.id.title_bar_menu;
  public static final int navigationLabel = R.id.navigationLabel;
  public static final int tourContainer = R.id.tourContainer;
  public static final int tourButton = R.id.tourButton;
  public static final int menuHint = R.id.menuHint;
  public static final int groupActionBar = R.id.groupActionBar;
  public static final int groupNoActionBar = R.id.groupNoActionBar;
  public static final int groupExtras = R.id.groupExtras;
  public static final int menuSearch = R.id.menuSearch;
  public static final int menuCapture = R.id.menuCapture;
  public static final int menuShop = R.id.menuShop;
  public static final int menuSales = R.id.menuSales;
  public static final int menuHistory = R.id.menuHistory;
  public static final int menuShoppingList = R.id.menuShoppingList;
  public static final int menuMyOrders = R.id.menuMyOrders;
  public static final int menuCatalogs = R.id.menuCatalogs;
  public static final int menuNotifications = R.id.menuNotifications;
  public static final int menuRefresh = R.id.menuRefresh;
  public static final int menuLocation = R.id.menuLocation;
  public static final int menuHome = R.id.menuHome;
  public static final int menuPreferences = R.id.menuPreferences;
  public static final int menuHelp = R.id.menuHelp;
  public static final int menuFeedback = R.id.menuFeedback;
  public static final int menuAbout = R.id.menuAbout;
  public static final int menuAction = R.id.menuAction;
  public static final int disclaimerDismiss = R.id.disclaimerDismiss;
  public static final int disclaimerMessage = R.id.disclaimerMessage;
  public static final int whyTheseResultsButton = R.id.whyTheseResultsButton;
  public static final int whyTheseResultsText = R.id.whyTheseResultsText;
  public static final int stream_fragment = R.id.stream_fragment;
  public static final int main_fragment = R.id.main_fragment;
  public static final int search_bar_container = R.id.search_bar_container;
  public static final int search_view = R.id.search_view;
  public static final int focus_holder = R.id.focus_holder;
  public static final int stream_container = R.id.stream_container;
  public static final int error_text = R.id.error_text;
  public static final int loading = R.id.loading;
  public static final int stream_status = R.id.stream_status;
  public static final int scroll_view = R.id.scroll_view;
  public static final int section_title = R.id.section_title;
  public static final int section_caption = R.id.section_caption;
  public static final int aspect_ratio_layout = R.id.aspect_ratio_layout;
  public static final int item_image = R.id.item_image;
  public static final int item_caption = R.id.item_caption;
  public static final int title_bar = R.id.titleBar;

  private ViewIds() {
  }
}
