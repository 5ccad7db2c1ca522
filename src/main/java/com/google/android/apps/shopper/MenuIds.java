/*
 * Re-exports menu resource ids for inflation under local names.
 */
package com.google.android.apps.shopper;

/**
 * Menu resources under the names the newer screens use.
 */
public final class MenuIds {
  public static final int mainMenu = R.menu.main_menu;
  public static final int commonMenu = R.menu.common_menu;

  private MenuIds() {
  }

  // Orders (lurch).
  public static final int common = R.menu.common_menu;
  /**
   * This is a menu id, separate from the array id of the same name in ArrayIds.
   */
  public static final int order_actions = R.menu.order_actions;
  public static final int order_details = R.menu.order_details;
}
