/*
 * Opens a single-choice dialog of the online offer orders, with the fragment's current order
 * checked, and hands the user's pick to the fragment's dialog listener.
 */
package com.google.android.apps.shopper.product;

import android.app.AlertDialog;
import android.view.View;

import com.google.android.apps.shopper.StringIds;

/**
 * Asks for the order of the online offers.
 */
final class OnlineSortClickListener implements View.OnClickListener {
  private final OnlineStoresListFragment fragment;

  OnlineSortClickListener(OnlineStoresListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    // Labels are taken by index, so sortLabelIds must stay parallel to sortOrders, because the
    // checked item and the dialog listener both map an index to an order.
    int[] labelIds = OnlineStoresListFragment.sortLabelIds;
    CharSequence[] labels = new CharSequence[labelIds.length];
    for (int i = 0; i < labelIds.length; i++) {
      labels[i] = fragment.getString(labelIds[i]);
    }
    new AlertDialog.Builder(fragment.getActivity())
        .setTitle(StringIds.sort_title)
        .setSingleChoiceItems(labels,
            OnlineStoresListFragment.indexOf(fragment.sortType, OnlineStoresListFragment.sortOrders),
            fragment.dialogClickListener)
        .show();
  }
}
