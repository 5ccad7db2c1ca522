/*
 * Puts the given text into the message view of the music search screen.
 */
package com.google.android.apps.shopper.home;

final class SetSearchTextRunnable implements Runnable {
  private SearchResultHandler ui;
  private String text;

  SetSearchTextRunnable(SearchResultHandler ui, String text) {
    this.ui = ui;
    this.text = text;
  }

  @Override
  public final void run() {
    ui.activity.messageView.setText(text);
  }
}
