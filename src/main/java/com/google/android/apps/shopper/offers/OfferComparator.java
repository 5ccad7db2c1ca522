/*
 * Orders offers by merchant name, then by title, both ignoring case; e.g. ("Acme", "Zip") sorts
 * after ("ACME", "bolt") because the merchants tie and "bolt" precedes "Zip".
 */
package com.google.android.apps.shopper.offers;

import java.util.Comparator;

import unnamed.CachedOffer;

/**
 * Comparator for offers. The default order is merchant first, then title.
 */
final class OfferComparator implements Comparator {
  @Override
  public final int compare(Object arg0, Object arg1) {
    CachedOffer offer1 = (CachedOffer) arg0;
    CachedOffer offer2 = (CachedOffer) arg1;
    int result = String.CASE_INSENSITIVE_ORDER.compare(
        offer1.getMerchantName(), offer2.getMerchantName());
    if (result == 0) {
      result = String.CASE_INSENSITIVE_ORDER.compare(
          offer1.getTitle(), offer2.getTitle());
    }
    return result;
  }
}
