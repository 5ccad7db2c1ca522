package com.google.android.apps.shopper.lists;

import unnamed.ListGroup;

/**
 * Value type containing last update time and shopping list data for a
 * ShoppingListView object.
 * 
 */
final class ShoppingListViewData {
  /**
   * Compared against the cache timestamp; a value below it makes the retained list stale.
   */
  private long timestamp = 0;
  /**
   * May be null, which means the list was empty or cleared.
   */
  private ListGroup shoppingList;

  public ShoppingListViewData(long timestamp, ListGroup list) {
    this.timestamp = timestamp;
    this.shoppingList = list;
  }

  public final long getTimestamp() {
    return timestamp;
  }

  public final ListGroup getShoppingList() {
    return shoppingList;
  }
}
