/*
 * Switches the OfferDetailsActivity to the tab bound to this listener, one OfferKind per listener.
 */
package com.google.android.apps.shopper.offers;

import android.view.View;

/**
 * Listens for clicks on a tab in {@code #OfferDetailsActivity}.
 * 
 */
final class OfferDetailsActionListener implements View.OnClickListener {
  private OfferDetailsActivity activity;
  /**
   * Tab that this listener selects on click.
   */
  private OfferKind offer;

  OfferDetailsActionListener(OfferDetailsActivity activity, OfferKind offer) {
    this.activity = activity;
    this.offer = offer;
  }

  @Override
  public final void onClick(View view) {
    activity.selectTab(offer);
  }
}
