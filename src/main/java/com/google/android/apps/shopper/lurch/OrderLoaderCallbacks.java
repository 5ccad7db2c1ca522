/*
 * Builds one OrderLoader that asks the service for the opt-in status and, only for a registered
 * account, the order list, then routes the pair to the activity's panels. The checks run in a
 * fixed order, so a failed load is reported before any status is looked at.
 */
package com.google.android.apps.shopper.lurch;

import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.util.Pair;

import com.google.android.apps.shopper.StringIds;

import java.io.IOException;

import unnamed.OrderListData;

/**
 * Loads the current account's orders and opt-in status (loader 0), then shows the welcome panel
 * to an account new to the orders service, the opt-in panel to one that hasn't answered it, and
 * the list, or the empty panel, to the others.
 */
final class OrderLoaderCallbacks
    implements LoaderManager.LoaderCallbacks<Pair<OrderListData, OptInStatus>> {
  private final OrderListActivity activity;

  OrderLoaderCallbacks(OrderListActivity activity) {
    this.activity = activity;
  }

  @Override
  public Loader<Pair<OrderListData, OptInStatus>> onCreateLoader(int id, Bundle args) {
    // Bundle.getInt gives 0 for a missing key, so args without min_results send "0", while null
    // args give null, which OrderService leaves out of the query.
    final String minResults = args != null ? Integer.toString(args.getInt("min_results")) : null;
    return new OrderLoader<Pair<OrderListData, OptInStatus>>(activity) {
      @Override
      Pair<OrderListData, OptInStatus> load() throws IOException {
        // Signed out: the welcome panel, whose button asks for an account.
        if (activity.accountManager.getCurrentAccount() == null) {
          return Pair.create(OrderListData.getDefaultInstance(), new OptInStatus());
        }
        // Blocks on the network; load runs on the loader's background task.
        OptInStatus status = (OptInStatus) OrderService.call(getContext(), "optin_status");
        OrderListData data = status.registered
            ? (OrderListData) OrderService.call(getContext(), "list", "min_results", minResults)
            : OrderListData.getDefaultInstance();
        return Pair.create(data, status);
      }
    };
  }

  @Override
  public void onLoadFinished(Loader<Pair<OrderListData, OptInStatus>> loader,
      Pair<OrderListData, OptInStatus> result) {
    activity.hideLoading();
    if (result == null) {
      activity.showMessage(StringIds.orders_error);
    } else if (!result.second.registered) {
      activity.showWelcome();
    } else if (!result.second.answered) {
      activity.showOptIn();
    } else if (result.first.getOrdersCount() == 0) {
      // The data is kept on the activity even when empty, but only non-empty data reaches the list
      // fragment.
      activity.orderData = result.first;
      activity.showEmpty();
    } else {
      activity.orderData = result.first;
      activity.orderListFragment.setOrders(result.first);
      activity.showOrderList();
    }
  }

  @Override
  public void onLoaderReset(Loader<Pair<OrderListData, OptInStatus>> loader) {
  }
}
