/*
 * Casts the fragment's host to OrderDetailsActivity and asks it to fetch the emails of its own
 * order, using the id the activity holds rather than any id kept here.
 */
package com.google.android.apps.shopper.lurch;

import android.view.View;

/**
 * The message of an order the service couldn't read: shows the emails it came from.
 */
final class ErrorMessageClickListener implements View.OnClickListener {
  private final OrderDetailsFragment fragment;

  ErrorMessageClickListener(OrderDetailsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    OrderDetailsActivity activity = (OrderDetailsActivity) fragment.getActivity();
    activity.fetchEmails(activity.getOrderId());
  }
}
