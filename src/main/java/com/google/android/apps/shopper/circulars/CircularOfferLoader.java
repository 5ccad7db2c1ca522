/*
 * Builds the circulars request for one offer by id and leaves fetching and parsing into a
 * CircularOffer to CircularRequestLoader.
 */
package com.google.android.apps.shopper.circulars;

import android.content.Context;
import android.net.Uri;

import unnamed.CircularOffer;

/**
 * Loads one circular offer with its child offers.
 */
final class CircularOfferLoader extends CircularRequestLoader {
  private CircularOfferLoader(Context context, String offerId) {
    // The id is a free string, so Uri.encode escapes characters such as spaces or & that would
    // otherwise break the query.
    super(context, "/api/circulars/offer?id=" + Uri.encode(offerId), CircularOffer.class);
  }

  static CircularOfferLoader a(Context context, String offerId) {
    return new CircularOfferLoader(context, offerId);
  }
}
