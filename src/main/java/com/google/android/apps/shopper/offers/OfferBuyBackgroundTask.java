package com.google.android.apps.shopper.offers;

import android.os.AsyncTask;

import unnamed.OffersManager;

/**
 * Task run by the {@code #OfferBuyActivity} to mark the cached offers as out of date
 * in the background.
 * 
 */
final class OfferBuyBackgroundTask extends AsyncTask<Object, Integer, Object> {
  private OfferBuyActivity activity;

  OfferBuyBackgroundTask(OfferBuyActivity activity) {
    this.activity = activity;
  }

  @Override
  protected final Object doInBackground(Object[] params) {
    // Runs off the UI thread because marking the offers dirty goes through the shared
    // OffersManager. The task always returns null.
    OffersManager.getInstance(activity).markDirty();
    return null;
  }
}
