/*
 * Opens the details of the header offer of a tapped group in the offers list, through the list
 * controller's adapter.
 */
package com.google.android.apps.shopper.offers;

import android.view.View;
import android.widget.ExpandableListView;

import unnamed.CachedOffer;

final class GroupClickListener2 implements ExpandableListView.OnGroupClickListener {
  private OffersListController controller;

  GroupClickListener2(OffersListController controller) {
    this.controller = controller;
  }

  @Override
  public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
    // Returning true consumes the click, so the tap does not expand or collapse the group; without
    // an adapter the list's default handling runs.
    if (controller.adapter != null) {
      CachedOffer offer = controller.adapter.getGroupOffer(groupPosition);
      controller.activity.showOfferDetails(offer, true);
      return true;
    }
    return false;
  }
}
