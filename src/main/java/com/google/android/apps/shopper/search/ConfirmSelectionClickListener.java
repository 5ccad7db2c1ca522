/*
 * Ends the selection screen with RESULT_OK, so the activity returns whichever rows are checked.
 */
package com.google.android.apps.shopper.search;

import android.app.Activity;
import android.view.View;

/**
 * Returns the checked values of a multiple choice.
 */
final class ConfirmSelectionClickListener implements View.OnClickListener {
  private final SearchRefineSelectionActivity activity;

  ConfirmSelectionClickListener(SearchRefineSelectionActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.finishWithSelection(Activity.RESULT_OK);
  }
}
