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
}
