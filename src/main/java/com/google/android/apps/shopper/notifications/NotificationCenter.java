/*
 * Reads and writes the notifications table of the shared ShopperDatabase. Rows are keyed by the
 * notification's id, and each holds the notification as a serialized object column next to its
 * time and seen flag. Every write ends in notifyChange, which signals the notifications uri so
 * that cursors and loaders watching it requery. refresh pulls the server's list and stores each
 * entry, so a re-fetched notification updates its row without touching seen. The click and action
 * methods turn a stored notification into the intent to start, chosen by its kind.
 */
package com.google.android.apps.shopper.notifications;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.text.TextUtils;

import com.google.android.apps.shopper.ApiConfig;
import com.google.android.apps.shopper.analytics.TimedEvents;
import com.google.android.apps.shopper.database.ProtoRequestExecutor;
import com.google.android.apps.shopper.database.ShopperDatabase;
import com.google.android.apps.shopper.lurch.OrderDetailsActivity;
import com.google.commerce.wireless.topiary.CursorObjects;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;

import unnamed.EmptyMessage2;
import unnamed.Notification;
import unnamed.NotificationList;

/**
 * The notifications the app keeps for the signed-in account: stored from the server's list and
 * from pushed messages, newest first, each seen or not.
 */
public final class NotificationCenter {
  /** The kind of a notification that shows on its own screen. */
  public static final String KIND_BROADCAST = "broadcast";

  /** The kind of a notification about an order, whose action names the order and shipment. */
  public static final String KIND_ORDER = "order";

  private final Context context;

  private NotificationCenter(Context context) {
    // Keeps the application context, so a center made from an activity does not hold on to that
    // activity.
    this.context = context.getApplicationContext();
  }

  public static NotificationCenter get(Context context) {
    // Returns a new center on every call; the center has no state beyond the context, and all data
    // lives in the database.
    return new NotificationCenter(context);
  }

  private ShopperDatabase database() {
    return ShopperDatabase.get(context);
  }

  /** Every notification, newest first, with its object and seen columns. */
  public Cursor queryNotifications() {
    // Ties on time are broken by the higher _id first, so two notifications with equal times keep
    // a fixed order.
    return database().getReadableDatabase().query(ShopperDatabase.NOTIFICATIONS,
        new String[] {"_id", "notification_id", "time", "seen", CursorObjects.COLUMN_OBJECT},
        null, null, null, null, "time DESC, _id DESC");
  }

  /** The stored notification of the id, or null. */
  public Notification getNotification(String id) {
    // Looks up by the notification's own id, not the row's _id.
    Cursor cursor = database().getReadableDatabase().query(ShopperDatabase.NOTIFICATIONS,
        new String[] {CursorObjects.COLUMN_OBJECT}, "notification_id = ?", new String[] {id},
        null, null, null);
    try {
      // store inserts an id only when an update matched no row, so normally one row matches; only
      // the first is read, and none gives null.
      return cursor.moveToFirst() ? (Notification) CursorObjects.read(cursor) : null;
    } finally {
      // Closed in finally, so the cursor is released even when reading the object throws.
      cursor.close();
    }
  }

  /** Stores the notification, replacing one of the same id and keeping whether it was seen. */
  public void store(Notification notification) {
    // seen is left out of the values, so an update keeps the row's flag and an insert leaves the
    // column unset.
    ContentValues values = new ContentValues();
    values.put("time", notification.getTime());
    values.put(CursorObjects.COLUMN_OBJECT, serialize(notification));
    SQLiteDatabase db = database().getWritableDatabase();
    // Update first; zero rows changed means the id is new. For example, a pushed notification
    // inserts a row, and the same one arriving later through refresh updates it in place.
    if (db.update(ShopperDatabase.NOTIFICATIONS, values, "notification_id = ?",
        new String[] {notification.getId()}) == 0) {
      // The id is added only for the insert, because the update already matches on it.
      values.put("notification_id", notification.getId());
      db.insert(ShopperDatabase.NOTIFICATIONS, null, values);
    }
    notifyChange();
  }

  public void markSeen(Notification notification) {
    ContentValues values = new ContentValues();
    // 1 is the seen value that NotificationListAdapter reads back as non-zero, which draws the
    // title in normal weight.
    values.put("seen", 1);
    database().getWritableDatabase().update(ShopperDatabase.NOTIFICATIONS, values,
        "notification_id = ?", new String[] {notification.getId()});
    notifyChange();
  }

  public void markAllSeen() {
    ContentValues values = new ContentValues();
    values.put("seen", 1);
    // A null selection updates every row of the table.
    database().getWritableDatabase().update(ShopperDatabase.NOTIFICATIONS, values, null, null);
    notifyChange();
  }

  public void clearAll() {
    // A null where clause deletes every row of the table.
    database().getWritableDatabase().delete(ShopperDatabase.NOTIFICATIONS, null, null);
    notifyChange();
  }

  /**
   * Stores the notifications the server has for the user. Runs off the main thread.
   *
   * @throws IOException when the server can't be reached or its reply can't be read
   */
  public void refresh() throws IOException {
    // Any IOException from the request leaves before anything is stored, so a failed fetch changes
    // no rows.
    NotificationList list = ProtoRequestExecutor.getInstance().execute(
        EmptyMessage2.getDefaultInstance(), TimedEvents.NOTIFICATIONS_REQUEST,
        ApiConfig.DEFAULT.notifications);
    // Each store is its own write and change signal, so a list of 5 gives 5 notifyChange calls;
    // rows missing from the reply are kept.
    for (Notification notification : list.getNotificationList()) {
      store(notification);
    }
  }

  /** Opens what the notification points at, or null when it points at nothing. */
  public Intent getActionIntent(Notification notification) {
    String url = notification.getActionUrl();
    // A null or empty action url gives no intent, so callers must handle null.
    if (TextUtils.isEmpty(url)) {
      return null;
    }
    return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
  }

  /**
   * A broadcast opens its own screen and an order its details; any other notification opens its
   * action.
   */
  public Intent getClickIntent(Notification notification) {
    // The constant is compared first, so a null kind falls through to the next checks instead of
    // throwing.
    if (KIND_BROADCAST.equals(notification.getKind())) {
      return BroadcastNotificationActivity.createIntent(context, notification.getId());
    }
    if (KIND_ORDER.equals(notification.getKind())) {
      // An order notification's action url carries order_id and shipment_id as query parameters; a
      // missing parameter comes back null.
      Uri action = Uri.parse(notification.getActionUrl());
      return OrderDetailsActivity.newIntent(context, action.getQueryParameter("order_id"),
          notification.getId(), action.getQueryParameter("shipment_id"));
    }
    return getActionIntent(notification);
  }

  /** Marks the notification of the id seen, if it is stored. */
  public void markRead(String id) {
    Notification notification = getNotification(id);
    if (notification != null) {
      markSeen(notification);
    }
  }

  /**
   * Observers registered on this uri are told that the table changed, so they can requery.
   */
  private void notifyChange() {
    context.getContentResolver().notifyChange(database().getNotificationsUri(), null);
  }

  /**
   * Closing the stream flushes it before the bytes are taken.
   */
  private static byte[] serialize(Notification notification) {
    try {
      ByteArrayOutputStream bytes = new ByteArrayOutputStream();
      ObjectOutputStream out = new ObjectOutputStream(bytes);
      out.writeObject(notification);
      out.close();
      return bytes.toByteArray();
    } catch (IOException e) {
      // Writing to memory cannot fail on its own, so an IOException here comes from the object not
      // serializing; it becomes unchecked.
      throw new IllegalStateException("Notification not serializable", e);
    }
  }
}
