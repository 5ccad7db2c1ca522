/*
 * Contract for the nearby offers list and map. The caller hands over pages of offers and the key
 * sets that mark saved and redeemable offers, and calls refresh after changing those sets.
 * Connectivity changes arrive through ConnectivityListener.
 */
package com.google.android.apps.shopper.offers;

import com.google.android.apps.shopper.util.ConnectivityListener;

import java.util.List;
import java.util.Set;

/**
 * A view of the nearby offers (the list or the map): it is given the offers' pages and the keys
 * of the saved and the redeemable offers, and follows location updates.
 */
interface NearbyOffersView extends ConnectivityListener {
  /** Shows the offers of the given {@link unnamed.SearchPage}s. */
  void setOffers(List offers);

  /**
   * Raw set of the keys of offers that may be redeemed.
   */
  void setRedeemableKeys(Set keys);

  /**
   * Raw set of the keys of offers the user has saved.
   */
  void setSavedKeys(Set keys);

  /** Shows the offers' changed state again. */
  void refresh();
}
