/*
 * The stand-in server's stream path: the home stream (and the streams its items open) built from
 * the stream data file for the request's location, and the sales stream computed from the
 * products' online offers. Sent as the app's stream reply (unnamed.StreamResponse) in Java's
 * serialized form, with a version that changes whenever the stream does.
 */
package stubserver;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.ActionType;
import unnamed.SectionBuilder;
import unnamed.SectionLayout;
import unnamed.StreamAction;
import unnamed.StreamBuilder;
import unnamed.StreamItem;
import unnamed.StreamModel;
import unnamed.StreamResponse;
import unnamed.StreamSection;

final class StreamApi {
  private final StubData data;

  private StreamApi(StubData data) {
    this.data = data;
  }

  static void register(StubServer server) {
    StreamApi api = new StreamApi(server.data);
    server.handle("/api/stream", api::stream);
  }

  /** ?type=home|sales[&lat=..&lng=..]: the stream of that type for that location. */
  private byte[] stream(StubServer.Request request) throws IOException {
    String type = String.valueOf(request.query.get("type"));
    Double lat = number(request.query.get("lat"));
    Double lng = number(request.query.get("lng"));
    StreamModel stream;
    if (type.equals("sales")) {
      stream = sales();
    } else if (type.equals("home")) {
      stream = stream("home", lat, lng);
    } else {
      throw new StubServer.HttpError(400, "No stream type " + type);
    }
    byte[] model = serialize(stream);
    return serialize(new StreamResponse(digest(model), stream));
  }

  /** A stream of the data file: its sections for the location (sections of an area need one). */
  private StreamModel stream(String id, Double lat, Double lng) {
    StubData.Record record = data.find("stream", id);
    StreamBuilder builder = StreamModel.newBuilder();
    if (record.has("title")) {
      builder.setTitle(record.get("title"));
    }
    for (StubData.Record section : data.where("stream_section", "stream", id)) {
      if (section.has("area") && !inArea(section.get("area"), lat, lng)) {
        continue;
      }
      SectionBuilder sectionBuilder = StreamSection.newBuilder()
          .setLayout(layout(section.get("layout")))
          .setPadItems(section.has("pad"));
      if (section.has("title")) {
        sectionBuilder.setTitle(section.get("title"), action(section, "title_action", lat, lng));
      }
      if (section.has("caption")) {
        sectionBuilder.setCaption(section.get("caption"),
            action(section, "caption_action", lat, lng));
      }
      if (section.has("columns")) {
        String[] columns = section.get("columns").split(",");
        sectionBuilder.setColumns(Integer.parseInt(columns[0]), Integer.parseInt(columns[1]));
      }
      for (StubData.Record item : data.where("stream_item", "section", section.get("id"))) {
        sectionBuilder.addItems(item(item, lat, lng));
      }
      builder.addSections(sectionBuilder);
    }
    return builder.build();
  }

  private StreamItem item(StubData.Record record, Double lat, Double lng) {
    StreamItem item = new StreamItem(itemType(record.get("type")));
    item.action = action(record, "action", lat, lng);
    StubData.Record product = item.action != null && item.action.getType() == ActionType.PRODUCT_ID
        ? data.find("product", item.action.getProductId()) : null;
    item.caption = record.has("caption") ? record.get("caption")
        : product != null ? product.get("title") : null;
    item.imageUrl = record.has("image") ? record.get("image")
        : product != null && product.has("image") ? product.get("image") : null;
    if (record.has("aspect")) {
      String[] aspect = record.get("aspect").split(":");
      item.aspectWidth = Integer.parseInt(aspect[0]);
      item.aspectHeight = Integer.parseInt(aspect[1]);
    }
    return item;
  }

  /** The action in the record's field, or null when it has none. */
  private StreamAction action(StubData.Record record, String field, Double lat, Double lng) {
    if (!record.has(field)) {
      return null;
    }
    String[] parts = record.get(field).split(":", 2);
    String value = parts.length > 1 ? parts[1] : null;
    StreamAction action;
    switch (parts[0]) {
      case "query":
        action = new StreamAction(ActionType.TEXT_QUERY);
        action.query = value;
        break;
      case "url":
        action = new StreamAction(ActionType.EXTERNAL_URL);
        action.url = value;
        break;
      case "circular":
        action = new StreamAction(ActionType.CIRCULAR);
        action.circularId = Long.parseLong(value);
        break;
      case "stream":
        action = new StreamAction(ActionType.EMBEDDED_STREAM);
        action.embeddedStream = stream(value, lat, lng);
        break;
      case "sales":
        action = new StreamAction(ActionType.SALES);
        break;
      case "product":
        action = new StreamAction(ActionType.PRODUCT_ID);
        action.productId = value;
        break;
      case "orders":
        action = new StreamAction(ActionType.LURCH_ORDERS);
        break;
      case "order":
        action = new StreamAction(ActionType.LURCH_ORDER_DETAILS);
        action.orderId = value;
        break;
      default:
        throw new IllegalArgumentException("No stream action " + parts[0]);
    }
    return action;
  }

