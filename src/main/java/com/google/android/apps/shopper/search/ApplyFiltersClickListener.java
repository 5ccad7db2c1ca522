/*
 * Just finishes the refine activity, handing control back to the screen that started it.
 */
package com.google.android.apps.shopper.search;

import android.view.View;

/**
 * Returns to the results, which show the filters applied.
 */
final class ApplyFiltersClickListener implements View.OnClickListener {
  private final SearchRefineActivity activity;

  ApplyFiltersClickListener(SearchRefineActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.finish();
  }
}
