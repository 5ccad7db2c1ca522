package com.google.android.apps.shopper.offers;

import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;

import unnamed.ClickEvent;

/**
 * A cancel listener that fires an event on dialog cancel.
 *
 */
final class CancelEventListener implements OnCancelListener {
  private ClickEvent event;

  /**
   * The activity argument is not kept; only the event is stored.
   */
  CancelEventListener(VouchersActivity vouchersActivity, ClickEvent e) {
    this.event = e;
  }

  @Override
  public void onCancel(DialogInterface dialog) {
    // Cancelling the dialog fires the same event as a button click.
    event.fire();
  }

}
