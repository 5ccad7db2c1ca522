/*
 * The stand-in server's orders service (/api/orders/...): it keeps each account's orders, opt-in
 * and blocked merchants, starting from the data file, and answers each call with the app's own
 * order messages, serialized. The account is the one signed in through the App Engine login.
 */
package stubserver;

import com.google.android.apps.shopper.lurch.ItemProduct;
import com.google.android.apps.shopper.lurch.OptInStatus;
import com.google.android.apps.shopper.lurch.Order;
import com.google.android.apps.shopper.lurch.OrderAction;
import com.google.android.apps.shopper.lurch.OrderDetails;
import com.google.android.apps.shopper.lurch.OrderEmail;
import com.google.android.apps.shopper.lurch.OrderItem;
import com.google.android.apps.shopper.lurch.Shipment;
import com.google.android.apps.shopper.lurch.ShipmentGroup;
import com.google.android.apps.shopper.lurch.ShipmentStatus;
import com.google.android.apps.shopper.lurch.Tracking;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.AccountResponse;
import unnamed.Merchant;
import unnamed.OptOutResponse;
import unnamed.OrderLink;
import unnamed.OrderListData;
import unnamed.OrderListDataBuilder;
import unnamed.ShipmentSummary;

final class OrdersApi {
  /** Orders in a page of the list, unless the app asks for more. */
  private static final int PAGE_SIZE = 3;
  /** The summary colours of the statuses, in their order. */
  private static final int[] COLORS = {0xff757575, 0xff1565c0, 0xff2e7d32, 0xffef6c00};

  /** What the service keeps of one order. */
  private static final class OrderState {
    final StubData.Record record;
    final Map<String, ShipmentStatus> statuses = new HashMap<String, ShipmentStatus>();
    final Set<String> readItems = new LinkedHashSet<String>();
    boolean content;
    boolean reminder;

    OrderState(StubData.Record record) {
      this.record = record;
      content = !record.get("content").equals("false");
      reminder = record.get("reminder").equals("on");
    }
  }

  /** What the service keeps of one account. */
  private static final class AccountState {
    final OptInStatus optIn = new OptInStatus();
    final List<OrderState> orders = new ArrayList<OrderState>();
    final Set<String> blocked = new LinkedHashSet<String>();
  }

  private final StubData data;
  private final Map<String, AccountState> accounts = new HashMap<String, AccountState>();

  private OrdersApi(StubData data) {
    this.data = data;
  }

  static void register(StubServer server) {
    OrdersApi api = new OrdersApi(server.data);
    String[] methods = {"optin_status", "register", "optin", "optout", "list", "details", "status",
        "reminder", "reload_item", "emails", "delete", "block", "blocked", "unblock", "import"};
    for (final String method : methods) {
      server.handle("/api/orders/" + method, request -> api.answer(method, request));
    }
  }

