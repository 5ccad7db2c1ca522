/*
 * Retries a +1 click from the button's error state.
 */
package com.google.android.plus1;

import android.view.View;

/**
 * A click on the button in its error state: the status is fetched again and the click retried.
 */
final class ErrorClickListener implements View.OnClickListener {
  private final BasePlusOneButton button;

  ErrorClickListener(BasePlusOneButton button) {
    this.button = button;
  }

  @Override
  public void onClick(View view) {
    // Unlike ClickListener, it never starts account sign-up, and it marks the status failed before
    // resuming.
    button.statusFailed = true;
    button.clickPending = true;
    button.clickInProgress = true;
    button.continueClick();
  }
}
