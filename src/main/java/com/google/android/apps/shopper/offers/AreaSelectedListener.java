package com.google.android.apps.shopper.offers;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;

import unnamed.Coupon;

/**
 * Handles user selection of an area in the area spinner. Selects the area
 * and clears the locations loaded flag.
 *
 */
final class AreaSelectedListener implements OnItemSelectedListener {
  private VouchersActivity activity;

  AreaSelectedListener(VouchersActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemSelected(AdapterView<?> parent, View view, int position,
      long id) {
    // Selections are ignored until locations are loaded; this also skips the spinner's own initial
    // selection event.
    if (activity.locationsLoaded) {
      Coupon area = (Coupon) activity.areaSpinner.getItemAtPosition(position);
      VouchersActivity.selectArea(activity, area);
      // The flag is cleared after choosing so the next event needs a fresh load.
      VouchersActivity.setLocationsLoaded(activity, false);
    }
  }

  @Override
  public void onNothingSelected(AdapterView<?> parent) {
    if (activity.locationsLoaded) {
      // Clearing the selection passes a null area.
      VouchersActivity.selectArea(activity, null);
      VouchersActivity.setLocationsLoaded(activity, false);
    }
  }
}
