/*
 * Builds the category request path for CircularRequestLoader, with CategoryOffers as the result
 * type. The constructor is private, so create is the only way to get one.
 */
package com.google.android.apps.shopper.circulars;

import android.content.Context;
import android.net.Uri;

import unnamed.CategoryOffers;

/**
 * Loads the offers of a circular's category, by the category's id.
 */
final class CategoryOffersLoader extends CircularRequestLoader {
  private CategoryOffersLoader(Context context, String categoryId) {
    // Uri.encode escapes reserved characters, so an id such as "a b&c" becomes "a%20b%26c" and
    // cannot split the query.
    super(context, "/api/circulars/category?id=" + Uri.encode(categoryId), CategoryOffers.class);
  }

  static CategoryOffersLoader create(Context context, String categoryId) {
    return new CategoryOffersLoader(context, categoryId);
  }
}
