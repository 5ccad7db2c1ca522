/*
 * On each tap, flips the fragment's expanded flag and shows or hides the details panel from its
 * view holder to match.
 */
package com.google.android.apps.shopper.product;

import android.view.View;

import com.google.android.apps.shopper.ViewIds;

/**
 * Shows or hides the product's details panel.
 */
final class DetailsToggleClickListener implements View.OnClickListener {
  private final ProductDetailsFragment fragment;

  DetailsToggleClickListener(ProductDetailsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    // The flag, not the panel's visibility, holds the state, so it must be flipped before the
    // visibility is read from it.
    fragment.expanded = !fragment.expanded;
    fragment.viewHolder.getView(ViewIds.details_panel)
        .setVisibility(fragment.expanded ? View.VISIBLE : View.GONE);
  }
}
