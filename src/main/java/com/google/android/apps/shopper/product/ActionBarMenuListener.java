/*
 * Mirrors the action bar menu's visibility into the viewer activity's menuVisible field on every
 * change.
 */
package com.google.android.apps.shopper.product;

import android.app.ActionBar;

/**
 * Notes whether the viewer's menu is open, so that the controls stay while it is.
 */
final class ActionBarMenuListener implements ActionBar.OnMenuVisibilityListener {
  private final SwivelViewerActivity activity;

  ActionBarMenuListener(SwivelViewerActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onMenuVisibilityChanged(boolean isVisible) {
    activity.menuVisible = isVisible;
  }
}
