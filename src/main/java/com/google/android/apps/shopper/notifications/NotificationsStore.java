package com.google.android.apps.shopper.notifications;

import android.content.ContentValues;
import android.content.Context;

import com.google.android.apps.shopper.database.ShopperDatabase;

/**
 * The notifications the app keeps for the signed-in account, as the screens that open one change
 * them.
 */
public final class NotificationsStore {
  private final Context context;

  private NotificationsStore(Context context) {
    this.context = context;
  }

  public static NotificationsStore get(Context context) {
    return new NotificationsStore(context.getApplicationContext());
  }

  /** Marks the notification seen, and tells the observers of the notifications. */
  public void markRead(String notificationId) {
    ShopperDatabase database = ShopperDatabase.get(context);
    ContentValues seen = new ContentValues();
    seen.put("seen", 1);
    database.getWritableDatabase().update(ShopperDatabase.NOTIFICATIONS, seen,
        "notification_id = ?", new String[] {notificationId});
    context.getContentResolver().notifyChange(database.getNotificationsUri(), null);
  }
}
