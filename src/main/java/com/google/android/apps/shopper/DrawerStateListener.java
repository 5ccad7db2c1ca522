/*
 * Forwards every drawer event to the activity's toggle when one is set. It rebuilds the options
 * menu only when the drawer finishes opening or closing, not while it slides.
 */
package com.google.android.apps.shopper;

import android.support.v4.widget.DrawerLayout;
import android.view.View;

/**
 * Hands the drawer's moves to the action bar toggle and rebuilds the options menu when the drawer
 * opens or closes.
 */
final class DrawerStateListener implements DrawerLayout.DrawerListener {
  private final BaseShopperActivity activity;

  DrawerStateListener(BaseShopperActivity activity, byte unused) {
    this.activity = activity;
  }

  @Override
  public void onDrawerSlide(View drawerView, float slideOffset) {
    // The toggle may be null; without it, drawer moves are skipped but open and close still
    // refresh the menu.
    if (activity.drawerToggle != null) {
      activity.drawerToggle.onDrawerSlide(drawerView, slideOffset);
    }
  }

  @Override
  public void onDrawerOpened(View drawerView) {
    if (activity.drawerToggle != null) {
      activity.drawerToggle.onDrawerOpened(drawerView);
    }
    // Runs after the toggle is told, whether or not a toggle exists.
    activity.invalidateOptionsMenu();
  }

  @Override
  public void onDrawerClosed(View drawerView) {
    if (activity.drawerToggle != null) {
      activity.drawerToggle.onDrawerClosed(drawerView);
    }
    activity.invalidateOptionsMenu();
  }

  @Override
  public void onDrawerStateChanged(int newState) {
    if (activity.drawerToggle != null) {
      activity.drawerToggle.onDrawerStateChanged(newState);
    }
  }
}
