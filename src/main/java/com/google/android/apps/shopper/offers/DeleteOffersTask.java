/*
 * Hides a list of saved offers on a background thread through OffersManager, then reports the
 * result with a toast, reloads the list after a successful hide and leaves delete mode in every
 * case. The deletion event is logged when the task is built, not when it runs.
 */
package com.google.android.apps.shopper.offers;

import android.os.AsyncTask;
import android.widget.Toast;

import com.google.android.apps.shopper.R;

import java.util.List;

import unnamed.CachedOffer;
import unnamed.EventLog;
import unnamed.OffersManager;

/**
 * Background task for deleting saved offers.
 */
final class DeleteOffersTask extends AsyncTask<Void, Void, Integer> {
  private SavedOffersActivity activity;
  private List<CachedOffer> offers;

  DeleteOffersTask(
      SavedOffersActivity activity, List<CachedOffer> offers) {
    this.activity = activity;
    EventLog.listEvents.offersDeleted.record();
    this.offers = offers;
  }

  @Override
  protected final Integer doInBackground(Void... params) {
    return OffersManager.getInstance(activity).hideOffers(offers);
  }

  @Override
  protected final void onPostExecute(Integer result) {
    // hideOffers returns how many offers were hidden; a count such as 3 picks the plural toast
    // text for 3 and triggers a reload without forcing a refresh.
    if (result > 0) {
      Toast.makeText(activity, activity.getResources().getQuantityString(
          R.plurals.offer_deleted_toast, result, result), Toast.LENGTH_SHORT)
          .show();
      activity.loadOffers(false);
    } else if (offers != null && offers.size() > 0) {
      // Nothing was deleted.
      Toast.makeText(activity, R.string.offer_not_deleted_purchased_toast,
          Toast.LENGTH_SHORT).show();
    }
    // An empty or null list shows no toast but still ends delete mode.
    activity.setDeleteMode(false);
  }
}
