/*
 * On the dialog's positive button, sends a block request for the store id kept in the confirm
 * fragment's arguments. The blocked message and a finish action go with it.
 */
package com.google.android.apps.shopper.lurch;

import android.app.Activity;
import android.content.DialogInterface;

import com.google.android.apps.shopper.StringIds;

/**
 * Blocks the merchant once confirmed (its orders leave the list), and leaves the order's screen.
 */
final class ConfirmBlockListener implements DialogInterface.OnClickListener {
  private final ConfirmMerchantBlockFragment fragment;

  ConfirmBlockListener(ConfirmMerchantBlockFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    // Read once, so the task and its finish action both work on the same activity.
    Activity activity = fragment.getActivity();
    new OrderRequestTask(activity, StringIds.merchant_blocked, new FinishAction(activity)).execute(
        "block", "merchant",
        fragment.getArguments().getString(ConfirmMerchantBlockFragment.KEY_STORE_ID));
  }
}
