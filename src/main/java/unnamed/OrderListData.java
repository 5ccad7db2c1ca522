/*
 * Holds one page of orders and its continuation token, built by OrderListDataBuilder, and compares
 * by value over both fields.
 */
package unnamed;

import com.google.android.apps.shopper.lurch.Order;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One page of an account's orders, with the token that continues after it (empty on the last
 * page). Its builder is OrderListDataBuilder.
 */
public final class OrderListData implements Serializable {
  private static final long serialVersionUID = 1L;
  /**
   * Shared empty page with an empty token.
   */
  private static final OrderListData DEFAULT_INSTANCE = new OrderListData(
      Collections.<Order>emptyList(), "");

  private final List<Order> orders;
  private final String continuationToken;

  OrderListData(List<Order> orders, String continuationToken) {
    this.orders = orders;
    this.continuationToken = continuationToken;
  }

  public static OrderListData getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static OrderListDataBuilder newBuilder() {
    return new OrderListDataBuilder();
  }

  public List<Order> getOrdersList() {
    return orders;
  }

  public int getOrdersCount() {
    return orders.size();
  }

  public Order getOrders(int index) {
    return orders.get(index);
  }

  public String getContinuationToken() {
    return continuationToken;
  }

  /** Equal when both hold the same orders and token, as messages compare. */
  @Override
  public boolean equals(Object other) {
    // The lists compare element by element under List.equals; continuationToken must not be null,
    // here or in hashCode.
    return other instanceof OrderListData
        && orders.equals(((OrderListData) other).orders)
        && continuationToken.equals(((OrderListData) other).continuationToken);
  }

  @Override
  public int hashCode() {
    // Example: the default instance, with an empty list (hash 1) and "" (hash 0), hashes to 31.
    return orders.hashCode() * 31 + continuationToken.hashCode();
  }
}
