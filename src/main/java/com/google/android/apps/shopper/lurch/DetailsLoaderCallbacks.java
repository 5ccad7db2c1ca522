/*
 * Builds one loader per request id; each sends a different call for the activity's order and
 * answers with the full details. onLoadFinished shows them and refreshes the options menu. A
 * failed first load puts the screen into its error state. A failed change only shows a toast, so
 * the details already shown stay in place.
 */
package com.google.android.apps.shopper.lurch;

import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.widget.Toast;

import com.google.android.apps.shopper.StringIds;
import com.google.android.apps.shopper.util.ConnectivityMonitor;

import java.io.IOException;

/**
 * Loads an order's details (loader 0), or changes them: the return reminder (1), a shipment's
 * status (2), or a new try at reading an item (3). Each answers with the order's details.
 */
final class DetailsLoaderCallbacks implements LoaderManager.LoaderCallbacks<OrderDetails> {
  private final OrderDetailsActivity activity;

  DetailsLoaderCallbacks(OrderDetailsActivity activity) {
    this.activity = activity;
  }

  @Override
  public Loader<OrderDetails> onCreateLoader(final int id, final Bundle args) {
    // Captured once when the loader is made; the background load uses this copy, not a later
    // value.
    final String orderId = activity.getOrderId();
    return new OrderLoader<OrderDetails>(activity) {
      @Override
      OrderDetails load() throws IOException {
        switch (id) {
          case 1:
            // The switch state goes as the text true or false; a missing key reads as false.
            return (OrderDetails) OrderService.call(getContext(), "reminder", "order_id", orderId,
                "enabled", Boolean.toString(args.getBoolean("return_reminder_enabled")));
          case 2:
            // The status is sent as its enum constant's name, so renaming a ShipmentStatus
            // constant changes what the service receives.
            return (OrderDetails) OrderService.call(getContext(), "status", "order_id", orderId,
                "shipment_id", args.getString("shipment_id"),
                "status", ((ShipmentStatus) args.getSerializable("new_status")).name());
          case 3:
            return (OrderDetails) OrderService.call(getContext(), "reload_item",
                "order_id", orderId, "item_id", args.getString("item_id"));
          // Loader 0 and any id not listed above end up here.
          default:
            // An order handed in whole needs no request.
            if (orderId == null) {
              return activity.getOrderFromExtras();
            }
            return (OrderDetails) OrderService.call(getContext(), "details", "order_id", orderId);
        }
      }
    };
  }

  @Override
  public void onLoadFinished(Loader<OrderDetails> loader, OrderDetails details) {
    // A non-null answer from any loader replaces the shown order, because every request returns
    // the whole order.
    if (details != null) {
      activity.showOrder(details);
      activity.supportInvalidateOptionsMenu();
    } else if (loader.getId() == 0) {
      activity.showError(StringIds.order_load_error);
    } else {
      Toast.makeText(activity, ConnectivityMonitor.getErrorMessageId(), Toast.LENGTH_SHORT).show();
    }
  }

  @Override
  public void onLoaderReset(Loader<OrderDetails> loader) {
  }
}
