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
      VouchersActivity.saveSelectedArea(activity, area);
      VouchersActivity.reload(activity, false);
      // Choosing an area counts as a selected location, so the content can show.
      VouchersActivity.markLocationSelected(activity, false);
    }
  }

  @Override
  public void onNothingSelected(AdapterView<?> parent) {
    if (activity.locationsLoaded) {
      // Clearing the selection passes a null area.
      VouchersActivity.saveSelectedArea(activity, null);
      VouchersActivity.reload(activity, false);
      VouchersActivity.markLocationSelected(activity, false);
    }
  }
}
