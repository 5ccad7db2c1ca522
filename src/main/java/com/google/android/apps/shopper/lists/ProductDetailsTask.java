/*
 * Resolves a tapped shopping list entry into full product details and opens the details screen. In
 * the background, a negotiation built from the entry's name, code and kind seeds a cache update.
 * On the UI thread, the result is either reported as a failure message or handed to
 * ProductDetailsActivity through a static setter before that activity is started.
 */
package com.google.android.apps.shopper.lists;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import com.google.android.apps.shopper.R;
import com.google.android.apps.shopper.results.ProductDetailsActivity;

import unnamed.CacheManager;
import unnamed.CachedProduct;
import unnamed.Negotiation;
import unnamed.OfferType2;
import unnamed.Promotion;
import unnamed.PromotionType;
import unnamed.SearchOrigin;
import unnamed.SearchQuery;

/**
 * Asynchronous task to send a negotiation request for an item's details.
 * 
 */
final class ProductDetailsTask extends AsyncTask {
  private ShoppingListView listView;
  private Promotion item;

  ProductDetailsTask(ShoppingListView view, Promotion item) {
    listView = view;
    this.item = item;
  }

  @Override
  protected final Object doInBackground(Object[] params) {
    // Any kind other than OFFER is sent as CATALOG, so the request type takes only these two
    // values.
    OfferType2 type = (item.getKind() == PromotionType.OFFER) ? OfferType2.OFFER : OfferType2.CATALOG;
    Negotiation negotiation = Negotiation.newBuilder()
        .setSubtitle(item.getName())
        .setType(type)
        .setName(item.getCode())
        .build();
    CachedProduct seed =
        new CachedProduct(negotiation, false, true, null);
    CachedProduct cachedItem =
        CacheManager.getInstance(listView.getContext()).updateItem(null, seed,
            SearchOrigin.SHOPPING_LIST, false);
    if (cachedItem == null) {
      return null;
    } else {
      return new SearchQuery(cachedItem);
    }
  }

  @Override
  protected final void onPostExecute(Object result) {
    SearchQuery query = (SearchQuery) result;
    // A null query means updateItem returned nothing; the message text is not a resource string,
    // and it hides the list without a progress bar.
    if (query == null || query.getProduct(0) == null) {
      listView.showMessage("Item query failed. Check your " +
          "network connection.", false);
    } else {
      CachedProduct product = query.getProduct(0);
      // Marks the product starred because it was opened from the starred list.
      product.setStarred(true);
      Context context = listView.getContext();
      ProductDetailsActivity.setCachedQueryAndProduct(query, product);
      context.startActivity(new Intent(context, ProductDetailsActivity.class));
    }
  }

  @Override
  protected final void onPreExecute() {
    String message = listView.getContext().getString(R.string.home_shopping_list_details);
    listView.showMessage(message, true);
  }
}
