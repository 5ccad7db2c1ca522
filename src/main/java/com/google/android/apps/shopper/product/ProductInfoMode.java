/*
 * Modes for the product information screen; only the default exists.
 */
package com.google.android.apps.shopper.product;

/**
 * How the product information screen is asked to show its product.
 */
public enum ProductInfoMode {
  DEFAULT
}
