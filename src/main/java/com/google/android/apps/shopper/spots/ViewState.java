package com.google.android.apps.shopper.spots;

import com.google.android.apps.shopper.R;

/**
 * The display states of the spot screen, each with the view it shows.
 */
enum ViewState {
  /**
   * Each state names the view made visible by showView; others are hidden.
   */
  PROGRESS(R.id.spots_progress_bar),
  ERROR(R.id.spots_offer_alert_icon),
  PREVIEW(R.id.spots_offer_image_frame),
  SAVED(R.id.spots_offer_image_frame);

  final int viewId;
  ViewState(int viewId) {
    this.viewId = viewId;
  }
}
