/*
 * Sets every stored notification row as seen through NotificationCenter on tap; the center's
 * change signal makes the watching lists redraw the rows unbolded.
 */
package com.google.android.apps.shopper.notifications;

import android.view.View;

/**
 * Marks every stored notification seen.
 */
final class MarkAllReadListener implements View.OnClickListener {
  private final NotificationListActivity activity;

  MarkAllReadListener(NotificationListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    NotificationCenter.get(activity).markAllSeen();
  }
}
