/*
 * Opens the details of a tapped similar product. It unwraps the product's summary first and tags
 * the open with the default source, not the related one.
 */
package com.google.android.apps.shopper.product;

import android.view.View;
import android.widget.AdapterView;

import unnamed.SimilarProduct;
import unnamed.ProductSummary;

/**
 * Opens the product of a tapped row of the product's similar list.
 */
final class SimilarItemClickListener implements AdapterView.OnItemClickListener {
  private final ProductDetailsFragment fragment;

  SimilarItemClickListener(ProductDetailsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    SimilarProduct item = (SimilarProduct) parent.getItemAtPosition(position);
    // Rows with no item give null and are ignored.
    if (item != null) {
      ProductSummary summary = item.getSummary();
      fragment.helper.start(ProductInformationActivity.createIntent(fragment.getActivity(),
          summary, fragment.historyId, ProductSource.DEFAULT));
    }
  }
}
