/*
 * Builds a search id for the query through SearchSessionManager and starts SearchActivity with the
 * intent made from that id. The calling activity serves both as the context and as the starter.
 */
package com.google.android.apps.shopper.util;

import android.app.Activity;

import com.google.android.apps.shopper.search.SearchActivity;
import com.google.android.apps.shopper.search.SearchSessionManager;

/**
 * Starts a product search of the newer screens.
 */
public final class SearchUtil {
  private SearchUtil() {
  }

  /**
   * Opens the search screen on a new search for the query; fromSearchDialog tells whether the
   * user typed it in a search dialog or it came from a link or tile.
   */
  public static void startSearch(Activity activity, String query, boolean fromSearchDialog) {
    activity.startActivity(SearchActivity.createIntent(activity,
        SearchSessionManager.createSearchIdForQuery(activity, query, fromSearchDialog)));
  }
}
