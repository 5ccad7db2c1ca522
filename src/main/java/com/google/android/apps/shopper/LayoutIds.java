package com.google.android.apps.shopper;

/**
 * Layout resources under the names the newer screens use.
 */
public final class LayoutIds {
  public static final int appWidget = R.layout.app_widget;
  public static final int upgradeDialog = R.layout.upgrade_dialog;

  private LayoutIds() {
  }
}
