/*
 * Background task that runs SessionCleaner's upgrade, resets the cache database and invalidates
 * saved offers, then kills the app's own process once that work finishes.
 */
package com.google.android.apps.shopper;

import android.content.Context;
import android.os.AsyncTask;

import com.google.android.apps.shopper.util.SessionCleaner;

import unnamed.CacheManager;
import unnamed.OffersManager;

/**
 * Clear application data, then end the process.
 */
public class ResetDataTask extends AsyncTask {
  private final Context context;

  @Override
  protected final Object doInBackground(Object[] args) {
    SessionCleaner.getInstance(context).upgrade();

    CacheManager.getInstance(context).resetDatabase(
        ShopperApplication.instance.getApplicationContext());
    OffersManager.getInstance(context).invalidateSavedOffers();
    return null;
  }

  @Override
  protected final void onPostExecute(Object result) {
    // onPostExecute runs only after doInBackground returns, so the process ends after all three
    // steps.
    int id = android.os.Process.myPid();
    android.os.Process.killProcess(id);
  }

  public ResetDataTask(Context context) {
    this.context = context;
  }
}
