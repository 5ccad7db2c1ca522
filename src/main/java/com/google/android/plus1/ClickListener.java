/*
 * Starts a +1 click: marks it pending and in progress, then either lets the user pick an account
 * or resumes the click.
 */
package com.google.android.plus1;

import android.view.View;

/**
 * A click on the button: without an account the user chooses one first, then the click goes on
 * once the account's status is known.
 */
final class ClickListener implements View.OnClickListener {
  private final BasePlusOneButton button;

  ClickListener(BasePlusOneButton button) {
    this.button = button;
  }

  @Override
  public void onClick(View view) {
    button.clickPending = true;
    button.clickInProgress = true;
    // With no user status known yet, account sign-up comes first.
    if (button.userStatus == null) {
      button.startAppSignup();
    } else {
      button.continueClick();
    }
  }
}
