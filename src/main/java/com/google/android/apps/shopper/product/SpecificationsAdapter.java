/*
 * Passes the specifications to the shared details adapter, which does all the work of showing
 * them.
 */
package com.google.android.apps.shopper.product;

import android.content.Context;

import java.util.List;

import unnamed.Specification;

/**
 * A product's specifications, a row each.
 */
final class SpecificationsAdapter extends DetailsAdapter {
  SpecificationsAdapter(Context context, List<Specification> specifications) {
    super(context, specifications);
  }
}
