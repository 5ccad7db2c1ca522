/*
 * Restarts the suggestion lookup on every edit of the query field: the activity's running
 * SuggestionsTask is cancelled and a new one is started with the full text. Because the task is
 * replaced each time, only the latest edit's results normally reach the list.
 */
package com.google.android.apps.shopper.location;

import android.text.Editable;
import android.text.TextWatcher;

final class QueryTextWatcher implements TextWatcher {

  private SelectLocationActivity activity;
  
  QueryTextWatcher(SelectLocationActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void afterTextChanged(Editable s) {
  }

  @Override
  public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public final void onTextChanged(CharSequence s, int start, int before, int count) {
    if (activity.suggestionsTask != null) {
    	activity.suggestionsTask.cancel(true);
    }
    // The limit is the position just after the changed region; typing a fourth character gives
    // start 3 and count 1, so 4 suggestions are requested.
    activity.suggestionsTask = new SuggestionsTask(activity, s.toString(), start + count);
    activity.suggestionsTask.execute();
  }
  
};
