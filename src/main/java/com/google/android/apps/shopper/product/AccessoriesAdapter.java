/*
 * Feeds accessory items to ProductRowsAdapter, which shows at most maxRows of them. The only
 * adaptation is summaryOf, which gives each accessory's product summary.
 */
package com.google.android.apps.shopper.product;

import android.app.Activity;

import java.util.List;

import unnamed.AccessoryItem;
import unnamed.ProductSummary;

/**
 * The first accessories of the product.
 */
final class AccessoriesAdapter extends ProductRowsAdapter<AccessoryItem> {
  AccessoriesAdapter(Activity activity, List<AccessoryItem> items, int maxRows,
      String currentStore) {
    super(activity, items, maxRows, null);
  }

  @Override
  ProductSummary summaryOf(AccessoryItem item) {
    return item.getSummary();
  }
}
