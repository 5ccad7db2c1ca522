/*
 * Opens the product page for the accessory in the tapped row, noting that the product was reached
 * from the accessory list.
 */
package com.google.android.apps.shopper.product;

import android.view.View;
import android.widget.AdapterView;

import unnamed.AccessoryItem;
import unnamed.ProductSummary;

/**
 * Opens the product of a tapped row of the product's accessory list.
 */
final class AccessoryItemClickListener implements AdapterView.OnItemClickListener {
  private final ProductDetailsFragment fragment;

  AccessoryItemClickListener(ProductDetailsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    AccessoryItem item = (AccessoryItem) parent.getItemAtPosition(position);
    // A position that has no item, such as a header or footer row, gives null and is ignored.
    if (item != null) {
      ProductSummary summary = item.getSummary();
      // Started through the fragment's helper, carrying the fragment's historyId and the ACCESSORY
      // source with the accessory's summary.
      fragment.helper.start(ProductInformationActivity.createIntent(fragment.getActivity(),
          summary, fragment.historyId, ProductSource.ACCESSORY));
    }
  }
}
