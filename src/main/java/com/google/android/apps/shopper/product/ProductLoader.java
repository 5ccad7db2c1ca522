/*
 * Support-library loader of one product by its legacy id. On a forced load it first delivers a
 * syncing result built from the store's cached copy or from the listing summary. It then runs a
 * background store load and delivers that final, non-syncing result. The last result is kept
 * across stops, so a restart delivers it at once and reloads only if it was still syncing.
 */
package com.google.android.apps.shopper.product;

import android.content.Context;
import android.os.AsyncTask;
import android.support.v4.content.Loader;
import android.util.Log;

import com.google.android.apps.shopper.ShopperApplication;

import java.io.IOException;

import unnamed.LegacyProductId;
import unnamed.OfferType2;
import unnamed.ProductContainer;
import unnamed.ProductSummary;

/**
 * Loads a product through the product store. While it loads, it delivers what is known already
 * (the copy loaded before, or the summary the product was listed with) as a syncing result.
 */
public final class ProductLoader extends Loader<ProductLoadResult> {
  private static final String TAG = "ProductLoader";

  private final LegacyProductId id;
  private final ProductSummary summary;
  private LoadTask task;
  private ProductLoadResult result;

  private ProductLoader(Context context, LegacyProductId id, ProductSummary summary) {
    super(context);
    this.id = id;
    this.summary = summary;
  }

  /** A loader of the product with this id, a catalog id. */
  public static ProductLoader forProductId(Context context, String productId,
      ProductSummary summary, String historyId) {
    // A plain product id is always treated as a catalog id.
    return new ProductLoader(context,
        LegacyProductId.newBuilder().setType(OfferType2.CATALOG).setId(productId).build(),
        summary);
  }

  public static ProductLoader forLegacyId(Context context, LegacyProductId id,
      ProductSummary summary, String historyId) {
    return new ProductLoader(context, id, summary);
  }

  @Override
  protected void onStartLoading() {
    if (result != null) {
      deliverResult(result);
    }
    // A final result is not fetched again until the loader is reset, even when it holds a null
    // product from a failed load.
    if (result == null || result.syncing) {
      forceLoad();
    }
  }

  @Override
  protected void onForceLoad() {
    // Only one background load runs at a time; forcing a load while one is running does nothing.
    if (task != null) {
      return;
    }
    ProductContainer known = ((ShopperApplication) getContext().getApplicationContext()).getProductStore().getCached(id);
    // The summary is used only when the store holds no copy of the product.
    if (known == null && summary != null) {
      known = ProductContainer.fromSummary(summary);
    }
    if (known != null) {
      result = new ProductLoadResult(known, true);
      deliverResult(result);
    }
    task = new LoadTask();
    task.execute();
  }

  @Override
  protected void onReset() {
    // After a reset, the next start loads from scratch.
    result = null;
  }

  private final class LoadTask extends AsyncTask<Void, Void, ProductContainer> {
    @Override
    protected ProductContainer doInBackground(Void... params) {
      try {
        return ((ShopperApplication) getContext().getApplicationContext()).getProductStore().load(id);
      } catch (IOException e) {
        Log.w(TAG, "Can't load product " + id.getId(), e);
        return null;
      }
    }

    @Override
    protected void onPostExecute(ProductContainer product) {
      task = null;
      // A null product here means the load failed; syncing false tells callers that no more
      // results are coming.
      result = new ProductLoadResult(product, false);
      // When the loader is stopped, the result is kept and delivered by the next onStartLoading.
      if (isStarted()) {
        deliverResult(result);
      }
    }
  }
}
