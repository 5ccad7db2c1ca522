/*
 * Sets the disclaimer view to GONE, which, unlike INVISIBLE, also frees its space in the layout.
 */
package com.google.android.apps.shopper.basecamp;

import android.view.View;

/**
 * Hides the disclaimer once its dismissal is stored.
 */
final class DismissRunnable implements Runnable {
  private final Disclaimer disclaimer;

  DismissRunnable(Disclaimer disclaimer) {
    this.disclaimer = disclaimer;
  }

  @Override
  public void run() {
    disclaimer.setVisibility(View.GONE);
  }
}
