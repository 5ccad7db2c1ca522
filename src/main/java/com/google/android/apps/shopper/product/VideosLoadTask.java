/*
 * Reloads the whole product in the background to get a longer video list. The adapter shows
 * LOADING before the load, then READY with the new videos or ERROR with the old ones. The
 * fragment's loadTask field holds the task until it ends.
 */
package com.google.android.apps.shopper.product;

import android.os.AsyncTask;
import android.util.Log;

import com.google.android.apps.shopper.ShopperApplication;
import com.google.android.apps.shopper.util.LoadState;

import java.io.IOException;

import unnamed.ProductContainer;

/**
 * Loads the product again for the videos the fragment doesn't show yet.
 */
final class VideosLoadTask extends AsyncTask<Void, Void, ProductContainer> {
  private final VideosListFragment fragment;
  private final ProductContainer product;

  VideosLoadTask(VideosListFragment fragment) {
    this.fragment = fragment;
    // Captured now, on the UI thread, so the background thread reads only this task's own
    // reference.
    this.product = fragment.product;
  }

  @Override
  protected void onPreExecute() {
    fragment.adapter.setVideos(fragment.productInfo, LoadState.LOADING);
  }

  @Override
  protected ProductContainer doInBackground(Void... params) {
    try {
      // Runs off the UI thread and loads the product again by its legacy id.
      return ShopperApplication.getInstance().getProductStore()
          .load(product.getSummary().getLegacyId());
    } catch (IOException e) {
      Log.w("VideosLoadTask", "Can't load the videos of " + product.getTitle(), e);
      // Null stands for failure and is turned into the ERROR state below.
      return null;
    }
  }

  @Override
  protected void onPostExecute(ProductContainer loaded) {
    // Cleared first, so the fragment can start another load, even after an error.
    fragment.loadTask = null;
    if (loaded != null) {
      fragment.productInfo = loaded.getVideos();
      fragment.adapter.setVideos(fragment.productInfo, LoadState.READY);
    } else {
      // On failure the videos already shown stay, and only the state changes.
      fragment.adapter.setVideos(fragment.productInfo, LoadState.ERROR);
    }
  }
}
