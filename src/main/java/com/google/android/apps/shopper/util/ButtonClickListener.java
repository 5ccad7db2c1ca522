/*
 * Maps a click to a tab by the clicked view's child index in the bar, so the buttons must be added
 * in tab order.
 */
package com.google.android.apps.shopper.util;

import android.view.View;

/**
 * A click on a switcher button selects its tab.
 */
final class ButtonClickListener implements View.OnClickListener {
  private SwitcherBar bar;

  ButtonClickListener(SwitcherBar bar) {
    this.bar = bar;
  }

  @Override
  public final void onClick(View v) {
    bar.switcherActivity.selectTab(bar.indexOfChild(v));
  }
}
