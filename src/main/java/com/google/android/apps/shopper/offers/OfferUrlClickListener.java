/*
 * Opens an offer's URL through an ACTION_VIEW intent started from the offer details activity, then
 * logs the click under that activity's offer key.
 */
package com.google.android.apps.shopper.offers;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import unnamed.Analytics;

/** OnClickListener for an offer's URL. */
final class OfferUrlClickListener implements View.OnClickListener {

  private OfferDetailsActivity detailsActivity;
  
  private Uri url;

  OfferUrlClickListener(OfferDetailsActivity activity, Uri url) {
    this.detailsActivity = activity;
    this.url = url;
  }

  @Override
  public final void onClick(View v) {
    Intent inAppBrowserIntent = new Intent(Intent.ACTION_VIEW, url);

    this.detailsActivity.startActivity(inAppBrowserIntent);
    Analytics.sessionTracker.offerLinkClicked.log(this.detailsActivity.offer.getKey().toString());
  }
}
