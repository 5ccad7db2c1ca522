/*
 * Selects tab 0 of the HomeSwitcherActivity on every click, even when that tab is already showing.
 */
package com.google.android.apps.shopper.home;

import android.view.View;

/**
 * Switches to the first tab when clicked.
 */
final class SwitcherHomeClickListener implements View.OnClickListener {
  /**
   * The top-level HomeSwitcherActivity.
   */
  private HomeSwitcherActivity switcher;

  /**
   * Default constructor.
   *
   * @param tabHostCtrl The tabhost that owns this button.
   */
  SwitcherHomeClickListener(HomeSwitcherActivity tabHostCtrl) {
    switcher = tabHostCtrl;
  }

  @Override
  public final void onClick(View view) {
    switcher.selectTab(0);
  }
}
