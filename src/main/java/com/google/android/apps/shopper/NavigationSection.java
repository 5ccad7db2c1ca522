/*
 * Maps each drawer entry to its label string, its icon drawable and the Activity that opens it.
 * The constants take their resource ids from StringIds and DrawableIds. createIntent picks the
 * target screen by switching on the constant, and getDefault names SHOP as the fallback section.
 */
package com.google.android.apps.shopper;

import android.content.Context;
import android.content.Intent;

import com.google.android.apps.shopper.history.HistoryActivity;
import com.google.android.apps.shopper.circulars.CircularsMapActivity;
import com.google.android.apps.shopper.home.HomeStreamActivity;
import com.google.android.apps.shopper.lists.ShoppingListActivity;
import com.google.android.apps.shopper.lurch.OrderListActivity;
import com.google.android.apps.shopper.notifications.NotificationListActivity;
import com.google.android.apps.shopper.sales.SalesActivity;

/**
 * The sections of the navigation drawer, each with its label, its icon and the screen that
 * serves it.
 */
public enum NavigationSection {
  SHOP(StringIds.navigationShop, DrawableIds.navigationShop),
  SALES(StringIds.navigationSales, DrawableIds.navigationSales),
  HISTORY(StringIds.navigationHistory, DrawableIds.navigationHistory),
  SHOPPING_LIST(StringIds.navigationShoppingList, DrawableIds.navigationShoppingList),
  MY_ORDERS(StringIds.navigationMyOrders, DrawableIds.navigationMyOrders),
  CATALOGS(StringIds.navigationCatalogs, DrawableIds.navigationCatalogs),
  NOTIFICATIONS(StringIds.navigationNotifications, DrawableIds.navigationNotifications);

  /**
   * Package-private, so only code in this package reads these resource ids directly.
   */
  final int labelId;
  final int iconId;

  NavigationSection(int labelId, int iconId) {
    this.labelId = labelId;
    this.iconId = iconId;
  }

  /** The section a screen outside the drawer's sections goes back to. */
  public static NavigationSection getDefault() {
    return SHOP;
  }

  /** The intent that opens the section's screen. */
  public Intent createIntent(Context context) {
    // NOTIFICATIONS is reached through default, so a new constant without its own case would open
    // the notification list.
    switch (this) {
      case SHOP:
        return new Intent(context, HomeStreamActivity.class);
      case SALES:
        return new Intent(context, SalesActivity.class);
      case HISTORY:
        return new Intent(context, HistoryActivity.class);
      case SHOPPING_LIST:
        return new Intent(context, ShoppingListActivity.class);
      case MY_ORDERS:
        // Orders and notifications build their intents through their activity's own createIntent
        // factory instead of a plain class intent.
        return OrderListActivity.createIntent(context);
      case CATALOGS:
        return new Intent(context, CircularsMapActivity.class);
      default:
        return NotificationListActivity.createIntent(context);
    }
  }
}
