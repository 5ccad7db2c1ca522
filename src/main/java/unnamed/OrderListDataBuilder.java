/*
 * Collects orders and a token, defaulting to "", into an OrderListData.
 */
package unnamed;

import com.google.android.apps.shopper.lurch.Order;

import java.util.ArrayList;
import java.util.List;

/**
 * Builder of {@link OrderListData}.
 */
public final class OrderListDataBuilder {
  private final List<Order> orders = new ArrayList<Order>();
  private String continuationToken = "";

  OrderListDataBuilder() {
  }

  public OrderListDataBuilder addOrders(Order order) {
    orders.add(order);
    return this;
  }

  public OrderListDataBuilder setContinuationToken(String token) {
    continuationToken = token;
    return this;
  }

  public OrderListData build() {
    // The copied list keeps later addOrders calls out of pages already built; the orders
    // themselves are not copied.
    return new OrderListData(new ArrayList<Order>(orders), continuationToken);
  }
}
