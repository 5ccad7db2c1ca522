/*
 * Opens the notification given at construction through the broadcast activity when the picture is
 * tapped. Unlike BroadcastButtonListener, it never reads the activity's field at tap time.
 */
package com.google.android.apps.shopper.notifications;

import android.view.View;

import unnamed.Notification;

/**
 * Opens the broadcast's action when its picture is touched.
 */
final class NotificationImageClickListener implements View.OnClickListener {
  private final BroadcastNotificationActivity activity;
  private final Notification notification;

  NotificationImageClickListener(BroadcastNotificationActivity activity,
      Notification notification) {
    this.activity = activity;
    this.notification = notification;
  }

  @Override
  public void onClick(View view) {
    BroadcastNotificationActivity.openNotification(activity, notification);
  }
}
