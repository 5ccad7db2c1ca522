/*
 * Saves one nearby offer. Before the request the offer is marked pending and highlighted and both
 * views redraw, so its list row shows the saving label. A successful save adds the key to the
 * activity's saved set, creating the set if needed, pushes the set to map and list, and starts
 * PrefetchSavedOffersTask to refresh the redeemable set. A failure, including AuthException, shows
 * a toast and removes the pending mark. Either way the highlight is then cleared and both views
 * redraw.
 */
package com.google.android.apps.shopper.offers;

import android.os.AsyncTask;
import android.widget.Toast;

import com.google.android.apps.shopper.R;

import java.util.HashSet;

import unnamed.AuthException;
import unnamed.CachedOffer;
import unnamed.OffersManager;
import unnamed.stats.requests.RequestStats;

final class SaveOfferTask2 extends AsyncTask<Void, Void, Boolean> {
  private NearbyOffersActivity activity;
  private CachedOffer offer;

  public SaveOfferTask2(NearbyOffersActivity activity, CachedOffer offer) {
    this.activity = activity;
    this.offer = offer;
  }

  @Override
  protected void onPreExecute() {
    OffersManager.getInstance(activity).addPendingOffer(offer);
    offer.setHighlighted(true);
    activity.mapAdapter.refresh();
    activity.offerListAdapter.refreshAdapter();
  }

  @Override
  protected Boolean doInBackground(Void... none) {
    try {
      boolean result = OffersManager.getInstance(activity).saveNearbyOffer(offer);
      RequestStats.SUCCESS.record();
      return result;
    } catch (AuthException e) {
      RequestStats.FAILURE.record();
      return false;
    }
  }

  @Override
  protected void onPostExecute(Boolean success) {
    if (success) {
      if (activity.savedOffers == null) {
        activity.savedOffers = new HashSet<String>();
      }
      activity.savedOffers.add(offer.getKey());
      activity.mapAdapter.setSavedKeys(activity.savedOffers);
      activity.offerListAdapter.setSavedKeys(activity.savedOffers);
      new PrefetchSavedOffersTask(activity).execute();
    } else {
      Toast.makeText(activity, R.string.offer_save_failed, Toast.LENGTH_SHORT).show();
      OffersManager.getInstance(activity).removePendingOffer(offer);
    }

    // Return the button back to normal state.
    offer.setHighlighted(false);
    activity.mapAdapter.refresh();
    activity.offerListAdapter.refreshAdapter();
  }
}
