/*
 * Values that tell where an opened product was listed.
 */
package com.google.android.apps.shopper.product;

/**
 * Where a product that is opened was listed: on its own, as an accessory or as a related product.
 */
public enum ProductSource {
  DEFAULT,
  ACCESSORY,
  RELATED_PRODUCT
}
