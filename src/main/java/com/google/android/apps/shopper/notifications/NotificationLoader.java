/*
 * Loads one stored notification on the loader's background thread. A null id returns null without
 * touching the database, so a screen opened without an id sees the same result as one with an
 * unknown id.
 */
package com.google.android.apps.shopper.notifications;

import android.content.Context;

import unnamed.DataLoader;
import unnamed.Notification;

/**
 * Loads one stored notification by its id; null when none is stored under it.
 */
final class NotificationLoader extends DataLoader<Notification> {
  private final String notificationId;

  NotificationLoader(Context context, String notificationId) {
    super(context);
    this.notificationId = notificationId;
  }

  @Override
  public Notification loadInBackground() {
    return notificationId == null ? null
        : NotificationCenter.get(getContext()).getNotification(notificationId);
  }
}
