/*
 * ListFilters predicate that keeps AccessoryItem entries and drops everything else; null is
 * dropped too, since instanceof is false for null.
 */
package com.google.android.apps.shopper.product;

import java.io.Serializable;

import unnamed.AccessoryItem;
import unnamed.ListFilters;

/**
 * Keeps the accessories of a product's pictures.
 */
final class AccessoryFilter implements ListFilters.Predicate<Serializable> {
  private final ProductDetailsFragment fragment;

  AccessoryFilter(ProductDetailsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public boolean apply(Serializable item) {
    return item instanceof AccessoryItem;
  }
}
