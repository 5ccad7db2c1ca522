/*
 * On a long press, shows the item-action dialog for this item in the fragment's manager under the
 * tag item_action.
 */
package com.google.android.apps.shopper.lurch;

import android.view.View;

/**
 * An item the service failed to read: offers to try it again.
 */
final class ItemLongClickListener implements View.OnLongClickListener {
  private final OrderDetailsFragment fragment;
  private final String itemId;

  ItemLongClickListener(OrderDetailsFragment fragment, String itemId) {
    this.fragment = fragment;
    this.itemId = itemId;
  }

  @Override
  public boolean onLongClick(View view) {
    OrderDetailsFragment.ItemActionDialogFragment.newInstance(itemId)
        .show(fragment.getFragmentManager(), "item_action");
    // Returning true consumes the long press, so no ordinary click follows it.
    return true;
  }
}
