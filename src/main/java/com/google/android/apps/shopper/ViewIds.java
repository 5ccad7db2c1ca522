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

  private ViewIds() {
  }

  public static final int search_root = R.id.search_root;
  public static final int results_view = R.id.results_view;
  public static final int message_container = R.id.message_container;
  public static final int status_text = R.id.status_text;
  public static final int error_container = R.id.error_container;
  public static final int progress_container = R.id.progress_container;
  public static final int results_container = R.id.results_container;
  public static final int retry_button = R.id.retry_button;
  public static final int refine_label = R.id.refine_label;
  public static final int sort_label = R.id.sort_label;
  public static final int export_search = R.id.export_search;
  public static final int filter_list = R.id.filter_list;
  public static final int button_bar = R.id.button_bar;
  public static final int left_button = R.id.left_button;
  public static final int right_button = R.id.right_button;
  public static final int sort_list = R.id.sort_list;
  public static final int filter_selection_text = R.id.filter_selection_text;
  public static final int bj = R.id.notification_image;
  public static final int bA = R.id.notification_placeholder;
  public static final int er = R.id.notification_button;
  public static final int cD = R.id.mark_all_read;
  public static final int cH = R.id.clear_all;
  public static final int notification_title = R.id.notification_title;
  public static final int notification_description = R.id.notification_description;
  public static final int notification_time = R.id.notification_time;
  public static final int current_location_text = R.id.current_location_text;
}
