/*
 * Holds one process-wide helper, built on the first getInstance call, with the notifications
 * manager and the application context, so the static refresh needs no context. refresh re-reads
 * the push settings when the manager allows registration. It then starts a NotificationSyncTask
 * unless the previous one is still pending or running, so repeated calls don't stack fetches.
 */
package com.google.android.apps.shopper.notifications;

import android.content.Context;
import android.os.AsyncTask;

import unnamed.NotificationsManager;

/**
 * Keeps the app's push notifications up to date from the drawer screens.
 */
public final class NotificationHelper {
  private static NotificationHelper instance;
  private final NotificationsManager manager;
  private final Context context;
  /** The running fetch of the server's notifications, or null. */
  private NotificationSyncTask syncTask;

  private NotificationHelper(NotificationsManager manager, Context context) {
    this.manager = manager;
    this.context = context;
  }

  public static NotificationHelper getInstance(Context context) {
    if (instance == null) {
      // Application context, so the lasting singleton holds no activity.
      instance = new NotificationHelper(NotificationsManager.getInstance(context),
          context.getApplicationContext());
    }
    return instance;
  }

  /**
   * Fetches the notification settings again for a signed-in user who can get notifications, and
   * the server's notifications into the ones the app keeps, unless a fetch is running. Does
   * nothing before getInstance has been called.
   */
  public static void refresh() {
    if (instance != null && instance.manager.canRegister()) {
      instance.manager.onSettingsChanged();
    }
    // An AsyncTask can run only once, so a new task is made each time; only a FINISHED or absent
    // task lets a new fetch start.
    if (instance != null && (instance.syncTask == null
        || instance.syncTask.getStatus() == AsyncTask.Status.FINISHED)) {
      instance.syncTask = new NotificationSyncTask(instance.context);
      instance.syncTask.execute();
    }
  }
}
