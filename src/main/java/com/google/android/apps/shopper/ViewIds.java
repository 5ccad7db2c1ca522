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
}
