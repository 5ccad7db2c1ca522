/*
 * Deletes the offers of the saved offers screen's currently selected category when a dialog button
 * is pressed, handing that list to a DeleteOffersTask that hides them off the main thread.
 */
package com.google.android.apps.shopper.offers;

import android.content.DialogInterface;

import java.util.List;

import unnamed.CachedOffer;

/**
 * Dialog listener that deletes all offers in the current category.
 */
final class DeleteOffersClickListener
    implements DialogInterface.OnClickListener {
  private SavedOffersActivity activity;

  DeleteOffersClickListener(SavedOffersActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int which) {
    dialogInterface.dismiss();
    // If offers have not been grouped by category yet, the click only dismisses the dialog.
    if (activity.offersByCategory != null) {
      List<CachedOffer> offers =
        (List<CachedOffer>) activity.offersByCategory.get(activity.categoryFilter);
      new DeleteOffersTask(activity, offers).execute();
    }
  }
}
