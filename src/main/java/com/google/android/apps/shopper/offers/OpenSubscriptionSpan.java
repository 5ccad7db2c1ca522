/*
 * Clickable text span that forwards a click on its text to the vouchers activity's
 * openSubscription, so a link in text opens the subscription settings.
 */
package com.google.android.apps.shopper.offers;

import android.text.style.ClickableSpan;
import android.view.View;

/**
 * Span that opens the subscription settings when clicked.
 *
 */
final class OpenSubscriptionSpan extends ClickableSpan {
  private VouchersActivity activity;

  OpenSubscriptionSpan(VouchersActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View widget) {
    activity.openSubscription();
  }

}
