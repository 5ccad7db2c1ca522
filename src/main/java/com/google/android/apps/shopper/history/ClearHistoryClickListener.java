/*
 * Dialog click listener that, for whichever button it is attached to, starts a background task
 * that clears the cached history and then refreshes the given history view.
 */
package com.google.android.apps.shopper.history;

import android.content.DialogInterface;

/**
 * Clears the history lists on confirmation.
 */
final class ClearHistoryClickListener implements DialogInterface.OnClickListener {
  private HistoryView historyView;

  ClearHistoryClickListener(HistoryView historyView) {
    this.historyView = historyView;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    new ClearHistoryTask(historyView).execute();
  }
}
