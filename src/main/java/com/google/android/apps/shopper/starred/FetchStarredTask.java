/*
 * Loads the starred shopping list from the cache off the UI thread and fills StarredView with it.
 * onPreExecute shows a progress message. onPostExecute either installs a list adapter or shows the
 * empty message, then records the data and the fetch time and clears the view's fetchTask.
 */
package com.google.android.apps.shopper.starred;

import android.os.AsyncTask;

import com.google.android.apps.shopper.R;

import unnamed.CacheManager;
import unnamed.SearchQuery;

final class FetchStarredTask extends AsyncTask<Void, Void, SearchQuery> {
  private StarredView view;

  FetchStarredTask(StarredView view) {
    this.view = view;
  }

  @Override
  protected final SearchQuery doInBackground(Void... dummy) {
    return CacheManager.getInstance(view.getContext()).getShoppingList();
  }

  @Override
  protected final void onPostExecute(SearchQuery data) {
    if (data != null) {
      view.listView.setAdapter(new StarredListAdapter(view.getContext(), data.getProducts()));
      view.showListView();
    } else {
      view.listView.setAdapter(null);
      view.showMessage(view.getContext().getString(R.string.home_starred_empty), false);
    }
    // Clearing this is what lets StarredView.updateContents start a new fetch; while it is set,
    // updateContents starts no second task.
    view.fetchTask = null;
    view.data = data;
    view.dataTimestamp = System.currentTimeMillis();
  }

  @Override
  protected final void onPreExecute() {
    view.showMessage(view.getContext().getString(R.string.home_starred_fetching), true);
  }
}
