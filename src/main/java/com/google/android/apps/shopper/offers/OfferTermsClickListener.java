/*
 * Opens the offer terms page in HelpActivity when the terms button is clicked.
 */
package com.google.android.apps.shopper.offers;

import android.content.Intent;
import android.view.View;

import com.google.android.apps.shopper.HelpActivity;

/**
 * Listens for clicks on the terms button in {@code #OfferDetailsActivity}.
 * 
 */
final class OfferTermsClickListener implements View.OnClickListener {
  private OfferDetailsActivity activity;

  OfferTermsClickListener(OfferDetailsActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    Intent intent = new Intent(activity, HelpActivity.class);
    // HelpActivity reads requested_page_key to choose which page to show, here the offer terms
    // HTML file.
    intent.putExtra("requested_page_key", "google_offer_terms.html");
    activity.startActivity(intent);
  }
}
