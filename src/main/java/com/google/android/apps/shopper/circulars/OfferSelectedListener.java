/*
 * The callback through which OfferClickListener hands the circular and the picked OfferItem to the
 * host of the offers list.
 */
package com.google.android.apps.shopper.circulars;

import unnamed.CircularDetails;
import unnamed.OfferItem;

/**
 * Told when an offer of a category is picked; the host of {@link CircularCategoryOffersFragment}.
 */
public interface OfferSelectedListener {
  void onOfferSelected(CircularDetails circular, OfferItem offer);
}
