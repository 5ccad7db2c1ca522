/*
 * Opens the details of a tapped child row in the offers list, looking the offer up through the
 * list controller's adapter.
 */
package com.google.android.apps.shopper.offers;

import android.view.View;
import android.widget.ExpandableListView;

import unnamed.CachedOffer;

final class ChildClickListener implements ExpandableListView.OnChildClickListener {
  private OffersListController controller;

  ChildClickListener(OffersListController controller) {
    this.controller = controller;
  }

  @Override
  public boolean onChildClick(ExpandableListView parent, View v,
      int groupPosition, int childPosition, long id) {
    // With no adapter yet, returns false so the list handles the click itself; returning true
    // marks the click consumed.
    if (controller.adapter != null) {
      CachedOffer offer =
          controller.adapter.getChildOffer(groupPosition, childPosition);
      controller.activity.showOfferDetails(offer, true);
      return true;
    }
    return false;
  }
}
