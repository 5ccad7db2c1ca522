/*
 * Sets the music search progress bar's value, capped at 100 (so 150 becomes 100), and does nothing
 * while the bar is indeterminate.
 */
package com.google.android.apps.shopper.home;

final class SetProgressValueRunnable implements Runnable {
  private SearchResultHandler ui;
  private int progress;

  SetProgressValueRunnable(SearchResultHandler ui, int progress) {
    this.ui = ui;
    this.progress = progress;
  }

  @Override
  public final void run() {
    if (!ui.activity.progressBar.isIndeterminate()) {
      ui.activity.progressBar.setProgress(Math.min(progress, 100));
    }
  }
}
