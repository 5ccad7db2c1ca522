package com.google.android.apps.shopper.offers;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

import unnamed.ClickEvent;

/**
 * A click listener that fires an event on dialog button click.
 *
 */
final class DismissEventListener implements OnClickListener {
  private ClickEvent event;

  DismissEventListener(VouchersActivity vouchersActivity, ClickEvent e) {
    // The activity argument is not kept; the same event fires whichever button was clicked.
    this.event = e;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    event.fire();
  }
}
