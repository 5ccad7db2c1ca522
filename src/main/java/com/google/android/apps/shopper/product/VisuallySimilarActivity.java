/*
 * Shows products visually similar to a given one, reusing ProductGridAndListActivity for both the
 * intent and the grid or list display. The two overrides only log which display mode the user
 * picked.
 */
package com.google.android.apps.shopper.product;

import android.content.Context;
import android.content.Intent;

import com.google.android.apps.shopper.LayoutMode;
import com.google.android.apps.shopper.analytics.UserEvents;
import com.google.android.apps.shopper.widget.DisplayMode;

import unnamed.ProductKey;

/**
 * <p> Activity showing visually similar products for a given product.</p>
 */
public class VisuallySimilarActivity extends ProductGridAndListActivity {

  public static Intent createIntent(Context context, ProductKey productKey,
                                    String productName, String productImageUrl,
                                    DisplayMode displayMode) {
    // Passes this class so that the shared builder's intent starts VisuallySimilarActivity rather
    // than the base activity.
    return ProductGridAndListActivity.buildIntent(VisuallySimilarActivity.class, context, productKey,
        productName, productImageUrl, displayMode);
  }

  /** Tracks changes in display mode */
  @Override
  public final void onGridSelected() {
    UserEvents.VISUALLY_SIMILAR_MODE.logMode(LayoutMode.GRID);
  }

  /** Tracks changes in display mode */
  @Override
  public final void onListSelected() {
    UserEvents.VISUALLY_SIMILAR_MODE.logMode(LayoutMode.LIST);
  }

}
