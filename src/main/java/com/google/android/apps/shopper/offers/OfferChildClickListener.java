/*
 * Opens the details of a tapped child row of the nearby offers list, as not redeemable, and
 * consumes the click.
 */
package com.google.android.apps.shopper.offers;

import android.view.View;
import android.widget.ExpandableListView;

final class OfferChildClickListener implements ExpandableListView.OnChildClickListener {
  private NearbyOffersListActivity activity;

  OfferChildClickListener(NearbyOffersListActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onChildClick(ExpandableListView parent, View v,
      int groupPosition, int childPosition, long id) {
    // The list's adapter must be a NearbyOffersExpandableAdapter, or this cast throws.
    NearbyOffersExpandableAdapter adapter =
        (NearbyOffersExpandableAdapter) parent.getExpandableListAdapter();
    ListDetailsListener.open(activity, adapter.getChildOffer(groupPosition, childPosition), false);
    // Returning true tells the list the click was handled.
    return true;
  }
}
