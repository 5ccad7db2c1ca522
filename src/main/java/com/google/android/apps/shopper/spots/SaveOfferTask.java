/*
 * Saves the loaded offer to the user's account in the background while the progress view shows. It
 * then shows the saved view on SUCCESS and an error for any other result.
 */
package com.google.android.apps.shopper.spots;

import android.os.AsyncTask;

import com.google.android.apps.shopper.auth.UserAccountManager;

import unnamed.Analytics;
import unnamed.AuthException;
import unnamed.ErrorCode3;
import unnamed.SpotRepository;

final class SaveOfferTask extends AsyncTask<Object, Object, ErrorCode3> {

  private SpotDisplayActivity activity;

  SaveOfferTask(SpotDisplayActivity activity) {
    this.activity = activity;
  }

  @Override
  protected void onPreExecute() {
    activity.showProgress();
  }

  @Override
  protected ErrorCode3 doInBackground(Object... voids) {
    return performSave();
  }

  @Override
  protected void onPostExecute(ErrorCode3 errorCode) {
    if (errorCode == ErrorCode3.SUCCESS) {
      activity.showSaved();
    } else {
      activity.showError(errorCode, null, false);
    }
    // Clearing the field lets saveOffer start a new save.
    activity.saveTask = null;
  }

  private ErrorCode3 performSave() {
    SpotRepository repository = SpotRepository.getInstance(activity);
    try {
      ErrorCode3 errorCode;
      // A code-based spot is saved with the item's name, and an id-based one with its timestamp.
      if (activity.spotCode != null) {
        errorCode = repository.fetchSpot(activity.spotCode,
            activity.dispenserItem.getName());
      } else {
        errorCode = repository.fetchSpotAt(activity.spotId,
            activity.dispenserItem.getTimestamp());
      }
      // The saved event is tracked whenever the call returns, whatever code it returns.
      Analytics.events.spots.offerSaved.track();
      return errorCode;
    } catch (AuthException e) {
      UserAccountManager.getInstance(activity).signOut();
      Analytics.events.spots.offerSaveFailed.track();
    }
    // After an auth failure the user is signed out and null is returned, which showError turns
    // into the default save error.
    return null;
  }
}
