/*
 * Builds the circulars request for one merchant's details and leaves fetching and parsing into a
 * CircularDetails message to CircularRequestLoader.
 */
package com.google.android.apps.shopper.circulars;

import android.content.Context;

import unnamed.CircularDetails;

/**
 * Loads a merchant's circular with its categories and stores.
 */
final class CircularDetailsLoader extends CircularRequestLoader {
  private CircularDetailsLoader(Context context, long merchantId) {
    // The id is a long, so it goes into the query string without encoding.
    super(context, "/api/circulars/details?merchant=" + merchantId, CircularDetails.class);
  }

  static CircularDetailsLoader create(Context context, long merchantId) {
    return new CircularDetailsLoader(context, merchantId);
  }
}
