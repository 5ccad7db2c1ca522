/*
 * Fetches saved offers from the server on a background thread and redraws the saved offers screen
 * with them. A fetching status is shown first when showProgress is set or nothing has ever been
 * synced. Without a result the screen shows a sign-in prompt or a retry message, and refreshTask
 * is cleared at the end so another refresh can start.
 */
package com.google.android.apps.shopper.offers;

import android.os.AsyncTask;

import com.google.android.apps.shopper.R;
import com.google.android.apps.shopper.auth.UserAccountManager;

import java.util.List;

import unnamed.AuthException;
import unnamed.CachedOffer;
import unnamed.EventLog;
import unnamed.OffersManager;

/**
 * Background task that refreshes the saved offers list.
 */
final class RefreshOffersTask extends AsyncTask<Void, Void, List<CachedOffer>>{
  private SavedOffersActivity activity;
  private final boolean showProgress;

  RefreshOffersTask(SavedOffersActivity activity, boolean showProgress) {
    this.activity = activity;
    this.showProgress = showProgress;
  }

  @Override
  protected final void onPreExecute() {
    // A first sync always shows the fetching status, even when showProgress is false.
    if (showProgress
        || OffersManager.getInstance(activity).isNeverSynced()) {
      activity.showStatus(
          activity.getString(R.string.saved_offers_fetching), null, true);
    }
  }

  @Override
  protected final List<CachedOffer> doInBackground(Void... params) {
    return fetchOffers();
  }

  /**
   * Fetches saved offers from the server, and handles errors making the call.
   *
   * @return The list of saved offers, or null if authentication failed.
   */
  private List<CachedOffer> fetchOffers() {
    List<CachedOffer> offers = null;

    try {
      // The same showProgress flag that forces the status message is passed on to getSavedOffers.
      offers = OffersManager.getInstance(activity).getSavedOffers(showProgress);
      EventLog.syncEvents.savedOffers.fetched.record();
    } catch (AuthException e) {
      // Authentication failed: sign the account out.
      UserAccountManager.getInstance(activity).signOut();
      EventLog.syncEvents.savedOffers.authFailed.record();
    }

    return offers;
  }

  @Override
  protected final void onPostExecute(List<CachedOffer> result) {
    if (result != null) {
      activity.categorizeOffers(result);
      activity.showOffers();
      activity.invalidateOptionsMenu();
    } else {
      // With no result, a signed-out user gets the sign-in prompt, while a user who is still
      // signed in gets the retry message and button.
      if (!UserAccountManager.getInstance(activity).isSignedIn()) {
        activity.showSignInPrompt();
      } else {
        activity.showStatus(activity.getString(R.string.saved_offers_retry_message),
            activity.getString(R.string.button_retry), false);
      }
    }
    activity.findViewById(R.id.saved_offers).requestLayout();
    // Clearing this lets LoadCachedOffersTask start a new refresh.
    activity.refreshTask = null;
  }
}
