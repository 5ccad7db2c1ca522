package com.google.android.apps.shopper.v3;

import android.database.DataSetObserver;

/**
 * Refreshes the fragment's views when the adapter's data changes.
 */
final class AdapterDataObserver extends DataSetObserver {
  private StatefulListFragment owner;

  AdapterDataObserver(StatefulListFragment owner) {
    this.owner = owner;
  }

  /**
   * Both callbacks rebuild the whole layout; there is no incremental update.
   */
  @Override
  public void onChanged() {
    owner.refreshViews();
  }

  @Override
  public void onInvalidated() {
    owner.refreshViews();
  }
}
