/*
 * Sorts a product's picture items into banners for the list filters: any item that is not an
 * accessory counts as a banner.
 */
package com.google.android.apps.shopper.product;

import java.io.Serializable;

import unnamed.AccessoryItem;
import unnamed.ListFilters;

/**
 * Keeps the banners of a product's pictures: those that show no accessory.
 */
final class BannerFilter implements ListFilters.Predicate<Serializable> {
  private final ProductDetailsFragment fragment;

  BannerFilter(ProductDetailsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public boolean apply(Serializable item) {
    // A null item is not an AccessoryItem, so it is kept as a banner too.
    return !(item instanceof AccessoryItem);
  }
}
