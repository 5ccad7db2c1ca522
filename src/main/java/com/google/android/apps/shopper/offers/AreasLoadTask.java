/*
 * Loads the area list off the UI thread for the subscription screen. A loading message is shown
 * first, the background step asks the shared repository for areas, and the result, which may be
 * null, goes back to the activity.
 */
package com.google.android.apps.shopper.offers;

import android.os.AsyncTask;

import com.google.android.apps.shopper.R;

import java.util.List;

import unnamed.Coupon;

/**
 * An async task that fetches the list of available locations.
 *
 */
final class AreasLoadTask extends AsyncTask<Object, Void, List<Coupon>> {
  private VouchersSubscriptionActivity activity;

  AreasLoadTask(VouchersSubscriptionActivity activity) {
    this.activity = activity;
  }

  @Override
  protected void onPreExecute() {
    VouchersSubscriptionActivity.showLoading(activity,
        R.string.vouchers_subscription_loading, true);
  }

  @Override
  protected List<Coupon> doInBackground(Object... params) {
    // fetch is true, so a missing or stale cache leads to a server request; refresh is false, so a
    // cache under a day old for the same account is reused.
    return VouchersRepository.getInstance(activity).getAreas(true, false);
  }

  @Override
  protected void onPostExecute(List<Coupon> areas) {
    VouchersSubscriptionActivity.deliverAreas(activity, areas);
  }
}
