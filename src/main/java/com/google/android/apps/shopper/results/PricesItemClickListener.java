/*
 * Handles taps in the online offers list. A tap on a loaded offer opens its link with a view
 * intent and records an offer click, and a tap on the trailing pagination row requests the next
 * page of offers.
 */
package com.google.android.apps.shopper.results;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import com.google.android.apps.shopper.util.LoadState;
import com.google.android.apps.shopper.util.PaginationListItem;

import unnamed.CachedProduct;
import unnamed.Listing;
import unnamed.UsageTracker;

final class PricesItemClickListener implements AdapterView.OnItemClickListener {

  private ProductDetailsPricesView view;

  PricesItemClickListener(ProductDetailsPricesView view) {
    this.view = view;
  }

  @Override
  public final void onItemClick(AdapterView<?> parent, View item, int position, long id) {
    CachedProduct cachedProduct = view.activity.getCurrentProduct();
    int onlineOffersCount = cachedProduct.getProduct().getEntriesCount();
    if (position < onlineOffersCount) {
      Listing listing = (Listing) parent.getItemAtPosition(position);
      // The offer's category field is parsed as the URI to open.
      Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(listing.getCategory()));
      view.activity.startActivity(intent);
      UsageTracker.Event.OFFER_CLICK.record();
    } else if (onlineOffersCount < cachedProduct.getProduct().getPriority()) {
      ((PaginationListItem) item).setState(LoadState.LOADING);
      ((PricesListAdapter) view.listView.getAdapter()).setState(LoadState.LOADING);
      // The row and the adapter go to LOADING before the request; the next page begins at the
      // loaded count with size 10, so 10 loaded offers request offers 10 to 19.
      view.activity.loadOnlineOffers(cachedProduct, onlineOffersCount, 10);
    }
  }
}
