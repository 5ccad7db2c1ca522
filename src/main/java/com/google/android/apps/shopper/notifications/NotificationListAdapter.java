/*
 * Binds the rows of the notifications cursor to list items. Each row's object column is read back
 * into a notification for its texts, and its seen column picks the title's weight. Subclasses
 * change only the item layout through getItemLayout. Every view is inflated from that layout and
 * bound the same way, and description and time are set only when the layout has those views.
 */
package com.google.android.apps.shopper.notifications;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Typeface;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.TextView;

import com.google.android.apps.shopper.LayoutIds;
import com.google.android.apps.shopper.ViewIds;
import com.google.commerce.wireless.topiary.CursorObjects;

import unnamed.Notification;

/**
 * The stored notifications as rows: title, description and time, unseen ones in bold.
 */
class NotificationListAdapter extends CursorAdapter {

  NotificationListAdapter(Context context, Cursor cursor, boolean autoRequery) {
    super(context, cursor, autoRequery);
  }

  /** Shows the cursor's rows; the loader that made the cursor closes the one it replaces. */
  final void setCursor(Cursor cursor) {
    // Unlike changeCursor, swapCursor leaves the old cursor open, which is why its owner must
    // close it.
    swapCursor(cursor);
  }

  /**
   * Overridden by subclasses to swap the row layout; bindView still looks up the same view ids in
   * it.
   */
  int getItemLayout() {
    return LayoutIds.notification_list_item;
  }

  @Override
  public final View newView(Context context, Cursor cursor, ViewGroup parent) {
    // Inflated with the parent for layout parameters but not attached, since the list adds the
    // view itself.
    return LayoutInflater.from(context).inflate(getItemLayout(), parent, false);
  }

  @Override
  public final void bindView(View view, Context context, Cursor cursor) {
    Notification notification = (Notification) CursorObjects.read(cursor);
    // The cursor must include the seen column, as queryNotifications selects it; otherwise
    // getColumnIndexOrThrow throws.
    boolean seen = cursor.getInt(cursor.getColumnIndexOrThrow("seen")) != 0;
    TextView title = (TextView) view.findViewById(ViewIds.notification_title);
    title.setText(notification.getTitle());
    // Set both ways because views are recycled: a bold row reused for a seen notification must go
    // back to normal weight.
    title.setTypeface(null, seen ? Typeface.NORMAL : Typeface.BOLD);
    TextView description = (TextView) view.findViewById(ViewIds.notification_description);
    // The null checks let a row layout leave out the description or time view.
    if (description != null) {
      description.setText(notification.getDescription());
    }
    TextView time = (TextView) view.findViewById(ViewIds.notification_time);
    if (time != null) {
      // Shown relative to now, so getTime must be in epoch milliseconds for the span to be right.
      time.setText(DateUtils.getRelativeTimeSpanString(notification.getTime()));
    }
  }
}
