/*
 * Flips the visibility of the toggle's detail text on each click.
 */
package com.google.android.apps.shopper.basecamp;

import android.view.View;

/**
 * Shows the explanation when it is hidden and hides it when it is shown.
 */
final class ToggleClickListener implements View.OnClickListener {
  private final WhyTheseResultsToggle toggle;

  ToggleClickListener(WhyTheseResultsToggle toggle) {
    this.toggle = toggle;
  }

  @Override
  public void onClick(View view) {
    // Any state other than VISIBLE, including INVISIBLE, becomes VISIBLE, and VISIBLE becomes
    // GONE.
    toggle.detailText.setVisibility(
        toggle.detailText.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
  }
}
