/*
 * Opens a web address in a viewing activity when its view is clicked, starting that activity from
 * the location view's context.
 */
package com.google.android.apps.shopper.v3.offers;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

final class LinkClickListener implements View.OnClickListener {
  private OfferLocationView locationView;

  private String url;

  public LinkClickListener(OfferLocationView locationView, String url) {
    this.locationView = locationView;
    this.url = url;
  }

  @Override
  public void onClick(View v) {
    // A null or empty url makes the click do nothing; OfferLocationView passes a null place page
    // url for long profiles.
    if (!TextUtils.isEmpty(url)) {
      String modifiedUrl = url;
      if (!url.startsWith("http")) {
        modifiedUrl = "http://" + url;
      }
      Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(modifiedUrl));
      locationView.getContext().startActivity(intent);
    }
  }
}
