/*
 * Handles a pick in the sort dialog: it closes the dialog, and asks the fragment to re-sort only
 * when the picked order differs from the current one.
 */
package com.google.android.apps.shopper.product;

import android.content.DialogInterface;

/**
 * Lists the online offers in the chosen order.
 */
final class OnlineSortDialogListener implements DialogInterface.OnClickListener {
  private final OnlineStoresListFragment fragment;

  OnlineSortDialogListener(OnlineStoresListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
    // Picking the order already in use leaves the list as it is and starts no new load.
    if (OnlineStoresListFragment.sortOrders[which] != fragment.sortType) {
      fragment.updateSort(which, OnlineStoresListFragment.sortOrders[which]);
    }
  }
}
