/*
 * Applies a busy state to the music search progress bar: when visible it is shown with the
 * requested indeterminate mode, otherwise it is hidden with GONE so it takes up no layout space.
 */
package com.google.android.apps.shopper.home;

import android.view.View;

final class SetProgressStateRunnable implements Runnable {
  private SearchResultHandler ui;
  private boolean visible;
  private boolean indeterminate;

  SetProgressStateRunnable(SearchResultHandler ui, boolean visible,
      boolean indeterminate) {
    this.ui = ui;
    this.visible = visible;
    this.indeterminate = indeterminate;
  }

  @Override
  public final void run() {
    if (visible) {
      ui.activity.progressBar.setVisibility(View.VISIBLE);
      ui.activity.progressBar.setIndeterminate(indeterminate);
    } else {
      ui.activity.progressBar.setVisibility(View.GONE);
    }
  }
}
