/*
 * Reloads the reviews fragment's product by its id to get the reviews it lacks; the review list
 * goes into a loading state first, and then, on the UI thread, it takes the new reviews and header
 * or goes into an error state.
 */
package com.google.android.apps.shopper.product;

import android.os.AsyncTask;
import android.util.Log;

import com.google.android.apps.shopper.ShopperApplication;
import com.google.android.apps.shopper.util.LoadState;

import java.io.IOException;

import unnamed.ProductContainer;

/**
 * Loads the product again for the reviews the fragment doesn't show yet: a product known from a
 * list counts its reviews but doesn't bring them.
 */
final class LoadMoreReviewsTask extends AsyncTask<Void, Void, ProductContainer> {
  private final ProductReviewsFragment fragment;
  private final ProductContainer product;

  LoadMoreReviewsTask(ProductReviewsFragment fragment) {
    this.fragment = fragment;
    // The product is taken when the task is made, so its id stays fixed for the load.
    this.product = fragment.product;
  }

  @Override
  protected void onPreExecute() {
    // Runs on the UI thread before the load, keeping the reviews already shown while the last row
    // shows that more are loading.
    fragment.adapter.setReviews(fragment.reviews, LoadState.LOADING);
  }

  @Override
  protected ProductContainer doInBackground(Void... params) {
    try {
      return ShopperApplication.getInstance().getProductStore()
          .load(product.getSummary().getLegacyId());
    } catch (IOException e) {
      Log.w("LoadMoreReviewsTask", "Can't load the reviews of " + product.getTitle(), e);
      // Null stands for a failed load in onPostExecute.
      return null;
    }
  }

  @Override
  protected void onPostExecute(ProductContainer loaded) {
    // Cleared first in both outcomes, so another load can be started later, for example after an
    // error.
    fragment.loadMoreTask = null;
    if (loaded != null) {
      fragment.reviews = loaded.getReviews();
      fragment.adapter.setReviews(fragment.reviews, LoadState.READY);
      // The header is bound again from the loaded product, since its review counts may have
      // changed.
      ProductHeaderBinder.bind(fragment.getActivity(), loaded, fragment.header);
    } else {
      // On failure the old reviews stay, and the last row shows the error.
      fragment.adapter.setReviews(fragment.reviews, LoadState.ERROR);
    }
  }
}
