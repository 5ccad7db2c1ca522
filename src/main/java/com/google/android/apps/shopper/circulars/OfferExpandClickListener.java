/*
 * On a click, starts CircularChildOfferActivity for the held CircularOffer, building the intent
 * from the details fragment's activity and launching it through the fragment.
 */
package com.google.android.apps.shopper.circulars;

import android.view.View;

import unnamed.CircularOffer;

/**
 * Opens the child offers of an offer.
 */
final class OfferExpandClickListener implements View.OnClickListener {
  private final CircularOfferDetailsFragment fragment;
  private final CircularOffer offer;

  OfferExpandClickListener(CircularOfferDetailsFragment fragment, CircularOffer offer) {
    this.fragment = fragment;
    this.offer = offer;
  }

  @Override
  public void onClick(View v) {
    fragment.startActivity(CircularChildOfferActivity.createIntent(fragment.getActivity(), offer));
  }
}
