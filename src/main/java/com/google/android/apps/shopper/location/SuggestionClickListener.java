/*
 * Handles taps in the location suggestion list, hiding the keyboard first. Row 0, the fixed
 * current-location row, clears the manual location and closes the screen at once. Any other row
 * geocodes its text through GeocodeTask, which later closes the activity. Each branch logs its own
 * analytics event.
 */
package com.google.android.apps.shopper.location;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;

import com.google.android.apps.shopper.util.LocationMonitor;

import unnamed.Analytics;

final class SuggestionClickListener implements AdapterView.OnItemClickListener {

  private SelectLocationActivity activity;
  
  SuggestionClickListener(SelectLocationActivity activity) {
    this.activity = activity;
  }
  
  @Override
  @SuppressWarnings("unchecked") 
  public final void onItemClick(AdapterView parent, View view,
      int position, long id) {
    InputMethodManager imm =
      (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    imm.hideSoftInputFromWindow(activity.queryField.getWindowToken(), 0);
    if (position == 0) {
      // "Current" location: drop the manually chosen one and close.
      LocationMonitor.getInstance(activity).clearFakeLocation();
      Analytics.events.selectLocation.current.log();
      activity.finish();
    } else {
      // The displayed text is the city name; it is used both as the geocoding query and as the
      // stored name of the manual location.
      String city = (String) parent.getAdapter().getItem(position);
      new GeocodeTask(activity, city).execute();
      Analytics.events.selectLocation.city.log();
    }
  }
  
}
