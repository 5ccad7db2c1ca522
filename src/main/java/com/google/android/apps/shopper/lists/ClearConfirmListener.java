/*
 * Handles a click on the clear confirmation dialog by starting a task that empties the cached
 * starred list and updates the given view, whichever button value arrives.
 */
package com.google.android.apps.shopper.lists;

import android.content.DialogInterface;

/**
 * Confirms the clear operation on a shopping list.
 */
final class ClearConfirmListener implements DialogInterface.OnClickListener {
  private ShoppingListView listView;

  ClearConfirmListener(ShoppingListView view) {
    listView = view;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    new ClearStarredTask(listView).execute();
  }
}
