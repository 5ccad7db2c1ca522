/*
 * Selects tab 0 of the HomeSwitcherActivity when clicked, but only if another tab is current.
 */
package com.google.android.apps.shopper.home;

import android.view.View;

/**
 * Switches to the first tab when clicked, unless it is already showing.
 */
final class SwitcherTabClickListener implements View.OnClickListener {
  /**
   * Reference to the owner.
   */
  private HomeSwitcherActivity switcher;

  /**
   * Default constructor, passing in the containing tabhost.
   *
   * @param tabHostCtrl The tabhost that holds this button.
   */
  SwitcherTabClickListener(HomeSwitcherActivity tabHostCtrl) {
    switcher = tabHostCtrl;
  }

  @Override
  public final void onClick(View view) {
    // Unlike SwitcherHomeClickListener, this skips selectTab when tab 0 is already current.
    if (switcher.getCurrentTab() != 0) {
      switcher.selectTab(0);
    }
  }
}
