/*
 * On the dialog's button, asks the host activity, through OrderDetailsListener, to reload the item
 * named in the dialog fragment's arguments.
 */
package com.google.android.apps.shopper.lurch;

import android.content.DialogInterface;

/**
 * The item's action: reads the failed item again.
 */
final class ItemActionListener implements DialogInterface.OnClickListener {
  private final OrderDetailsFragment.ItemActionDialogFragment dialogFragment;

  ItemActionListener(OrderDetailsFragment.ItemActionDialogFragment dialogFragment) {
    this.dialogFragment = dialogFragment;
  }

  /**
   * The host must implement OrderDetailsListener, or the cast fails.
   */
  @Override
  public void onClick(DialogInterface dialog, int which) {
    ((OrderDetailsListener) dialogFragment.getActivity())
        .reloadItem(dialogFragment.getArguments().getString("shipments"));
  }
}
