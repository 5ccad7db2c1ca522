/*
 * Toggles one group of an expandable offers list open or closed, and logs each expansion labelled
 * with the offer's coupon key written in hexadecimal.
 */
package com.google.android.apps.shopper.offers;

import android.view.View;
import android.widget.ExpandableListView;

import unnamed.InvalidProtocolBufferException;
import unnamed.EventLog;

/**
 * Click listener for item group headers.
 */
final class GroupClickListener implements View.OnClickListener {
  private int groupPosition;
  private ExpandableListView listView;
  private OffersListItem item;

  GroupClickListener(
      OffersListItem item, ExpandableListView listView, int groupPosition) {
    this.item = item;
    this.listView = listView;
    this.groupPosition = groupPosition;
  }

  @Override
  public final void onClick(View v) {
    if (listView.isGroupExpanded(groupPosition)) {
      listView.collapseGroup(groupPosition);
    } else {
      listView.expandGroup(groupPosition);
      // If the coupon cannot be parsed the key stays null and the expansion is still logged, with
      // a null label.
      String couponKey = null;
      try {
        // Radix 16 writes the key in hex, e.g. 255 becomes "ff"; a negative key keeps a leading
        // minus sign, so -255 becomes "-ff".
        couponKey = Long.toString(
            item.offer.getNearbyCoupon().getCouponKey(), 16);
      } catch (InvalidProtocolBufferException e) {
      }
      EventLog.listEvents.groupExpanded.recordLabel(couponKey);
    }
  }
}
