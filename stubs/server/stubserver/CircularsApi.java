/*
 * The stand-in server's circulars paths: a merchant's circular with its categories and stores, a
 * category's offers and one offer with its child offers, computed from the circulars data file
 * and sent in the byte form of the app's circular messages (unnamed.CircularMessages); and
 * the product offer a circular offer stands for.
 */
package stubserver;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.CategoryOffers;
import unnamed.CircularCategory;
import unnamed.CircularDetails;
import unnamed.CircularMessages;
import unnamed.CircularOffer;
import unnamed.Offer;
import unnamed.OfferExtras;
import unnamed.OfferSummary;
import unnamed.StoreOffer;

final class CircularsApi {
  private final StubData data;

  private CircularsApi(StubData data) {
    this.data = data;
  }

  static void register(StubServer server) {
    CircularsApi api = new CircularsApi(server.data);
    server.handle("/api/circulars/details", api::details);
    server.handle("/api/circulars/category", api::category);
    server.handle("/api/circulars/offer", api::offer);
    server.handle("/api/offer", api::productOffer);
  }

  /** ?merchant=id: the merchant's circular; 404 when it has none. */
  private byte[] details(StubServer.Request request) throws IOException {
    String merchant = request.query.get("merchant");
    List<StubData.Record> found = data.where("circular", "merchant", String.valueOf(merchant));
    if (found.isEmpty()) {
      throw new StubServer.HttpError(404, "No circular for merchant " + merchant);
    }
    StubData.Record circular = found.get(0);
    List<CircularCategory> categories = new ArrayList<CircularCategory>();
    for (StubData.Record category : data.where("circular_category", "merchant", merchant)) {
      int count = data.where("circular_offer", "category", category.get("id")).size();
      categories.add(new CircularCategory(category.get("id"), category.get("name"), count));
    }
    StoreOffer featured = null;
    List<StoreOffer> stores = new ArrayList<StoreOffer>();
    for (StubData.Record store : data.where("circular_store", "merchant", merchant)) {
      StoreOffer offer = StoreOffer.create(circular.get("merchant_name"), store.get("name"),
          (int) Math.round(store.getDouble("lat") * 1e6),
          (int) Math.round(store.getDouble("lng") * 1e6), lines(store.get("key_lines")),
          store.get("url"));
      if (store.get("featured").equals("1")) {
        featured = offer;
      } else {
        stores.add(offer);
      }
    }
    OfferExtras extras = circular.has("details") || circular.has("expires")
        ? new OfferExtras(lines(circular.get("details")), optional(circular, "expires"),
            optional(circular, "link"), optional(circular, "disclaimer"))
        : null;
    return CircularMessages.toBytes(new CircularDetails(Long.parseLong(merchant),
        circular.get("title"), circular.get("tracking"), optional(circular, "logo"), categories,
        featured, stores, optional(circular, "price_note"), optional(circular, "expand"), extras));
  }

  /** ?id=category: the category's offers (not their child offers). */
  private byte[] category(StubServer.Request request) throws IOException {
    String id = String.valueOf(request.query.get("id"));
    if (data.find("circular_category", id) == null) {
      throw new StubServer.HttpError(404, "No category " + id);
    }
    List<CircularOffer> offers = new ArrayList<CircularOffer>();
    for (StubData.Record offer : data.where("circular_offer", "category", id)) {
      offers.add(offer(offer));
    }
    return CircularMessages.toBytes(new CategoryOffers(id, offers));
  }

  /** ?id=offer: one offer with its child offers. */
  private byte[] offer(StubServer.Request request) throws IOException {
    StubData.Record offer = data.find("circular_offer", String.valueOf(request.query.get("id")));
    if (offer == null) {
      throw new StubServer.HttpError(404, "No offer " + request.query.get("id"));
    }
    return CircularMessages.toBytes(offer(offer));
  }

  /** ?id=offer: the product offer a circular offer stands for, as the app's Offer message. */
  private byte[] productOffer(StubServer.Request request) throws IOException {
    StubData.Record offer = data.find("product_offer", String.valueOf(request.query.get("id")));
    if (offer == null) {
      throw new StubServer.HttpError(404, "No product offer " + request.query.get("id"));
    }
    return Offer.newBuilder().setLabel(offer.get("label")).setUrl(offer.get("url"))
        .setTrackingId(offer.get("id")).build().toByteArray();
  }

  private CircularOffer offer(StubData.Record offer) {
    List<CircularOffer> children = new ArrayList<CircularOffer>();
    for (StubData.Record child : data.where("circular_offer", "parent", offer.get("id"))) {
      children.add(offer(child));
    }
    String merchant = "";
    StubData.Record category = data.find("circular_category", offer.get("category"));
    if (category != null) {
      List<StubData.Record> circular = data.where("circular", "merchant", category.get("merchant"));
      merchant = circular.isEmpty() ? "" : circular.get(0).get("merchant_name");
    }
    OfferSummary summary = new OfferSummary(offer.get("title"), optional(offer, "image"),
        merchant.isEmpty() ? null : merchant);
    return new CircularOffer(offer.get("id"), summary, new ArrayList<String>(),
        optional(offer, "price"), optional(offer, "savings"), optional(offer, "description"),
        optional(offer, "restrictions"), optional(offer, "product"), children);
  }

  private static String optional(StubData.Record record, String key) {
    return record.has(key) && !record.get(key).isEmpty() ? record.get(key) : null;
  }

  private static List<String> lines(String field) {
    return field.isEmpty() ? new ArrayList<String>()
        : new ArrayList<String>(Arrays.asList(field.split("\\|")));
  }
}
