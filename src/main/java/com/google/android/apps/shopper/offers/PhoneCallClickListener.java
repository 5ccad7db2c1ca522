/*
 * Opens the dialer on a stored URI when tapped, then records the key of the activity's current
 * offer through PhoneTracker.
 */
package com.google.android.apps.shopper.offers;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import unnamed.Analytics;
import unnamed.PhoneTracker;

final class PhoneCallClickListener implements View.OnClickListener {
  private OfferDetailsActivity activity;
  private Uri uri;

  PhoneCallClickListener(OfferDetailsActivity activty, Uri uri) {
    this.activity = activty;
    this.uri = uri;
  }

  @Override
  public final void onClick(View v) {
    // ACTION_DIAL only fills in the dialer; the user still places the call.
    activity.startActivity(new Intent(Intent.ACTION_DIAL, uri));
    PhoneTracker phoneTracker = Analytics.trackers.phoneTracker;
    PhoneTracker.trackPhone(activity.offer.getKey().toString());
  }
}
