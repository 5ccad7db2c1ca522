/*
 * Opens the details of a tapped group row of the nearby offers list, as not redeemable, instead of
 * letting the list expand it.
 */
package com.google.android.apps.shopper.offers;

import android.view.View;
import android.widget.ExpandableListView;

final class OfferGroupClickListener implements ExpandableListView.OnGroupClickListener {
  private NearbyOffersListActivity activity;

  OfferGroupClickListener(NearbyOffersListActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
    // The list's adapter must be a NearbyOffersExpandableAdapter, or this cast throws.
    NearbyOffersExpandableAdapter adapter =
        (NearbyOffersExpandableAdapter) parent.getExpandableListAdapter();
    // Consumed, so a tap opens the details instead of expanding the group.
    ListDetailsListener.open(activity, adapter.getGroupOffer(groupPosition), false);
    return true;
  }
}
