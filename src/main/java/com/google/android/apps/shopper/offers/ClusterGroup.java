/*
 * Holds the offers of one list group: the first offer added is the group's header row and each
 * later one is a child row, and groups sort by creation position.
 */
package com.google.android.apps.shopper.offers;

import java.util.ArrayList;
import java.util.List;

import unnamed.CachedOffer;

final class ClusterGroup implements Comparable<ClusterGroup> {
  private List<CachedOffer> offers;
  private int position;

  public ClusterGroup(NearbyOffersExpandableAdapter adapter, long merchantId,
      int position) {
    this.position = position;
    this.offers = new ArrayList<CachedOffer>();
  }

  public void addOffer(CachedOffer offer) {
    offers.add(offer);
  }

  public CachedOffer getHeadOffer() {
    return (offers.size() > 0) ? offers.get(0) : null;
  }

  public int getChildCount() {
    // The head offer is not a child, so three offers give two children and an empty group gives
    // zero.
    return (offers.size() > 0) ? offers.size() - 1 : 0;
  }

  public CachedOffer getChildOffer(int childPosition) {
    if (childPosition >= getChildCount()) return null;
    // Child 0 is stored at list index 1, just after the head.
    return offers.get(childPosition + 1);
  }

  @Override
  public int compareTo(ClusterGroup other) {
    return this.position - other.position;
  }
}
