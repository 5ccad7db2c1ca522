/*
 * Forwards a change of the overview's +1 toggle to the hosting activity for its current product,
 * then records a usage event.
 */
package com.google.android.apps.shopper.results;

import android.widget.CompoundButton;

import unnamed.CachedProduct;
import unnamed.UsageTracker;

final class OverviewCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

  private ProductDetailsOverviewView view;

  OverviewCheckedChangeListener(ProductDetailsOverviewView view) {
    this.view = view;
  }

  @Override
  public final void onCheckedChanged(CompoundButton button, boolean checked) {
    // The view's context must be the ProductDetailsActivity, which also supplies the current
    // product.
    CachedProduct cachedProduct = ((ProductDetailsActivity) view.getContext()).getCurrentProduct();
    ((ProductDetailsActivity) view.getContext()).updatePlusOne(cachedProduct, checked);
    UsageTracker.Event.PLUS_ONE.record();
  }
}
