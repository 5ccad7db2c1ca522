/*
 * Handles the broadcast screen's button. When the activity holds a notification, the button opens
 * the notification's target through the activity; otherwise it only closes the screen.
 */
package com.google.android.apps.shopper.notifications;

import android.view.View;

/**
 * Opens the broadcast's action, or closes the screen while it has no notification.
 */
final class BroadcastButtonListener implements View.OnClickListener {
  private final BroadcastNotificationActivity activity;

  BroadcastButtonListener(BroadcastNotificationActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    // The field is read at tap time, so the button acts on whatever notification the activity
    // holds at that moment.
    if (activity.notification != null) {
      BroadcastNotificationActivity.openNotification(activity, activity.notification);
    } else {
      activity.finish();
    }
  }
}
