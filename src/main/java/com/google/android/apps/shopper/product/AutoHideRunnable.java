/*
 * Runs when a scheduled auto-hide comes due: it clears the activity's scheduled flag, then hides
 * the controls unless the menu is open.
 */
package com.google.android.apps.shopper.product;

/**
 * Hides the viewer's controls, unless its menu is open.
 */
final class AutoHideRunnable implements Runnable {
  private final SwivelViewerActivity activity;

  AutoHideRunnable(SwivelViewerActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    // Cleared first, and even when the menu keeps the controls up, so that a later hide can be
    // scheduled.
    activity.autoHideScheduled = false;
    if (!activity.menuVisible) {
      activity.hideControls();
    }
  }
}
