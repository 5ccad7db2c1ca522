/*
 * Positive-button handler for the clear-starred confirmation dialog; a click runs a
 * ClearStarredTask for the view whatever the button argument.
 */
package com.google.android.apps.shopper.starred;

import android.content.DialogInterface;

final class StarredClearClickListener implements DialogInterface.OnClickListener {
  private StarredView view;

  StarredClearClickListener(StarredView view) {
    this.view = view;
  }

  @Override
  public final void onClick(DialogInterface dialog, int whichButton) {
    new ClearStarredTask(view).execute();
  }
}
