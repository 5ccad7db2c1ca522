/*
 * Chooses digital media actions by query type. Music queries get music actions for the first query
 * string. Barcode queries whose first string looks like an ISBN-13 get an ebook action, and any
 * other type adds nothing.
 */
package com.google.android.apps.shopper.results;

import android.content.Context;

import unnamed.QueryType;
import unnamed.SearchQuery;
import unnamed.SearchRequest2;

/**
 * Attaches digital media actions (music, ebooks) for the given search query.
 */
public final class ProductQueryTask extends DigitalMediaActions {

  private SearchQuery queryProvider;
  private SearchRequest2 queryInfo;

  public ProductQueryTask(Context context,
      SearchQuery queryProvider, SearchRequest2 queryInfo) {
    super(context);
    this.queryProvider = queryProvider;
    this.queryInfo = queryInfo;
  }

  @Override
  public void populateActions() {
    if (queryInfo.getType() == QueryType.MUSIC) {
      String query =
          queryProvider.getFirstQuery();
      addMusicActions(query);
    } else if (queryInfo.getType() == QueryType.BARCODE) {
      String query = queryProvider.getFirstQuery();
      // Checks only the length of 13 characters and the 978 or 979 prefix, with no digit or
      // check-digit validation.
      if (query.length() == 13 &&
          (query.startsWith("978") || query.startsWith("979"))) {
        // Cheap ISBN-13 check.
        addEbookAction(query);
      }
    }
  }
}
