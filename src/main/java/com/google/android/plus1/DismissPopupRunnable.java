/*
 * Dismisses the button's popup when run.
 */
package com.google.android.plus1;

/**
 * Closes the button's popup after it has been shown a while.
 */
final class DismissPopupRunnable implements Runnable {
  private final PlusOneButtonWithCounts button;

  DismissPopupRunnable(PlusOneButtonWithCounts button) {
    this.button = button;
  }

  @Override
  public void run() {
    // The popup may already be gone when this runs.
    if (button.popupWindow != null) {
      button.popupWindow.dismiss();
    }
  }
}
