/*
 * Saves the activity's current offer in the background. onPreExecute marks the offer pending and
 * disables and dims the save button. doInBackground performs the save. onPostExecute then either
 * reports failure and drops the pending mark, or reports success and finishes the activity. On
 * both paths the button is restored.
 */
package com.google.android.apps.shopper.offers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.google.android.apps.shopper.R;
import com.google.android.apps.shopper.auth.UserAccountManager;

import unnamed.Analytics;
import unnamed.AuthException;
import unnamed.OffersManager;

/**
 * Background task that saves the activity's offer.
 */
final class SaveOfferTask extends AsyncTask {
  private OfferDetailsActivity activity;

  SaveOfferTask(OfferDetailsActivity activity) {
    this.activity = activity;
  }

  @Override
  protected final void onPreExecute() {
    OffersManager.getInstance(activity).addPendingOffer(activity.offer);
    activity.saveButton.setEnabled(false);
    // Alpha 100 out of 255 dims the button while saving; onPostExecute sets it back to 255.
    activity.saveButton.getBackground().setAlpha(100);
    activity.saveButton.setText(R.string.offer_save_button_saving);
  }

  @Override
  protected final Object doInBackground(Object[] params) {
    return saveOffer();
  }

  @Override
  protected final void onPostExecute(Object result) {
    final Boolean isSaved = (Boolean) result;
    if (!isSaved) {
      final Context context = activity;
      Toast.makeText(context, R.string.offer_save_failed, Toast.LENGTH_SHORT).show();
      OffersManager.getInstance(context).removePendingOffer(activity.offer);
    } else {
      // A "referrer" extra makes this screen only set RESULT_OK for its caller; otherwise the
      // saved-offers list opens on the AVAILABLE category.
      if (activity.getIntent().hasExtra("referrer")) {
        activity.setResult(Activity.RESULT_OK);
      } else {
        final Intent intent = SavedOffersActivity.createIntent(activity, OfferCategory.AVAILABLE);
        activity.startActivity(intent);
      }
      activity.finish();
    }
    activity.saveButton.setEnabled(true);
    activity.saveButton.setText(R.string.offer_save_button);
    activity.saveButton.getBackground().setAlpha(255);
    activity.signInTask = null;
  }

  private Boolean saveOffer() {
    try {
      OffersManager offersManager = OffersManager.getInstance(activity);
      final boolean success = offersManager.saveNearbyOffer(activity.offer);
      // Logged as a success whenever no AuthException is thrown, even when saveNearbyOffer
      // returned false.
      Analytics.deviceTracker.saveOffer.success.log();
      return success;
    } catch (AuthException e) {
      UserAccountManager userAccountManager = UserAccountManager.getInstance(activity);
      userAccountManager.signOut();
      Analytics.deviceTracker.saveOffer.failure.log();
      return Boolean.FALSE;
    }
  }
}
