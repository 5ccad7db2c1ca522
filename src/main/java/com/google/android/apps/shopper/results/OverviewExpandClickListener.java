/*
 * Switches the hosting activity to its tab at index 1 when the overview is clicked.
 */
package com.google.android.apps.shopper.results;

import android.view.View;

import com.google.android.apps.shopper.util.SwitcherActivity;

final class OverviewExpandClickListener implements View.OnClickListener {

  private ProductDetailsOverviewView view;

  OverviewExpandClickListener(ProductDetailsOverviewView view) {
    this.view = view;
  }

  @Override
  public final void onClick(View v) {
    // The switch happens only when the progress bar is GONE; a visible or invisible bar blocks it.
    if (view.progressBar.getVisibility() == View.GONE) {
      ((SwitcherActivity) view.getContext()).selectTab(1);
    }
  }
}
