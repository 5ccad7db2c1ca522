/*
 * Fetches the next page of orders with the continuation token from the loader's arguments. The
 * page is merged into the activity's order data, and the merged data goes to the list fragment. A
 * failure only shows a connectivity toast and leaves the list as it was.
 */
package com.google.android.apps.shopper.lurch;

import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.util.Pair;
import android.widget.Toast;

import com.google.android.apps.shopper.util.ConnectivityMonitor;

import java.io.IOException;

import unnamed.OrderListData;

/**
 * Loads the page after the continuation token (loader 2) and adds it to the list.
 */
final class ContinuationLoaderCallbacks
    implements LoaderManager.LoaderCallbacks<Pair<OrderListData, OptInStatus>> {
  private final OrderListActivity activity;

  ContinuationLoaderCallbacks(OrderListActivity activity) {
    this.activity = activity;
  }

  @Override
  public Loader<Pair<OrderListData, OptInStatus>> onCreateLoader(int id, Bundle args) {
    // Read when the loader is created, so the background load uses this captured token; the args
    // must carry it or the request goes without one.
    final String token = args.getString("continuation_token");
    return new OrderLoader<Pair<OrderListData, OptInStatus>>(activity) {
      @Override
      Pair<OrderListData, OptInStatus> load() throws IOException {
        OrderListData page =
            (OrderListData) OrderService.call(getContext(), "list", "continuation_token", token);
        // A continuation page carries no opt-in status, so the second half is null and only the
        // first half is read below.
        return Pair.create(page, null);
      }
    };
  }

  @Override
  public void onLoadFinished(Loader<Pair<OrderListData, OptInStatus>> loader,
      Pair<OrderListData, OptInStatus> result) {
    // Destroyed first, so a later request for id 2 builds a new loader with the new token rather
    // than handing back this finished one.
    activity.getSupportLoaderManager().destroyLoader(2);
    if (result == null) {
      Toast.makeText(activity, ConnectivityMonitor.getErrorMessageId(), Toast.LENGTH_SHORT).show();
      return;
    }
    // The merged result replaces the stored data before the fragment sees it, so each later page
    // is merged onto all pages loaded so far.
    activity.orderData = activity.mergeData(activity.orderData, result.first);
    activity.orderListFragment.updateOrders(activity.orderData);
  }

  @Override
  public void onLoaderReset(Loader<Pair<OrderListData, OptInStatus>> loader) {
  }
}
