/*
 * Reuses all of NotificationListAdapter's binding and supplies the side menu's item layout
 * instead. The parent's null checks skip any description or time view that this layout leaves out.
 */
package com.google.android.apps.shopper.notifications;

import android.content.Context;
import android.database.Cursor;

import com.google.android.apps.shopper.LayoutIds;

/**
 * The notifications in the side menu: their titles only.
 */
final class SideMenuNotificationListAdapter extends NotificationListAdapter {

  SideMenuNotificationListAdapter(Context context, Cursor cursor, boolean autoRequery) {
    super(context, cursor, autoRequery);
  }

  @Override
  int getItemLayout() {
    return LayoutIds.side_menu_notification_item;
  }
}
