/*
 * Sends an unblock request for the merchant at the tapped row. When the request task runs its
 * completion runnable, a new load of the blocked merchants starts so that the list shows the
 * change.
 */
package com.google.android.apps.shopper.lurch;

import android.view.View;
import android.widget.AdapterView;

import com.google.android.apps.shopper.StringIds;

/**
 * Unblocks the tapped merchant, then lists the blocked merchants again.
 */
final class UnblockClickListener implements AdapterView.OnItemClickListener {
  private final UnblockMerchantsActivity activity;

  UnblockClickListener(UnblockMerchantsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // activity.merchants must line up with the list rows, since the tapped position indexes it
    // directly.
    new OrderRequestTask(activity, StringIds.merchant_unblocked, new Runnable() {
      @Override
      public void run() {
        new LoadBlockedMerchantsTask(activity).execute();
      }
    }).execute("unblock", "merchant", activity.merchants.get(position).getName());
  }
}
