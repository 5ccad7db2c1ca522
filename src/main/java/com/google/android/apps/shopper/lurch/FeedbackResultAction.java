package com.google.android.apps.shopper.lurch;

import com.google.android.apps.shopper.ShopperApplication;

/**
 * After the emails' preview, starts the feedback report about the order.
 */
final class FeedbackResultAction implements Runnable {
  private final OrderDetailsFragment fragment;
  private final String[] emailHtmls;

  FeedbackResultAction(OrderDetailsFragment fragment, String[] emailHtmls) {
    this.fragment = fragment;
    this.emailHtmls = emailHtmls;
  }

  @Override
  public void run() {
    if (fragment.getActivity() != null) {
      ShopperApplication.startFeedback(fragment.getActivity(), 2);
    }
  }
}
