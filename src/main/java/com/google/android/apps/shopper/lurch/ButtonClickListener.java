/*
 * Casts the welcome fragment's host activity to OrderListListener and asks it to ensure an account
 * is chosen, so that host must implement the interface or the cast fails.
 */
package com.google.android.apps.shopper.lurch;

import android.view.View;

/**
 * The welcome panel's button: makes sure an account is chosen and signed up.
 */
final class ButtonClickListener implements View.OnClickListener {
  private final WelcomeFragment fragment;

  ButtonClickListener(WelcomeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    ((OrderListListener) fragment.getActivity()).ensureAccountSelected();
  }
}
