/*
 * Loads the starred list from the cache off the UI thread and then fills the owning view. Before
 * the load it shows a progress message; afterwards it installs an adapter for a non-empty list or
 * shows an empty-list message otherwise, and records the group and the time on the view.
 */
package com.google.android.apps.shopper.lists;

import android.os.AsyncTask;

import com.google.android.apps.shopper.R;

import unnamed.CacheManager;
import unnamed.ListGroup;

/**
 * Async task to fetch shopping list contents.
 * 
 */
final class FetchShoppingListTask extends AsyncTask {
  private ShoppingListView listView;

  FetchShoppingListTask(ShoppingListView view) {
    listView = view;
  }

  /**
   * Fetches starred items from the cache.
   * 
   * @return A ListGroup representing starred items, or null.
   */
  @Override
  protected final Object doInBackground(Object[] params) {
    return CacheManager.getInstance(listView.getContext()).fetchShoppingList();
  }

  @Override
  protected final void onPostExecute(Object result) {
    ListGroup group = (ListGroup) result;
    if (group != null && group.getItemsCount() > 0) {
      listView.listView.setAdapter(new ShoppingListAdapter(listView.getContext(), group
          .getItemsList()));
      listView.showList();
    } else {
      listView.listView.setAdapter(null);
      String message = listView.getContext().getString(R.string.home_shopping_list_empty);
      listView.showMessage(message, false);
    }
    // Clearing fetchTask lets the next updateContents call start a new fetch; while it is set,
    // updateContents waits.
    listView.fetchTask = null;
    listView.shoppingList = group;
    listView.lastUpdateTime = System.currentTimeMillis();
  }

  @Override
  protected final void onPreExecute() {
    String message = listView.getContext().getString(R.string.home_shopping_list_fetching);
    listView.showMessage(message, true);
  }
}
