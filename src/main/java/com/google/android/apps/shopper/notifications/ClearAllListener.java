/*
 * Deletes every stored notification row through NotificationCenter on tap; the center then signals
 * the notifications uri so that watching lists requery.
 */
package com.google.android.apps.shopper.notifications;

import android.view.View;

/**
 * Removes every stored notification.
 */
final class ClearAllListener implements View.OnClickListener {
  private final NotificationListActivity activity;

  ClearAllListener(NotificationListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    // A fresh center per tap costs little, since it holds only the application context.
    NotificationCenter.get(activity).clearAll();
  }
}
