/*
 * Accessories screen built on ProductGridAndListActivity. createIntent delegates to the shared
 * intent builder with this class, and each switch between grid and list layouts is recorded as an
 * ACCESSORIES_LAYOUT event.
 */
package com.google.android.apps.shopper.product;

import android.content.Context;
import android.content.Intent;

import com.google.android.apps.shopper.LayoutMode;
import com.google.android.apps.shopper.analytics.Events;
import com.google.android.apps.shopper.widget.DisplayMode;

import unnamed.ProductQuery;

/**
 * Displays product accessories in a grid or a list.
 */
public class AccessoriesActivity extends ProductGridAndListActivity {

  public static Intent createIntent(Context context, ProductQuery query,
      String productName, String imageUrl, DisplayMode displayMode) {
    // Passing this class as the target makes the shared builder launch this activity rather than
    // the base one.
    return ProductGridAndListActivity.buildIntent(
        AccessoriesActivity.class, context, query, productName, imageUrl, displayMode);
  }

  @Override
  public final void onGridSelected() {
    Events.ACCESSORIES_LAYOUT.track(LayoutMode.GRID);
  }

  @Override
  public final void onListSelected() {
    Events.ACCESSORIES_LAYOUT.track(LayoutMode.LIST);
  }
}
