/*
 * Keeps the linked order's id and, on a tap, asks the host activity, cast to OrderDetailsListener,
 * to fetch that order's details; the host must implement that interface.
 */
package com.google.android.apps.shopper.lurch;

import android.view.View;

/**
 * An item that links to another order: opens that order's details.
 */
final class ItemClickListener implements View.OnClickListener {
  private final OrderDetailsFragment fragment;
  private final String itemId;

  ItemClickListener(OrderDetailsFragment fragment, String itemId) {
    this.fragment = fragment;
    this.itemId = itemId;
  }

  @Override
  public void onClick(View view) {
    ((OrderDetailsListener) fragment.getActivity()).fetchDetails(itemId);
  }
}