  private synchronized byte[] answer(String method, StubServer.Request request)
      throws IOException {
    AccountState account = account(StubServer.requireAccount(request));
    Map<String, String> query = request.query;
    Serializable reply;
    switch (method) {
      case "optin_status":
        reply = account.optIn;
        break;
      case "register": {
        account.optIn.registered = true;
        AccountResponse response = new AccountResponse();
        response.accountName = request.account;
        response.optInStatus = account.optIn;
        reply = response;
        break;
      }
      case "optin":
        account.optIn.answered = true;
        account.optIn.optedIn = true;
        reply = account.optIn;
        break;
      case "optout": {
        account.optIn.answered = true;
        account.optIn.optedIn = false;
        OptOutResponse response = new OptOutResponse();
        response.optedOut = true;
        reply = response;
        break;
      }
      case "list":
        reply = list(account, query);
        break;
      case "details":
        reply = details(order(account, query));
        break;
      case "status": {
        OrderState order = order(account, query);
        String shipment = query.get("shipment_id");
        if (data.find("shipment", shipment) == null
            || !data.find("shipment", shipment).get("order").equals(order.record.get("id"))) {
          throw new StubServer.HttpError(404, "No such shipment");
        }
        order.statuses.put(shipment, ShipmentStatus.valueOf(query.get("status")));
        reply = details(order);
        break;
      }
      case "reminder": {
        OrderState order = order(account, query);
        order.reminder = Boolean.parseBoolean(query.get("enabled"));
        reply = details(order);
        break;
      }
      case "reload_item": {
        OrderState order = order(account, query);
        order.readItems.add(query.get("item_id"));
        reply = details(order);
        break;
      }
      case "emails":
        reply = order(account, query).record.getList("email").toArray(new String[0]);
        break;
      case "delete":
        account.orders.remove(order(account, query));
        reply = Boolean.TRUE;
        break;
      case "block":
        account.blocked.add(query.get("merchant"));
        reply = Boolean.TRUE;
        break;
      case "blocked": {
        ArrayList<Merchant> merchants = new ArrayList<Merchant>();
        for (String name : account.blocked) {
          Merchant merchant = new Merchant();
          merchant.name = name;
          merchants.add(merchant);
        }
        reply = merchants;
        break;
      }
      case "unblock":
        account.blocked.remove(query.get("merchant"));
        reply = Boolean.TRUE;
        break;
      default: // import: the emails are read again, so orders that couldn't be read now can.
        for (OrderState order : account.orders) {
          order.content = true;
        }
        reply = Boolean.TRUE;
        break;
    }
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
      out.writeObject(reply);
    }
    return bytes.toByteArray();
  }

  /** The account's state, made from the data file on its first request. */
  private AccountState account(String name) {
    AccountState account = accounts.get(name);
    if (account == null) {
      account = new AccountState();
      StubData.Record record = data.where("orderaccount", "account", name).stream()
          .findFirst().orElse(null);
      if (record != null) {
        account.optIn.registered = record.get("registered").equals("true");
        account.optIn.answered = record.get("answered").equals("true");
        account.optIn.optedIn = record.get("optin").equals("true");
      }
      for (StubData.Record order : data.where("order", "account", name)) {
        account.orders.add(new OrderState(order));
      }
      accounts.put(name, account);
    }
    return account;
  }

  private static OrderState order(AccountState account, Map<String, String> query)
      throws StubServer.HttpError {
    for (OrderState order : account.orders) {
      if (order.record.get("id").equals(query.get("order_id"))) {
        return order;
      }
    }
    throw new StubServer.HttpError(404, "No such order");
  }

  /**
   * A page of the orders of merchants not blocked, from the continuation token's offset; with a
   * merchant, all of that merchant's orders.
   */
  private OrderListData list(AccountState account, Map<String, String> query) {
    List<OrderState> shown = new ArrayList<OrderState>();
    for (OrderState order : account.orders) {
      String merchant = order.record.get("merchant");
      if (query.containsKey("merchant")
          ? merchant.equals(query.get("merchant")) : !account.blocked.contains(merchant)) {
        shown.add(order);
      }
    }
    String token = query.get("continuation_token");
    int start = token != null && !token.isEmpty() ? Integer.parseInt(token) : 0;
    int size = query.containsKey("merchant") ? shown.size()
        : Math.max(PAGE_SIZE, query.containsKey("min_results")
            ? Integer.parseInt(query.get("min_results")) : 0);
    int end = Math.min(shown.size(), start + size);
    OrderListDataBuilder builder = OrderListData.newBuilder();
    for (OrderState order : shown.subList(Math.min(start, end), end)) {
      builder.addOrders(order(order));
    }
    return builder.setContinuationToken(end < shown.size() ? Integer.toString(end) : "").build();
  }

  private ShipmentStatus status(OrderState order, StubData.Record shipment) {
    ShipmentStatus status = order.statuses.get(shipment.get("id"));
    return status != null ? status : ShipmentStatus.valueOf(shipment.get("status"));
  }

  private Order order(OrderState state) {
    StubData.Record record = state.record;
    Order order = new Order();
    order.id = record.get("id");
    order.title = record.get("title");
    order.merchantName = record.get("merchant");
    order.description = record.has("description") ? record.get("description") : null;
    order.note = record.has("note") ? record.get("note") : null;
    order.displayName = record.has("display") ? record.get("display") : null;
    order.actionData = record.has("action_data") ? record.get("action_data") : null;
    order.content = state.content;
    order.shipmentDetails = state.content && !record.get("details").equals("false");
    for (String url : record.getList("email")) {
      OrderEmail email = new OrderEmail();
      email.html = url;
      order.emails.add(email);
      OrderLink link = new OrderLink();
      link.url = url;
      order.links.add(link);
    }
    ShipmentStatus earliest = null;
    List<StubData.Record> shipments =
        order.shipmentDetails ? data.where("shipment", "order", order.id) : List.of();
    for (StubData.Record shipmentRecord : shipments) {
      Shipment shipment = shipment(state, shipmentRecord);
      order.shipments.add(shipment);
      order.itemCount += shipment.getItemCount();
      ShipmentStatus status = status(state, shipmentRecord);
      earliest = earliest == null || status.ordinal() < earliest.ordinal() ? status : earliest;
      if (order.trackingUrl == null && shipment.hasTracking()) {
        order.trackingUrl = shipment.getTracking().trackingUrl;
      }
      ShipmentSummary option = new ShipmentSummary();
      option.shipmentId = shipment.shipmentId;
      option.label = "Shipment " + (order.shipmentOptions.size() + 1) + ": "
          + shipmentRecord.get("carrier") + " " + shipmentRecord.get("number");
      option.statuses.addAll(Arrays.asList(ShipmentStatus.values()));
      option.statusIndex = status.ordinal();
      order.shipmentOptions.add(option);
    }
    order.summaryText = earliest != null ? earliest.getLabel() : "Order placed";
    order.summaryColor = COLORS[earliest != null ? earliest.ordinal() : 0];
    order.summaryDetails = order.merchantName;
    return order;
  }

  private Shipment shipment(OrderState order, StubData.Record record) {
    ShipmentStatus status = status(order, record);
    Shipment shipment = new Shipment();
    shipment.shipmentId = record.get("id");
    shipment.summaryText = status.getLabel();
    shipment.summaryColor = COLORS[status.ordinal()];
    shipment.summaryDetails = record.get("carrier") + " " + record.get("number");
    shipment.durationDisplay = record.get("duration");
    if (record.has("tracking_url")) {
      Tracking tracking = new Tracking();
      tracking.carrier = record.get("carrier");
      tracking.trackingNumber = record.get("number");
      tracking.trackingUrl = record.get("tracking_url");
      tracking.statusText = status.getLabel();
      tracking.canMarkDelivered = record.get("marks_delivered").equals("true")
          && status != ShipmentStatus.DELIVERED;
      for (String[] event : lines(record, "events")) {
        tracking.events.add(event);
      }
      shipment.tracking = tracking;
    }
    for (StubData.Record itemRecord : data.where("orderitem", "shipment", shipment.shipmentId)) {
      OrderItem item = new OrderItem();
      item.title = itemRecord.get("title");
      item.price = itemRecord.has("price") ? itemRecord.get("price") : null;
      item.statusText = itemRecord.has("status") ? itemRecord.get("status") : null;
      item.actionRequired = itemRecord.get("action").equals("true");
      item.linkedItemId = itemRecord.has("linked") ? itemRecord.get("linked") : null;
      if (itemRecord.get("failed").equals("true")
          && !order.readItems.contains(itemRecord.get("id"))) {
        item.failed = true;
        item.failedItemId = itemRecord.get("id");
      } else if (item.statusText != null && itemRecord.get("failed").equals("true")) {
        item.statusText = null;
      }
      shipment.items.add(item);
    }
    return shipment;
  }

  private OrderDetails details(OrderState state) {
    StubData.Record record = state.record;
    OrderDetails details = new OrderDetails();
    details.order = order(state);
    details.primaryAction = action(record, "primary");
    details.secondaryAction = action(record, "secondary");
    details.titleAction = action(record, "title_action");
    for (String[] line : lines(record, "products")) {
      ItemProduct product = new ItemProduct();
      product.title = line[0];
      product.details = line.length > 1 ? line[1] : "";
      details.products.add(product);
    }
    details.totals = record.has("totals") ? lines(record, "totals") : null;
    details.returnReminderAvailable = record.has("reminder");
    details.returnReminderEnabled = state.reminder;
    for (ShipmentStatus status : ShipmentStatus.values()) {
      ShipmentGroup group = null;
      for (Shipment shipment : details.order.shipments) {
        if (shipment.summaryText.equals(status.getLabel())) {
          if (group == null) {
            group = new ShipmentGroup();
            group.title = status.getLabel();
            group.color = COLORS[status.ordinal()];
            details.shipmentGroups.add(group);
          }
          group.shipments.add(shipment);
        }
      }
      if (group != null) {
        group.details = group.shipments.size() + (group.shipments.size() == 1
            ? " shipment" : " shipments");
      }
    }
    return details;
  }

  private static OrderAction action(StubData.Record record, String key) {
    if (!record.has(key)) {
      return null;
    }
    String[] parts = record.get(key).split("\\|", 2);
    OrderAction action = new OrderAction();
    action.label = parts[0];
    action.url = parts[1];
    return action;
  }

  /** A field of lines separated by ";", each of parts separated by "|". */
  private static List<String[]> lines(StubData.Record record, String key) {
    List<String[]> lines = new ArrayList<String[]>();
    if (record.has(key)) {
      for (String line : record.get(key).split(";")) {
        lines.add(line.split("\\|"));
      }
    }
    return lines;
  }
}
