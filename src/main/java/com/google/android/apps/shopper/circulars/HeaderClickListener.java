/*
 * On a click, goes back to CircularActivity for the held circular's merchant, launched through the
 * category offers fragment.
 */
package com.google.android.apps.shopper.circulars;

import android.content.Intent;
import android.view.View;

import unnamed.CircularDetails;

/**
 * The header over a category's offers goes back to the circular's categories.
 */
final class HeaderClickListener implements View.OnClickListener {
  private final CircularCategoryOffersFragment fragment;
  private final CircularDetails circular;

  HeaderClickListener(CircularCategoryOffersFragment fragment, CircularDetails circular) {
    this.fragment = fragment;
    this.circular = circular;
  }

  @Override
  public void onClick(View v) {
    Intent intent = CircularActivity.createIntent(fragment.getActivity(), circular.getMerchantId());
    // FLAG_ACTIVITY_CLEAR_TOP returns to a CircularActivity already in the task by closing the
    // activities above it, instead of piling a new one on top.
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    fragment.startActivity(intent);
  }
}
