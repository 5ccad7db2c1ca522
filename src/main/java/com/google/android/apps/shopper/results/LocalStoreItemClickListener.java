/*
 * Handles taps in the local store list. A tap on a loaded store opens a detail dialog for that
 * store, and a tap on the trailing pagination row requests the next page of stores.
 */
package com.google.android.apps.shopper.results;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.google.android.apps.shopper.util.LoadState;
import com.google.android.apps.shopper.util.PaginationListItem;

import unnamed.CachedProduct;
import unnamed.Product;

final class LocalStoreItemClickListener implements AdapterView.OnItemClickListener {

  private ProductDetailsLocalView view;

  LocalStoreItemClickListener(ProductDetailsLocalView view) {
    this.view = view;
  }

  @Override
  public final void onItemClick(AdapterView<?> parent, View item, int position, long id) {
    CachedProduct cachedProduct = view.activity.getCurrentProduct();
    // Positions below the loaded store count are store rows; the row at that count is the
    // pagination row that the adapter adds when the revision exceeds the count.
    int localStoreCount = cachedProduct.getProduct().getFeaturesCount();
    if (position < localStoreCount) {
      Product product = (Product) parent.getItemAtPosition(position);
      Intent intent = new Intent(view.activity, ProductDetailsLocalActionDialog.class);
      // The store is passed to the dialog as serialized bytes under the key LocalStoreExtra.
      intent.putExtra("LocalStoreExtra", product.toByteArray());
      view.getContext().startActivity(intent);
    } else if (localStoreCount < cachedProduct.getProduct().getRevision()) {
      ((PaginationListItem) item).setState(LoadState.LOADING);
      ((LocalStoreListAdapter) view.listView.getAdapter()).setState(LoadState.LOADING);
      // The tapped row and the adapter are both set to LOADING before the request, so a redraw
      // keeps the loading state; the next page starts at localStoreCount with size 10, e.g. 20
      // loaded stores request stores 20 to 29.
      view.activity.loadLocalStores(cachedProduct, localStoreCount, 10);
    }
  }
}
