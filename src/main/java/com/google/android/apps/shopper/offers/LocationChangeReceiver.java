/*
 * On each broadcast, reloads nearby offers without forcing a refresh and adds the nearby offers
 * activity as a listener of the LocationMonitor obtained from the receiving context.
 */
package com.google.android.apps.shopper.offers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.apps.shopper.util.LocationMonitor;

/**
 * Reloads nearby offers and registers the activity for location updates.
 */
final class LocationChangeReceiver extends BroadcastReceiver {
  private NearbyOffersActivity activity;

  LocationChangeReceiver(NearbyOffersActivity nearbyOffersActivity) {
    this.activity = nearbyOffersActivity;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    activity.loadOffers(false);
    // Registration happens on every broadcast, so repeated broadcasts call addListener again with
    // the same activity.
    LocationMonitor.getInstance(context).addListener(activity);
  }
}
