package com.google.android.apps.shopper.lists;

import android.os.AsyncTask;

import com.google.android.apps.shopper.R;

import unnamed.CacheManager;
import unnamed.ListGroup;

/**
 * Async task to clear starred items.
 * 
 */
final class ClearStarredTask extends AsyncTask {
  private ShoppingListView listView;

  ClearStarredTask(ShoppingListView view) {
    listView = view;
  }

  /**
   * Clears the starred items in the cache, if there are any.
   * 
   * @return Always null.
   */
  @Override
  protected final Object doInBackground(Object[] params) {
    ListGroup group =
        CacheManager.getInstance(listView.getContext()).fetchShoppingList();
    // An empty or missing list is not cleared, but the view is still emptied afterward.
    if (group != null && group.getItemsCount() > 0) {
      CacheManager.getInstance(listView.getContext()).clearShoppingList(group);
    }
    // Return null as we don't hold any results from this step
    return null;
  }

  @Override
  protected final void onPostExecute(Object result) {
    listView.listView.setAdapter(null);
    String message = listView.getContext().getString(R.string.home_shopping_list_empty);
    listView.showMessage(message, false);
    // Invalidate fetched result for this class
    listView.shoppingList = null;
    // Marks the view as current so the next resume does not fetch again unless the cache is newer.
    listView.lastUpdateTime = System.currentTimeMillis();
  }

  @Override
  protected final void onPreExecute() {
    String message = listView.getContext().getString(R.string.home_shopping_list_clearing);
    listView.showMessage(message, true);
  }
}
