/*
 * Lists a product's features, which are the first getFeatureCount entries of its specifications,
 * as name and value rows.
 */
package com.google.android.apps.shopper.product;

import android.app.Activity;

import unnamed.ProductContainer;

/**
 * A product's features: the first of its specifications, as many as it counts features.
 */
final class FeaturesAdapter extends DetailsAdapter {
  FeaturesAdapter(Activity activity, ProductContainer product) {
    // The count is capped by the list size: a count of 3 with 8 specifications shows 3 rows, and a
    // count of 12 shows all 8; subList gives a view onto the product's list, not a copy.
    super(activity, product.getSpecifications().subList(0,
        Math.min(product.getFeatureCount(), product.getSpecifications().size())));
  }
}
