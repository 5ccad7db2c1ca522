/*
 * Collects the checked rows of the saved offers list and passes those offers to a
 * DeleteOffersTask; nothing happens while the list has no adapter.
 */
package com.google.android.apps.shopper.offers;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Click listener for offer deletion button.
 */
final class DeleteSelectedClickListener implements View.OnClickListener {
  private SavedOffersActivity activity;

  DeleteSelectedClickListener(SavedOffersActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    OffersListAdapter adapter = (OffersListAdapter) activity.listView.getAdapter();
    if (adapter != null) {
      // Each checked id is used as a position into the adapter, so this relies on the adapter's
      // item ids matching row positions.
      long[] ids = activity.listView.getCheckItemIds();
      List offers = new ArrayList();
      for (long id : ids) {
        offers.add(adapter.getItem((int) id));
      }
      new DeleteOffersTask(activity, offers).execute();
    }
  }
}
