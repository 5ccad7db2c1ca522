/*
 * Orders offer-distance pairs by ascending distance; Float.compare puts Float.MAX_VALUE, used for
 * offers without a location, last.
 */
package com.google.android.apps.shopper.offers;

import android.util.Pair;

import java.util.Comparator;

import unnamed.CachedOffer;

final class DistanceComparator implements Comparator<Pair<CachedOffer, Float>> {
  @Override
  public int compare(Pair<CachedOffer, Float> lhsOfferDistance,
      Pair<CachedOffer, Float> rhsOfferDistance) {
    return Float.compare(lhsOfferDistance.second, rhsOfferDistance.second);
  }
}
