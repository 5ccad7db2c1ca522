/*
 * On the dialog's positive button, sends a delete request for the order id kept in the confirm
 * fragment's arguments. The deleted message and an action that finishes the host activity go with
 * it.
 */
package com.google.android.apps.shopper.lurch;

import android.app.Activity;
import android.content.DialogInterface;

import com.google.android.apps.shopper.StringIds;

/**
 * Deletes the order once confirmed, and leaves its screen.
 */
final class ConfirmDeleteListener implements DialogInterface.OnClickListener {
  private final ConfirmOrderDeleteFragment fragment;

  ConfirmDeleteListener(ConfirmOrderDeleteFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    final Activity activity = fragment.getActivity();
    // The request is a command followed by a key and its value, here delete keyed by order_id.
    new OrderRequestTask(activity, StringIds.order_deleted, new FinishAction(activity)).execute(
        "delete", "order_id",
        fragment.getArguments().getString(ConfirmOrderDeleteFragment.KEY_ORDER_ID));
  }
}
