/*
 * Static entry point that other screens use to register a search session and get back its id.
 */
package com.google.android.apps.shopper.search;

import android.content.Context;

/**
 * Searches that other screens start for the search screen.
 */
public final class SearchQueries {
  private SearchQueries() {
  }

  /**
   * A session of the search for the query, as a link starts it, and its id for
   * {@link SearchActivity#createIntent}. The scope names what the query was taken from (a
   * product's feature, its answers or questions); the search is for the query's words.
   */
  public static String create(Context context, String query, String scope) {
    // Creates a session marked as coming from a link, because fromSearchDialog is false, and
    // returns the new session's id.
    return SearchSessionManager.createSearchIdForQuery(context, query, false);
  }
}
