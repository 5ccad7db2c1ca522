package com.google.android.apps.shopper.v3;

import android.view.View;

final class ItemClickForwarder implements View.OnClickListener {
  private int position;
  private long itemId;

  private StatefulListFragment parent;

  ItemClickForwarder(StatefulListFragment parent, int position, long itemId) {
    this.parent = parent;
    this.position = position;
    this.itemId = itemId;
  }

  /**
   * Clicks with no listener set are ignored.
   */
  public void onClick(View v) {
    if (parent.onItemClickListener != null) {
      // There is no AdapterView, so no parent is passed on.
      parent.onItemClickListener.onItemClick(
          null /* parent */, v /* view */, position, itemId);
    }
  }
}
