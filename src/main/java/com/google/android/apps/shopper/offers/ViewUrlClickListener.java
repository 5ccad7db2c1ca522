/*
 * Opens a stored URI with ACTION_VIEW when tapped, then records the key of the activity's current
 * offer through LinkTracker.
 */
package com.google.android.apps.shopper.offers;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import unnamed.Analytics;
import unnamed.LinkTracker;

final class ViewUrlClickListener implements View.OnClickListener {
  private OfferDetailsActivity activity;
  private Uri uri;

  ViewUrlClickListener(OfferDetailsActivity activty, Uri uri) {
    this.activity = activty;
    this.uri = uri;
  }

  @Override
  public final void onClick(View v) {
    activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    LinkTracker linkTracker = Analytics.trackers.linkTracker;
    // The offer is read at click time, so it must be set on the activity before any tap.
    LinkTracker.trackLink(activity.offer.getKey().toString());
  }
}
