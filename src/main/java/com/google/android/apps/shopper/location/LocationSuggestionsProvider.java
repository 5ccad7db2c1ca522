/*
 * Serves location search suggestions as a cursor with id, icon, text, query and flags columns.
 * Below API level 11, query first adds a current-location row. When the search text is not empty,
 * it then adds one row per location name from the suggestion request sent through ApiClient. On
 * API level 11 and above query returns null, and getType, insert, update and delete only return
 * null or 0.
 */
package com.google.android.apps.shopper.location;

import android.app.SearchManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.google.android.apps.shopper.DrawableIds;
import com.google.android.apps.shopper.StringIds;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import unnamed.Analytics;
import unnamed.ApiClient;
import unnamed.Config;
import unnamed.ProtoBundle;
import unnamed.ProtoMessage;
import unnamed.aqk;

/**
 * Provides location suggestions.
 */
public class LocationSuggestionsProvider extends ContentProvider {

  /**
   * The authority is this class's full name in lower case, built with Locale.US so the result does
   * not depend on the device locale.
   */
  public static final Uri CONTENT_URI = Uri.parse("content://"
      + LocationSuggestionsProvider.class.getName().toLowerCase(Locale.US));

  /**
   * Column order used for every row: an id, an icon resource, the display text, the query text and
   * a flags value.
   */
  private static final String[] COLUMNS = {
      "_id", SearchManager.SUGGEST_COLUMN_ICON_1, SearchManager.SUGGEST_COLUMN_TEXT_1,
      SearchManager.SUGGEST_COLUMN_QUERY, SearchManager.SUGGEST_COLUMN_FLAGS
  };

  @Override
  public boolean onCreate() {
    return false;
  }

  @Override
  public Cursor query(Uri uri, String[] projection, String query, String[] selectionArgs,
      String sortOrder) {
    if (Build.VERSION.SDK_INT >= 11) {
      return null;
    }

    // The search text is read from the first selection argument and replaces the query parameter.
    query = selectionArgs[0];
    MatrixCursor cursor = new MatrixCursor(COLUMNS);

    // locations keeps the list from aqk.e() unless a request succeeds and its response has at
    // least one label; then only the items of the first label are used.
    List<String> locations = aqk.e();
    if (!TextUtils.isEmpty(query)) {
      // Get autocomplete location suggestions.
      ProtoMessage locationsRequest =
          ProtoMessage.newBuilder().mergeFrom(Config.newBuilder().setName(query)).build();

      try {
        ProtoBundle displayedLocations = ApiClient.getInstance(getContext())
            .sendRequestSafely(locationsRequest, Analytics.requests.locationSuggest,
                ApiClient.defaultChecker);

        if (displayedLocations.getLabelCount() > 0) {
          locations = displayedLocations.getLabel(0).getItemList();
        }
      } catch (IOException e) {
        // Treat network failure as meaning 0 suggestions.
      }

    }

    // Add the current location option first.
    final Object[] values = new Object[COLUMNS.length];
    // Row id 0 with flags 0 is reserved for the current-location entry.
    values[0] = 0;
    values[1] = DrawableIds.ic_current_location;
    values[2] = getContext().getString(StringIds.current_location);
    // The label doubles as the suggestion query.
    values[3] = values[2];
    values[4] = 0;
    cursor.addRow(values);

    for (int i = 0; i < locations.size(); i++) {
      final Object[] location = new Object[COLUMNS.length];
      // Ids continue from 1, so with two suggestions the rows have ids 0, 1 and 2; suggestion rows
      // carry flags 1.
      location[0] = i + 1;
      location[1] = DrawableIds.ic_location_suggestion;
      location[2] = locations.get(i);
      // Choosing a suggestion runs a query with its own text.
      location[3] = location[2];
      location[4] = 1;
      cursor.addRow(location);
    }

    return cursor;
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
  public int delete(Uri uri, String selection, String[] selectionArgs) {
    return 0;
  }

  @Override
  public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
    return 0;
  }
}