  /**
   * The sales: each product whose new offers differ in price, with its lowest price and the saving
   * on the highest, the largest saving first.
   */
  private StreamModel sales() {
    List<StreamItem> items = new ArrayList<StreamItem>();
    List<Double> savings = new ArrayList<Double>();
    for (StubData.Record product : data.all("product")) {
      double low = Double.MAX_VALUE;
      double high = 0;
      String merchant = null;
      for (StubData.Record listing : data.where("listing", "product", product.get("id"))) {
        if (!"new".equals(listing.get("condition"))) {
          continue;
        }
        double price = listing.getDouble("price");
        if (price < low) {
          low = price;
          merchant = listing.get("merchant");
        }
        high = Math.max(high, price);
      }
      if (merchant == null || high - low < 0.005) {
        continue;
      }
      StreamItem item = new StreamItem(StreamItem.ItemType.IMAGE_WITH_BOTTOM_CAPTION);
      item.caption = String.format(Locale.US, "%s: $%.2f at %s, save $%.2f",
          product.get("title"), low, merchant, high - low);
      item.imageUrl = product.has("image") ? product.get("image") : null;
      item.aspectWidth = 1;
      item.aspectHeight = 1;
      item.action = new StreamAction(ActionType.PRODUCT_ID);
      item.action.productId = product.get("id");
      int at = 0;
      while (at < savings.size() && savings.get(at) >= high - low) {
        at++;
      }
      items.add(at, item);
      savings.add(at, high - low);
    }
    StreamBuilder builder = StreamModel.newBuilder();
    if (!items.isEmpty()) {
      SectionBuilder section = StreamSection.newBuilder().setLayout(SectionLayout.GRID)
          .setTitle("Lower prices online", null).setColumns(2, 3).setPadItems(true);
      for (StreamItem item : items) {
        section.addItems(item);
      }
      builder.addSections(section);
    }
    return builder.build();
  }

  private boolean inArea(String id, Double lat, Double lng) {
    StubData.Record area = data.find("area", id);
    return lat != null && lng != null && area != null
        && distanceKm(lat, lng, area.getDouble("lat"), area.getDouble("lng"))
            <= area.getDouble("radius_km");
  }

  private static StreamItem.ItemType itemType(String name) {
    switch (name) {
      case "fill_image":
        return StreamItem.ItemType.FILL_IMAGE;
      case "overlay_caption":
        return StreamItem.ItemType.IMAGE_WITH_OVERLAY_CAPTION;
      default:
        return StreamItem.ItemType.IMAGE_WITH_BOTTOM_CAPTION;
    }
  }

  private static SectionLayout layout(String name) {
    switch (name) {
      case "gallery":
        return SectionLayout.GALLERY;
      case "horizontal_swipe":
        return SectionLayout.HORIZONTAL_SWIPE;
      case "list":
        return SectionLayout.LIST_WITH_SEPARATORS;
      default:
        return SectionLayout.GRID;
    }
  }

  private static Double number(String value) {
    return value == null ? null : Double.valueOf(value);
  }

  private static byte[] serialize(Object object) throws IOException {
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
      out.writeObject(object);
    }
    return bytes.toByteArray();
  }

  private static String digest(byte[] bytes) {
    try {
      StringBuilder hex = new StringBuilder();
      for (byte b : MessageDigest.getInstance("SHA-1").digest(bytes)) {
        hex.append(String.format("%02x", b));
      }
      return hex.toString();
    } catch (NoSuchAlgorithmException e) {
      throw new IllegalStateException(e);
    }
  }

  private static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
    double dLat = Math.toRadians(lat2 - lat1);
    double dLng = Math.toRadians(lng2 - lng1);
    double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
        * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
    return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
  }
}
