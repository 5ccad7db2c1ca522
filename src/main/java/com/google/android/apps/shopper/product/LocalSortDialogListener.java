/*
 * Handles a pick in the sort dialog: it closes the dialog and, when the order changed, stores the
 * new order, updates the label and starts a reload of the first page.
 */
package com.google.android.apps.shopper.product;

import android.content.DialogInterface;

/**
 * Lists the nearby stores in the chosen order.
 */
final class LocalSortDialogListener implements DialogInterface.OnClickListener {
  private final LocalStoresListFragment fragment;

  LocalSortDialogListener(LocalStoresListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    // Dismissed in every case, so picking the current order also closes the dialog.
    dialog.dismiss();
    // Picking the order already in use changes nothing and starts no load.
    if (LocalStoresListFragment.sortOrders[which] == fragment.sortType) {
      return;
    }
    fragment.sortType = LocalStoresListFragment.sortOrders[which];
    fragment.sortLabel.setText(LocalStoresListFragment.sortLabelIds[which]);
    // A new load starts only when none is running; a load task takes the sort order when it is
    // made.
    if (fragment.loadTask == null) {
      fragment.loadTask = new LocalStoresLoadTask(fragment, (byte) 0);
      fragment.loadTask.execute();
    }
  }
}
