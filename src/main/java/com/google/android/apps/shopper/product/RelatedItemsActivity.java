/*
 * Shows the products related to another product on the shared grid-and-list screen, and logs each
 * switch between grid and list to the relatedItems analytics events. createIntent hands the work
 * to ProductGridAndListActivity.buildIntent with this class as the target.
 */
package com.google.android.apps.shopper.product;

import android.content.Context;
import android.content.Intent;

import com.google.android.apps.shopper.ViewStyle;
import com.google.android.apps.shopper.analytics.Events;
import com.google.android.apps.shopper.widget.DisplayMode;

import unnamed.ProductQuery;

/**
 * Shows the products related to another product.
 */
public class RelatedItemsActivity extends ProductGridAndListActivity {
  public static Intent createIntent(Context context,
      ProductQuery summary, String historyId,
      String title, DisplayMode mode) {
    return ProductGridAndListActivity.buildIntent(RelatedItemsActivity.class, context,
        summary, historyId, title, mode);
  }

  /**
   * Logs the GRID style. onListSelected logs LIST the same way.
   */
  @Override public final void onGridSelected() {
    Events.relatedItems
        .logDisplayMode(ViewStyle.GRID);
  }

  @Override public final void onListSelected() {
    Events.relatedItems
        .logDisplayMode(ViewStyle.LIST);
  }
}
