/*
 * Fetches the spot's item list in the background, by code when one was given and otherwise by
 * numeric id. It then shows the first item's preview or an error.
 */
package com.google.android.apps.shopper.spots;

import android.os.AsyncTask;

import unnamed.ErrorCode3;
import unnamed.SpotRepository;
import unnamed.SpotList;

final class LoadSpotTask extends AsyncTask<Object, Object, SpotList> {

  private SpotDisplayActivity activity;

  LoadSpotTask(SpotDisplayActivity activity) {
    this.activity = activity;
  }

  @Override
  protected SpotList doInBackground(Object... voids) {
    return activity.spotCode == null
        ? SpotRepository.getInstance(activity).fetchSpotListById(activity.spotId)
        : SpotRepository.getInstance(activity).fetchSpotList(activity.spotCode);
  }

  @Override
  protected void onPostExecute(SpotList result) {
    if (result == null) {
      activity.showError(null, null, true);
    } else if (result.getErrorCode() != ErrorCode3.SUCCESS || result.getItemCount() <= 0) {
      activity.showError(result.getErrorCode(),
          result.getItemCount() > 0 ? result.getItem(0) : null, true);
    } else {
      activity.dispenserItem = result.getItem(0);
      activity.showPreview();
    }
    activity.loadTask = null;
  }
}
