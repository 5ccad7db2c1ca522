/*
 * On a tap, shows a single-choice dialog of the store sort orders with the current order checked;
 * the pick goes to the fragment's dialog listener.
 */
package com.google.android.apps.shopper.product;

import android.app.AlertDialog;
import android.view.View;

import com.google.android.apps.shopper.StringIds;

/**
 * Asks for the order of the nearby stores.
 */
final class LocalSortClickListener implements View.OnClickListener {
  private final LocalStoresListFragment fragment;

  LocalSortClickListener(LocalStoresListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    // sortLabelIds and sortOrders run in parallel: the label at index i names the order at index
    // i, so the dialog's positions map straight to orders.
    int[] labelIds = LocalStoresListFragment.sortLabelIds;
    CharSequence[] labels = new CharSequence[labelIds.length];
    for (int i = 0; i < labelIds.length; i++) {
      // The string ids are turned into text first, because the dialog's setSingleChoiceItems takes
      // an array of texts.
      labels[i] = fragment.getString(labelIds[i]);
    }
    // The checked position is the current order's index in sortOrders.
    new AlertDialog.Builder(fragment.getActivity())
        .setTitle(StringIds.sort_title)
        .setSingleChoiceItems(labels,
            LocalStoresListFragment.indexOf(fragment.sortType, LocalStoresListFragment.sortOrders),
            fragment.dialogClickListener)
        .show();
  }
}
