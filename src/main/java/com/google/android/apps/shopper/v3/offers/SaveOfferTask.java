/*
 * Saves the current offer to the user's account off the UI thread while the save button shows a
 * disabled saving state. The offer is first registered as pending. On failure it is removed again
 * and a toast is shown. On success the activity finishes, returning RESULT_OK to a caller that
 * passed a referrer extra, or else opening the available saved offers list. In every case the
 * button is restored and activity.authTask is cleared so another save can start.
 */
package com.google.android.apps.shopper.v3.offers;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.google.android.apps.shopper.R;
import com.google.android.apps.shopper.auth.UserAccountManager;
import com.google.android.apps.shopper.offers.OfferCategory;
import com.google.android.apps.shopper.offers.SavedOffersActivity;

import unnamed.AuthException;
import unnamed.OffersManager;
import unnamed.Stats;

final class SaveOfferTask extends AsyncTask<Void, Void, Boolean> {
  private OfferDetailsActivity activity;

  SaveOfferTask(OfferDetailsActivity activity) {
    this.activity = activity;
  }

  @Override
  protected Boolean doInBackground(Void... params) {
    return saveOffer();
  }

  @Override
  protected void onPreExecute() {
    // Runs on the UI thread before the save, so the pending mark exists while the request is in
    // flight.
    OffersManager.getInstance(activity).addPendingOffer(activity.offer);

    activity.saveButton.setEnabled(false);
    activity.saveButton.getBackground().setAlpha(100);
    activity.saveButton.setText(R.string.offer_save_button_saving);
  }

  @Override
  protected void onPostExecute(Boolean result) {
    // saveOffer returns a primitive that is boxed, so unboxing here cannot meet null.
    if (result) {
      Intent referrerIntent = activity.getIntent();
      if (referrerIntent.hasExtra("referrer")) {
        activity.setResult(Activity.RESULT_OK);
      } else {
        Intent i = SavedOffersActivity.createIntent(activity, OfferCategory.AVAILABLE);
        activity.startActivity(i);
      }

      activity.finish();
    } else {
      Toast.makeText(activity, R.string.offer_save_failed, Toast.LENGTH_SHORT).show();
      OffersManager offersManager = OffersManager.getInstance(activity);
      offersManager.removePendingOffer(activity.offer);
    }

    activity.saveButton.setEnabled(true);
    activity.saveButton.setText(R.string.offer_save_button);
    activity.saveButton.getBackground().setAlpha(255);
    // Clearing this lets SaveOfferClickListener accept the next click.
    activity.authTask = null;
  }

  private boolean saveOffer() {
    try {
      OffersManager offersManager = OffersManager.getInstance(activity);
      boolean success = offersManager.saveNearbyOffer(activity.offer);

      // Recorded whenever no AuthException occurred, even if saveNearbyOffer returned false.
      Stats.offers.save.success.record();

      return success;
    } catch (AuthException ex) {
      // Sign out after an authentication failure.
      UserAccountManager accountManager = UserAccountManager.getInstance(activity);

      // An AuthException signs the user out, so the next save click shows the sign-in dialog
      // instead of retrying with the failed account.
      accountManager.signOut();

      Stats.offers.save.authError.record();
    }

    return false;
  }

}
