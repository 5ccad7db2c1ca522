/*
 * Handles a tap on the overview share button by asking the hosting product details activity to
 * share the product, then records a share event.
 */
package com.google.android.apps.shopper.results;

import android.view.View;

import unnamed.UsageTracker;

final class OverviewButtonClickListener implements View.OnClickListener {

  private ProductDetailsOverviewView view;

  OverviewButtonClickListener(ProductDetailsOverviewView view) {
    this.view = view;
  }

  @Override
  public final void onClick(View v) {
    ((ProductDetailsActivity) view.getContext()).shareProduct();
    UsageTracker.Event.SHARE.record();
  }
}
