/*
 * Serves search suggestions for the products collection from cached search results. A query looks
 * up the cached text search for the one query string with origin SEARCH_QSB. When that search has
 * results, the cursor gets one row with the first result's title, a line giving the total result
 * count, and the query to run. Other collections yield null, and inserts, updates and deletes
 * change nothing.
 */
package com.google.android.apps.shopper.search;

import android.app.SearchManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.BaseColumns;

import com.google.android.apps.shopper.R;

import java.util.Collections;

import unnamed.CacheManager;
import unnamed.CachedSearchResult;
import unnamed.Negotiation;
import unnamed.QueryType;
import unnamed.SearchOrigin;
import unnamed.SearchResponse;

public class SearchProvider extends ContentProvider {

  static {
    Uri.parse("content://com.google.android.apps.shopper.search.searchprovider");
  }

  private static final String[] suggestColumns = new String[] {
      BaseColumns._ID,
      SearchManager.SUGGEST_COLUMN_TEXT_1,
      SearchManager.SUGGEST_COLUMN_TEXT_2,
      SearchManager.SUGGEST_COLUMN_QUERY
  };

  @Override
  public boolean onCreate() {
    return false;
  }

  @Override
  public int delete(Uri uri, String selection, String[] selectionArgs) {
    return 0;
  }

  @Override
  public String getType(Uri uri) {
    return null;
  }

  @Override
  public Uri insert(Uri uri, ContentValues values) {
    return null;
  }

  @Override
  public Cursor query(Uri uri, String[] projection, String selection,
      String[] selectionArgs, String sortOrder) {
    // The first path segment picks the collection, and selectionArgs[0] carries the typed text.
    String collection = uri.getPathSegments().get(0);
    String query = selectionArgs[0];
    MatrixCursor cursor = null;
    if ("products".equals(collection)) {
      cursor = new MatrixCursor(suggestColumns);

      CachedSearchResult cached = CacheManager.getInstance(getContext()).search(
          Collections.singletonList(query), QueryType.TEXT, SearchOrigin.SEARCH_QSB);
      SearchResponse response = (cached == null) ? null : cached.getResponse();
      // A missing cache entry or response counts as zero results, which leaves the cursor empty
      // but not null.
      int count = (response == null) ? 0 : response.getResultsCount();

      if (count > 0) {
        Negotiation negotiation = response.getResultsList().get(0);
        Object[] row = new Object[suggestColumns.length];
        row[0] = 0;
        row[1] = negotiation.getTitle();
        // The line uses the total count, which can exceed the results held in the response; a
        // total of 120 picks and formats the plural form for 120.
        int numResults = response.getTotalResults();
        String extraLine = getContext().getResources().getQuantityString(
            R.plurals.search_qsb_more_results, numResults, numResults);
        row[2] = extraLine;
        row[3] = query;

        cursor.addRow(row);
      }
    }
    return cursor;
  }

  @Override
  public int update(Uri uri, ContentValues values, String selection,
      String[] selectionArgs) {
    return 0;
  }
}
