/*
 * A Runnable run once the preview returns; it passes the fragment's activity and the value 2, as
 * it stands, to startFeedback.
 */
package com.google.android.apps.shopper.lurch;

import com.google.android.apps.shopper.ShopperApplication;

/**
 * After the emails' preview, starts the feedback report about the order. The report carries no
 * attachments, so the HTML the preview shared (null when the user didn't share) goes no further.
 */
final class FeedbackResultAction implements Runnable {
  private final OrderDetailsFragment fragment;

  FeedbackResultAction(OrderDetailsFragment fragment, String[] emailHtmls) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    // The fragment may be detached by the time this runs; then no report starts.
    if (fragment.getActivity() != null) {
      ShopperApplication.startFeedback(fragment.getActivity(), 2);
    }
  }
}
