/*
 * Runs a shipment status change as loader 3. The loader sends the order id, shipment id and new
 * status name to the order service. On finish, the activity's cached order list is rebuilt with
 * the returned order in place of its old copy, and the result is handed to the list fragment. The
 * args must hold order_id, shipment_id and new_status.
 */
package com.google.android.apps.shopper.lurch;

import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.widget.Toast;

import com.google.android.apps.shopper.util.ConnectivityMonitor;

import java.io.IOException;

import unnamed.OrderListData;
import unnamed.OrderListDataBuilder;

/**
 * Changes the status of one shipment (loader 3) and puts the changed order in the list.
 */
final class StatusLoaderCallbacks implements LoaderManager.LoaderCallbacks<OrderDetails> {
  private final OrderListActivity activity;

  StatusLoaderCallbacks(OrderListActivity activity) {
    this.activity = activity;
  }

  @Override
  public Loader<OrderDetails> onCreateLoader(int id, final Bundle args) {
    return new OrderLoader<OrderDetails>(activity) {
      @Override
      OrderDetails load() throws IOException {
        // The status is sent by its enum constant name, so new_status must be a ShipmentStatus or
        // this cast throws.
        return (OrderDetails) OrderService.call(getContext(), "status",
            "order_id", args.getString("order_id"),
            "shipment_id", args.getString("shipment_id"),
            "status", ((ShipmentStatus) args.getSerializable("new_status")).name());
      }
    };
  }

  @Override
  public void onLoadFinished(Loader<OrderDetails> loader, OrderDetails details) {
    // Destroying the loader first means the next status change under id 3 gets a fresh loader
    // rather than this finished one.
    activity.getSupportLoaderManager().destroyLoader(3);
    // A null result means the call failed; the cached list and the fragment are left untouched.
    if (details == null) {
      Toast.makeText(activity, ConnectivityMonitor.getErrorMessageId(), Toast.LENGTH_SHORT).show();
      return;
    }
    Order changed = details.getOrder();
    OrderListDataBuilder builder = OrderListData.newBuilder();
    // Copies every order in its position, swapping in the changed one by id; if no id matches, the
    // rebuilt list equals the old one.
    for (Order order : activity.orderData.getOrdersList()) {
      builder.addOrders(order.getId().equals(changed.getId()) ? changed : order);
    }
    // Carries the token over so that paging continues from the same point after the rebuild.
    builder.setContinuationToken(activity.orderData.getContinuationToken());
    activity.orderData = builder.build();
    activity.orderListFragment.updateOrders(activity.orderData);
  }

  @Override
  public void onLoaderReset(Loader<OrderDetails> loader) {
  }
}
