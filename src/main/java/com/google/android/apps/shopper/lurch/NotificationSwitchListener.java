/*
 * Hands the tapped switch view itself to the details activity, which reads its state from it; the
 * fragment's host must be OrderDetailsActivity.
 */
package com.google.android.apps.shopper.lurch;

import android.view.View;

/**
 * The return reminder's switch: hands its new state to the details screen.
 */
final class NotificationSwitchListener implements View.OnClickListener {
  private final OrderDetailsFragment fragment;

  NotificationSwitchListener(OrderDetailsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    ((OrderDetailsActivity) fragment.getActivity()).onNotificationSwitchClicked(view);
  }
}
