/*
 * Passes the held disclaimer and the clicked view's context to Disclaimer.saveDismissed; the
 * listener keeps no other state.
 */
package com.google.android.apps.shopper.basecamp;

import android.view.View;

/**
 * Dismisses the disclaimer for the current account.
 */
final class DismissClickListener implements View.OnClickListener {
  private final Disclaimer disclaimer;

  DismissClickListener(Disclaimer disclaimer) {
    this.disclaimer = disclaimer;
  }

  @Override
  public void onClick(View view) {
    Disclaimer.saveDismissed(disclaimer, view.getContext());
  }
}
