/*
 * Starts CircularMapActivity for the held circular when the view is clicked, building the intent
 * from the offers fragment's activity and launching it through the fragment.
 */
package com.google.android.apps.shopper.circulars;

import android.view.View;

import unnamed.CircularDetails;

/**
 * The footer under a category's offers (the featured offer and the stores' offers) opens the map
 * of the circular's stores.
 */
final class FooterClickListener implements View.OnClickListener {
  private final CircularCategoryOffersFragment fragment;
  private final CircularDetails circular;

  FooterClickListener(CircularCategoryOffersFragment fragment, CircularDetails circular) {
    this.fragment = fragment;
    this.circular = circular;
  }

  @Override
  public void onClick(View v) {
    fragment.startActivity(CircularMapActivity.createIntent(fragment.getActivity(), circular));
  }
}
