/*
 * Sends the product's site link to whatever app handles a view intent, usually a browser, through
 * the fragment's helper.
 */
package com.google.android.apps.shopper.product;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the product's site in the browser.
 */
final class SiteLinkClickListener implements View.OnClickListener {
  private final ProductDetailsFragment fragment;

  SiteLinkClickListener(ProductDetailsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    // Uri.parse does not validate the link text.
    fragment.helper.start(new Intent(Intent.ACTION_VIEW,
        Uri.parse(fragment.product.getSummary().getSiteLink())));
  }
}
