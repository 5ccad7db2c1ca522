/*
 * Holds the outcome of an offer load; the offer is null when the load failed.
 */
package com.google.android.apps.shopper.product;

import unnamed.Offer;

/**
 * What {@link ProductDetailsLoaders} deliver: the product offer, or null when it couldn't be had.
 */
public final class ProductDetailsResult {
  public final Offer offer;

  ProductDetailsResult(Offer offer) {
    this.offer = offer;
  }
}
