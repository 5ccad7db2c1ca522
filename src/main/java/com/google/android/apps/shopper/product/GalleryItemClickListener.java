/*
 * On a tap on a gallery row, opens that product's information screen, with the fragment's history
 * id and the default source.
 */
package com.google.android.apps.shopper.product;

import android.view.View;
import android.widget.AdapterView;

import unnamed.ProductSummary;

/**
 * Opens the product of a tapped row of the product's gallery list.
 */
final class GalleryItemClickListener implements AdapterView.OnItemClickListener {
  private final ProductDetailsFragment fragment;

  GalleryItemClickListener(ProductDetailsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // A position that holds no product gives null, and the tap is then ignored.
    ProductSummary item = (ProductSummary) parent.getItemAtPosition(position);
    if (item != null) {
      ProductSummary summary = item;
      fragment.helper.start(ProductInformationActivity.createIntent(fragment.getActivity(),
          summary, fragment.historyId, ProductSource.DEFAULT));
    }
  }
}
