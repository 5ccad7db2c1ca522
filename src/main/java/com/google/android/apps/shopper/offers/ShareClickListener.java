/*
 * Sends the text given at construction as a plain-text share, always through the system chooser.
 */
package com.google.android.apps.shopper.offers;

import android.content.Intent;
import android.view.View;

/**
 * Shares the offer's merchant and title as plain text through the system chooser.
 */
final class ShareClickListener implements View.OnClickListener {
  private OfferDetailsActivity activity;
  private String shareText;

  ShareClickListener(OfferDetailsActivity activity, String shareText) {
    this.activity = activity;
    this.shareText = shareText;
  }

  @Override
  public final void onClick(View v) {
    Intent intent = new Intent(Intent.ACTION_SEND);
    intent.setType("text/plain");
    intent.putExtra(Intent.EXTRA_TEXT, shareText);
    // A null chooser title gives the system's default title, and the chooser appears even when
    // only one app can take the text.
    activity.startActivity(Intent.createChooser(intent, null));
  }
}
