/*
 * Starts CircularMapActivity for the held circular when the view is clicked, building the intent
 * from the details fragment's activity and launching it through the fragment.
 */
package com.google.android.apps.shopper.circulars;

import android.view.View;

import unnamed.CircularDetails;

/**
 * Opens the map of the stores that have the circular's offers.
 */
final class OfferCountClickListener implements View.OnClickListener {
  private final CircularOfferDetailsFragment fragment;
  private final CircularDetails circular;

  OfferCountClickListener(CircularOfferDetailsFragment fragment, CircularDetails circular) {
    this.fragment = fragment;
    this.circular = circular;
  }

  @Override
  public void onClick(View v) {
    fragment.startActivity(CircularMapActivity.createIntent(fragment.getActivity(), circular));
  }
}
