package com.google.android.apps.shopper.offers;

import android.os.AsyncTask;

import java.util.List;

import unnamed.Coupon;

/**
 * An async task that loads a list of available areas and populates the
 * activity with its results. If the <code>refresh</code> flag is set, the
 * cached areas are not used.
 *
 */
final class AreaLoadTask extends AsyncTask<Object, Void, List<Coupon>> {
  private VouchersActivity activity;
  private final boolean refresh;

  public AreaLoadTask(VouchersActivity activity,
      boolean refresh) {
    this.activity = activity;
    this.refresh = refresh;
  }

  @Override
  protected void onPreExecute() {
    // The content is refreshed before loading starts so the loading state shows.
    activity.updateContent();
  }

  @Override
  protected List<Coupon> doInBackground(Object... params) {
    // Runs off the UI thread and always allows a network fetch; refresh skips the cache.
    return VouchersRepository.getInstance(activity).getAreas(true, refresh);
  }

  @Override
  protected void onPostExecute(List<Coupon> areas) {
    // Areas may be null when the fetch failed and nothing was cached.
    VouchersActivity.deliverAreas(activity, areas, refresh);
  }
}
