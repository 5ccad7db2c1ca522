package com.google.android.apps.shopper.notifications;

import android.content.Context;

import unnamed.NotificationsManager;

/**
 * Keeps the app's push notifications up to date from the drawer screens.
 */
public final class NotificationHelper {
  private static NotificationHelper instance;
  private final NotificationsManager manager;

  private NotificationHelper(NotificationsManager manager) {
    this.manager = manager;
  }

  public static NotificationHelper getInstance(Context context) {
    if (instance == null) {
      instance = new NotificationHelper(NotificationsManager.getInstance(context));
    }
    return instance;
  }

  /**
   * Fetches the notification settings again for a signed-in user who can get notifications. Does
   * nothing before getInstance has been called.
   */
  public static void refresh() {
    if (instance != null && instance.manager.canRegister()) {
      instance.manager.onSettingsChanged();
    }
  }
}
