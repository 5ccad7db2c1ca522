/*
 * Disables the button first, so a second tap cannot send a second opt-in. It then sends the optin
 * request, and on completion restarts loader 0 so the list loads again with the new status.
 */
package com.google.android.apps.shopper.lurch;

import android.view.View;

/**
 * The opt-in panel's button: opts the account in to order notifications, then loads the list.
 */
final class OptInClickListener implements View.OnClickListener {
  private final OptInFragment fragment;

  OptInClickListener(OptInFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    final OrderListActivity activity = (OrderListActivity) fragment.getActivity();
    view.setEnabled(false);
    new OrderRequestTask(activity, 0, new Runnable() {
      @Override
      public void run() {
        activity.getSupportLoaderManager().restartLoader(0, null, activity.orderLoaderCallbacks);
      }
    }).execute("optin");
  }
}
