/*
 * On a click, opens the string from circular.l().l() with an ACTION_VIEW intent, so the system
 * picks the app that handles that URL.
 */
package com.google.android.apps.shopper.circulars;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import unnamed.CircularDetails;

/**
 * Opens the circular's link (its page on the merchant's site) in the browser.
 */
final class OfferLinkClickListener implements View.OnClickListener {
  private final CircularOfferDetailsFragment fragment;
  private final CircularDetails circular;

  OfferLinkClickListener(CircularOfferDetailsFragment fragment, CircularDetails circular) {
    this.fragment = fragment;
    this.circular = circular;
  }

  @Override
  public void onClick(View v) {
    fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(circular.l().l())));
  }
}
