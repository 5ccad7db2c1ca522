/*
 * Closes the picker with RESULT_CANCELED and the launching intent, leaving shouldFinish set so
 * onDestroy logs a cancel event.
 */
package com.google.android.apps.shopper.auth;

import android.app.Activity;
import android.view.View;

final class CancelClickListener implements View.OnClickListener {
  private AccountListActivity activity;

  CancelClickListener(AccountListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.setResult(Activity.RESULT_CANCELED, activity.getIntent());
    activity.finish();
  }
}
