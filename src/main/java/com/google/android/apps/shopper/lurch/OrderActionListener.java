/*
 * Maps the dialog's chosen index to an action string id and carries that action out. It opens
 * details or merchant orders through the hosting activity as an OrderListListener, or views
 * tracking or the email page. It can also show the shipment picker or start the feedback preview
 * from the target fragment. The actions list must hold the ids in the same order as the dialog's
 * items.
 */
package com.google.android.apps.shopper.lurch;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;

import com.google.android.apps.shopper.StringIds;

import java.util.List;

/**
 * Runs the action of the order that was chosen in its long-press dialog.
 */
final class OrderActionListener implements DialogInterface.OnClickListener {
  /**
   * Read for its activity at click time, and for its target fragment and link list in the feedback
   * case.
   */
  private final OrderListFragment.LongClickDialogFragment dialogFragment;
  /**
   * String ids of the offered actions, indexed by the dialog's which.
   */
  private final List<Integer> actions;
  private final Order order;
  /** The order's first link, or null. */
  private final String url;

  OrderActionListener(OrderListFragment.LongClickDialogFragment dialogFragment,
      List<Integer> actions, Order order, String url) {
    this.dialogFragment = dialogFragment;
    this.actions = actions;
    this.order = order;
    this.url = url;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    FragmentActivity activity = dialogFragment.getActivity();
    int action = actions.get(which);
    // An id that matches no branch does nothing, and so do the email and feedback actions when url
    // is null.
    if (action == StringIds.action_open) {
      ((OrderListListener) activity).loadOrderDetails(order.getId());
    } else if (action == StringIds.action_track) {
      activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(order.getTrackingUrl())));
    } else if (action == StringIds.action_view_email && url != null) {
      activity.startActivity(WebViewActivity.createIntent(activity, url));
    } else if (action == StringIds.action_change_status) {
      SelectShipmentDialogFragment.newInstance(order)
          .show(activity.getSupportFragmentManager(), SelectShipmentDialogFragment.TAG);
    } else if (action == StringIds.action_merchant_orders) {
      ((OrderListListener) activity).loadMerchantOrders(order.getMerchantName());
    } else if (action == StringIds.action_feedback && url != null) {
      // The preview's result comes back to the list fragment as request 1.
      dialogFragment.getTargetFragment().startActivityForResult(FeedbackPreviewActivity
          .createIntent(activity, dialogFragment.getUrls(order.links)), 1);
    }
  }
}
