/*
 * Serves search suggestions as a cursor. query picks an icon set from the URI's first path segment
 * and takes history matches for the text. For non-empty text it also fetches network suggestions
 * through a SuggestRequest. It merges the two lists with history first, duplicates dropped and at
 * most ten rows. Any other segment yields a null cursor, and insert, delete, update and getType
 * only return fixed values.
 */
package com.google.android.apps.shopper.search;

import android.app.SearchManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.BaseColumns;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.apps.shopper.ApiConfig;
import com.google.android.apps.shopper.DrawableIds;
import com.google.android.apps.shopper.analytics.TimedEvents;
import com.google.android.apps.shopper.database.ProtoRequestExecutor;
import com.google.android.apps.shopper.history.SearchHistory;

import java.io.IOException;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import unnamed.SuggestQuery;
import unnamed.SuggestRequest;
import unnamed.SuggestResponse;
import unnamed.aqk;

/**
 * A Content Provider for querying for suggestions when searching
 * products.
 * <p>
 * Content URIs should be of the format CONTENT_URI + "/<product type>", where
 * "<product type>" is either "products" or "products_light".
 */
public class ProductSuggestionsProvider extends ContentProvider {
  /**
   * The authority is the lowercased fully qualified class name.
   */
  public static final Uri CONTENT_URI = Uri.parse("content://" +
      ProductSuggestionsProvider.class.getName().toLowerCase(Locale.US));
  /**
   * Column order fixes the rowData indexes used in query: 0 id, 1 icon, 2 text, 3 query, 4 intent
   * data, 5 flags.
   */
  private static final String[] PROJECTION = new String[] {
      BaseColumns._ID, SearchManager.SUGGEST_COLUMN_ICON_1,
      SearchManager.SUGGEST_COLUMN_TEXT_1, SearchManager.SUGGEST_COLUMN_QUERY,
      SearchManager.SUGGEST_COLUMN_INTENT_DATA_ID, SearchManager.SUGGEST_COLUMN_FLAGS
  };
  private static final String TAG = "ProductSuggestionsProvider";

  @Override
  public int delete(Uri uri, String arg1, String[] arg2) {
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
  public boolean onCreate() {
    return false;
  }

  @Override
  public Cursor query(Uri uri, String[] projection, String query, String[] selectionArgs,
                      String sortOrder) {
    // The first path segment in the Uri is used to determine the
    // type of product.
    String type = uri.getPathSegments().get(0);
    // The suggestion text is expected as the first selection argument; the selection string itself
    // is not used.
    String queryText = selectionArgs[0];
    MatrixCursor result = null;
    if ("products".equals(type) || "products_light".equals(type)) {
      int networkIconId = DrawableIds.suggestion_network;
      // Despite its name, this icon marks history rows; network rows use networkIconId.
      int networkSelectedIconResId = DrawableIds.suggestion_history;
      if ("products_light".equals(type)) {
        networkIconId = DrawableIds.suggestion_network_light;
        networkSelectedIconResId = DrawableIds.suggestion_history_light;
      }

      result = new MatrixCursor(PROJECTION);
      List<String> suggestionsFromHistory = SearchHistory.get(getContext())
          .getMatches(queryText);
      List<String> suggestionsFromNetwork = aqk.e();
      if (!TextUtils.isEmpty(queryText)) {
        SuggestQuery queryMessage = SuggestQuery.newBuilder().setText(queryText).build();
        SuggestRequest request = SuggestRequest.newBuilder().setQuery(queryMessage).build();
        try {
          SuggestResponse response = ProtoRequestExecutor.getInstance().execute(
              request, TimedEvents.SUGGESTIONS_REQUEST,
              ApiConfig.DEFAULT.suggestions);
          // Only the first group's suggestions are used; a response with no groups counts as no
          // network results.
          suggestionsFromNetwork = response.getGroupCount() > 0
              ? response.getGroup(0).getSuggestionList() : aqk.e();
        } catch (IOException e) {
          // A failed request is logged, and the cursor still returns the history matches alone.
          Log.e(TAG, "Network request failure while requesting suggestions.", e);
        }
      }

      // History suggestions leave room for network suggestions when there are any.
      final int limitFromHistory;
      // Example: with any network results, at most 2 history rows are kept, leaving room for up to
      // 8 network rows; with none, up to 10 history rows.
      if (suggestionsFromNetwork.size() > 0) {
        limitFromHistory = 2;
      } else {
        limitFromHistory = 10;
      }

      final Set<String> seen = new HashSet<String>();
      // The limit counts distinct rows added, so repeated history entries are skipped without
      // using up the limit.
      for (int i = 0;
           i < suggestionsFromHistory.size() && seen.size() < limitFromHistory;
           ++i) {
        String query1 = suggestionsFromHistory.get(i);
        if (!seen.contains(query1)) {
          Object[] rowData = new Object[PROJECTION.length];
          // The id is the entry's position in the history list, so skipped duplicates leave gaps.
          rowData[0] = i;
          rowData[1] = networkSelectedIconResId;
          rowData[2] = query1;
          rowData[3] = query1;
          rowData[4] = "history";
          rowData[5] = SearchManager.FLAG_QUERY_REFINEMENT;
          result.addRow(rowData);
          seen.add(query1);
        }
      }
      final int historyMatches = seen.size();

      // The bound counts network positions, skipped duplicates included, so the total stays at
      // most 10. For example, 2 history rows allow network positions 0 to 7.
      for (int i = 0;
           i < suggestionsFromNetwork.size() &&
           i + historyMatches < 10;
           ++i) {
        String query1 = suggestionsFromNetwork.get(i);
        if (!seen.contains(query1)) {
          Object[] rowData = new Object[PROJECTION.length];
          // With limitFromHistory at 2, network ids start at 2 and follow the position in the
          // network list.
          rowData[0] = i + limitFromHistory;
          rowData[1] = networkIconId;
          rowData[2] = suggestionsFromNetwork.get(i);
          rowData[3] = suggestionsFromNetwork.get(i);
          rowData[4] = "network";
          rowData[5] = SearchManager.FLAG_QUERY_REFINEMENT;
          result.addRow(rowData);
          seen.add(query1);
        }
      }
    }
    return result;
  }

  @Override
  public int update(Uri uri, ContentValues values, String selection,
                    String[] selectionArgs) {
    return 0;
  }
}
