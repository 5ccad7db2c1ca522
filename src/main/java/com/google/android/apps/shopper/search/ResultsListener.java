/*
 * Callback that the results adapter calls when a result row is clicked.
 */
package com.google.android.apps.shopper.search;

import unnamed.CachedProduct;

/**
 * Told when a search result is chosen.
 */
interface ResultsListener {
  void onResultSelected(CachedProduct product);
}
