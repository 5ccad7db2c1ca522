/*
 * Click handler for CurrentLocationView: it opens SelectLocationActivity from the view's context
 * and logs an analytics event for opening the selector.
 */
package com.google.android.apps.shopper.location;

import android.content.Intent;
import android.view.View;

import unnamed.Analytics;

final class OpenLocationSelectorListener implements View.OnClickListener {
  
  private CurrentLocationView view;
  
  OpenLocationSelectorListener(CurrentLocationView view) {
    this.view = view;
  }
  
  @Override
  public final void onClick(View v) {
    Intent intent = new Intent(view.getContext(), SelectLocationActivity.class);
    // The view's context is an Activity here, so no new-task flag is needed.
    view.getContext().startActivity(intent);
    Analytics.events.openLocationSelector.log();
  }
  
}
