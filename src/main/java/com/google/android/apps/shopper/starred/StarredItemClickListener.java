/*
 * Opens product details for a tapped starred item and records in analytics whether it was a
 * catalog entry or an offer.
 */
package com.google.android.apps.shopper.starred;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.google.android.apps.shopper.results.ProductDetailsActivity;

import unnamed.Analytics;
import unnamed.CachedProduct;
import unnamed.InputType;
import unnamed.OfferType2;

final class StarredItemClickListener implements AdapterView.OnItemClickListener {
  private StarredView view;

  StarredItemClickListener(StarredView view) {
    this.view = view;
  }

  @Override
  public final void onItemClick(AdapterView adapterView, View child,
      int position, long id) {
    // The list position indexes view.data directly, which matches because the adapter is built
    // from the same query's product list in FetchStarredTask and updateContents.
    CachedProduct product = view.data.getProduct(position);
    // The query and product go through a static setter before the activity starts, since the
    // intent below carries no extras.
    ProductDetailsActivity.setCachedQueryAndProduct(view.data, product);
    Context context = view.getContext();
    context
        .startActivity(new Intent(context, ProductDetailsActivity.class));
    Analytics.eventTracker.inputTracker.trackInputType(
        (product.getType() == OfferType2.CATALOG) ? InputType.CATALOG_INPUT_TYPE
            : InputType.OFFER_INPUT_TYPE);
  }
}
