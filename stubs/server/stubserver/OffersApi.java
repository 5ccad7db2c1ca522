/*
 * The stand-in server's offers, wallet and spots paths: each reply is computed from the request,
 * the data file and what each account saved. Also the stand-in of the voucher checkout (a payment
 * service): plain HTML pages that decline unless a test has set the checkout to paid.
 */
package stubserver;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.Category;
import unnamed.ClientRequest;
import unnamed.Config2;
import unnamed.ConfigRecord;
import unnamed.Coordinates;
import unnamed.Coupon;
import unnamed.ItemStatus;
import unnamed.LocaleRequest;
import unnamed.MessageProto;
import unnamed.PagedItems;
import unnamed.SessionBuilder;
import unnamed.SessionRecord;
import unnamed.VoucherState;

final class OffersApi {
  /** How far from the asking location nearby offers are looked for. */
  private static final double NEARBY_KM = 25;
  /** Key source of vouchers (the app's CachedOffer uses it too). */
  private static final String VOUCHER_SOURCE = "SELF";
  /** The image of the vouchers' provider (an image record of the data file). */
  private static final String PROVIDER_IMAGE = "offers/provider.png";
  // Wire numbers of the app's enums.
  private static final int STATUS_SUCCESS = 0;
  private static final int STATUS_INVALID_REQUEST = 2;
  private static final int SPOT_SUCCESS = 0;
  private static final int SPOT_ALREADY_SAVED = 2;
  private static final int SPOT_NOT_AVAILABLE = 3;
  private static final int REGIONS_SUCCESS = 1;
  private static final int REGIONS_ERROR = 2;
  private static final int PROVIDER_GOOGLE = 0;
  private static final int PROVIDER_GOOGLE_VOUCHER = 1;
  private static final int VISIBLE = 1;
  private static final int HIDDEN = 2;
  // Checkout result codes the app knows.
  private static final int CHECKOUT_DECLINED = 1;
  private static final int CHECKOUT_USER_LIMIT = 5;
  private static final int CHECKOUT_SOLD_OUT = 6;
  private static final int CHECKOUT_EXPIRED = 11;

  /** The saved offers of one account, each with the wallet version that last changed it. */
  private static final class Wallet {
    long version;
    final Map<String, MessageProto> offers = new LinkedHashMap<String, MessageProto>();
    final Map<String, Long> changed = new HashMap<String, Long>();

    void put(String entityId, MessageProto offer) {
      version++;
      offers.put(entityId, offer);
      changed.put(entityId, version);
    }
  }

  private final StubServer server;
  private final StubData data;
  private final LocalDate today = LocalDate.now();
  private final Map<String, Wallet> wallets = new HashMap<String, Wallet>();
  private final Map<String, Set<String>> subscriptions = new HashMap<String, Set<String>>();
  /** Vouchers sold since the server started, by voucher id. */
  private final Map<String, Integer> sold = new HashMap<String, Integer>();
  /** The account signed in to the checkout (its session), and the orders it paid. */
  private String checkoutAccount;
  private final List<String[]> orders = new ArrayList<String[]>();

  private OffersApi(StubServer server) {
    this.server = server;
    this.data = server.data;
  }

  static void register(StubServer server) {
    OffersApi api = new OffersApi(server);
    server.handle("/api/coupons/nearby", api::nearby);
    server.handle("/api/coupons/save", api::save);
    server.handle("/api/coupons/getsubscribedregions", api::regions);
    server.handle("/api/coupons/subscribetoregions", api::subscribe);
    server.handle("/api/spots/getitems", api::spotItems);
    server.handle("/api/spots/dispenseitem", api::dispense);
    server.handle("/cm/r/sf", api::activate);
    server.handle("/cm/b/transport", api::transport);
    server.handle("/offers/checkout", api::checkoutSignIn);
    server.handle("/offers/purchase", api::purchase);
    server.handle("/offers/checkout/pay", api::checkoutPay);
    server.handle("/offers/checkout/confirm", api::checkoutConfirm);
    server.handle("/offers/purchase/done", api::purchaseDone);
  }

  // ---------------------------------------------------------------------------------------------
  // /api/coupons/nearby (LocaleRequest: 1 location, 6 area token, 8 categories) → Response2
  // (1 status, 2 pages of coupons by category, 3 message, 4 vouchers).

  private byte[] nearby(StubServer.Request request) {
    LocaleRequest query = (LocaleRequest) LocaleRequest.PARSER.a(request.body);
    List<Wire.Field> fields = Wire.read(request.body);
    Wire.Field areaField = Wire.first(fields, 6);
    List<Category> categories = new ArrayList<Category>();
    for (Wire.Field field : fields) {
      if (field.number == 8 && field.bytes == null) {
        categories.add(Category.forNumber((int) field.value));
      } else if (field.number == 8) {
        for (long packed : varints(field.bytes)) {
          categories.add(Category.forNumber((int) packed));
        }
      }
    }
    double lat;
    double lng;
    double radius;
    if (areaField != null) {
      StubData.Record area = data.find("area", areaField.string());
      if (area == null) {
        return new Wire().varint(1, STATUS_INVALID_REQUEST)
            .string(3, "Unknown area " + areaField.string()).toByteArray();
      }
      lat = area.getDouble("lat");
      lng = area.getDouble("lng");
      radius = area.getDouble("radius_km");
    } else if (query.hasTimeZone()) {
      lat = query.getTimeZone().getLatitude();
      lng = query.getTimeZone().getLongitude();
      radius = NEARBY_KM;
    } else {
      return new Wire().varint(1, STATUS_INVALID_REQUEST).string(3, "No location or area")
          .toByteArray();
    }
    Wire reply = new Wire().varint(1, STATUS_SUCCESS);
    // Coupons: one page a category asked for, nearest first.
    for (Category category : categories) {
      if (category == null) {
        continue;
      }
      Wire page = new Wire().string(1, capitalize(category.name()));
      for (StubData.Record coupon : near("coupon", lat, lng, radius)) {
        if (coupon.get("category").equals(category.name())) {
          page.message(2, nearbyCoupon(coupon));
        }
      }
      reply.message(2, page.varint(3, category.getNumber()));
    }
    // Vouchers of the categories asked for.
    for (StubData.Record voucher : near("voucher", lat, lng, radius)) {
      if (categories.contains(Category.valueOf(voucher.get("category")))) {
        reply.message(4, nearbyVoucher(voucher));
      }
    }
    return reply.toByteArray();
  }

  /** The offers of a kind within the radius that have not expired, nearest first. */
  private List<StubData.Record> near(String kind, double lat, double lng, double radiusKm) {
    List<StubData.Record> result = new ArrayList<StubData.Record>();
    for (StubData.Record offer : data.all(kind)) {
      StubData.Record place = data.find("place", offer.get("place"));
      if (place != null && !expiry(offer).isBefore(today)
          && distanceKm(lat, lng, place.getDouble("lat"), place.getDouble("lng")) <= radiusKm) {
        result.add(offer);
      }
    }
    result.sort(Comparator.comparingDouble(offer -> {
      StubData.Record place = data.find("place", offer.get("place"));
      return distanceKm(lat, lng, place.getDouble("lat"), place.getDouble("lng"));
    }));
    return result;
  }

  /**
   * A nearby coupon (Profile2: 1 offer id, 2 title, 4 detail lines, 5 source, 7 terms, 8 place,
   * 9 image, 10 expiry, 14 description).
   */
  private Wire nearbyCoupon(StubData.Record coupon) {
    Wire wire = new Wire().string(1, coupon.get("id")).string(2, coupon.get("title"));
    for (String line : coupon.get("details").split("\\|")) {
      wire.string(4, line);
    }
    return wire.string(5, coupon.get("source")).string(7, coupon.get("terms"))
        .message(8, place(coupon)).string(9, coupon.get("image"))
        .message(10, date(expiry(coupon))).string(14, coupon.get("details").replace('|', '\n'));
  }

  /**
   * A nearby voucher (RecordMessage2: 1 id, 2 place, 3 label, 4 title, 5 note, 6 detail lines,
   * 7 story, 8 terms, 9 image, 10 sale end, 11 redeem by, 12 price, 13 value, 14 on sale, 15 left,
   * 16 sale end in ms, 17 discount, 18 merchant, 19 sold, 23 provider image).
   */
  private Wire nearbyVoucher(StubData.Record voucher) {
    StubData.Record merchant = merchant(voucher);
    LocalDate saleEnd = today.plusDays(voucher.getInt("sale_ends_in_days"));
    Wire wire = new Wire().string(1, voucher.get("id")).message(2, place(voucher))
        .string(3, voucher.get("label")).string(4, voucher.get("title"))
        .string(5, "Value $" + cents(voucher.getInt("value")));
    for (String line : voucher.get("details").split("\\|")) {
      wire.string(6, line);
    }
    return wire.string(7, voucher.get("story")).string(8, voucher.get("terms"))
        .string(9, voucher.get("image")).message(10, date(saleEnd))
        .message(11, date(today.plusDays(voucher.getInt("redeem_in_days"))))
        .varint(12, voucher.getInt("price")).varint(13, voucher.getInt("value"))
        .varint(14, voucher.getInt("max")).varint(15, voucher.getInt("max") - sold(voucher))
        .fixed64(16, saleEnd.atStartOfDay(java.time.ZoneId.systemDefault()).toInstant()
            .toEpochMilli())
        .varint(17, voucher.getInt("discount")).string(18, merchant.get("name"))
        .varint(19, sold(voucher)).string(23, PROVIDER_IMAGE);
  }

  /**
   * The place of an offer (Profile: 1 place id, 2 location, 3 merchant, 4 address, 5 phone,
   * 6 url, 7 reviews, 8 rating).
   */
  private Wire place(StubData.Record offer) {
    StubData.Record place = data.find("place", offer.get("place"));
    StubData.Record merchant = data.find("merchant", place.get("merchant"));
    Coordinates location = Coordinates.newBuilder().setLatitude(place.getDouble("lat"))
        .setLongitude(place.getDouble("lng")).build();
    return new Wire().fixed64(1, place.getLong("id")).bytes(2, location.toByteArray())
        .string(3, merchant.get("name")).string(4, place.get("address").replace('|', '\n'))
        .string(5, merchant.get("phone")).string(6, merchant.get("url"))
        .varint(7, place.getInt("reviews")).varint(8, place.getInt("rating"));
  }

  // ---------------------------------------------------------------------------------------------
  // /api/coupons/save (ItemMessage2: 1 source, 2 offer id, 3 code) → RpcResponse (1 status,
  // 2 message).

  private byte[] save(StubServer.Request request) throws StubServer.HttpError {
    String account = StubServer.requireAccount(request);
    List<Wire.Field> fields = Wire.read(request.body);
    Wire.Field source = Wire.first(fields, 1);
    Wire.Field offerId = Wire.first(fields, 2);
    StubData.Record coupon = offerId == null ? null : data.find("coupon", offerId.string());
    if (coupon == null || source == null || !coupon.get("source").equals(source.string())) {
      return new Wire().varint(1, STATUS_INVALID_REQUEST).string(2, "No such offer")
          .toByteArray();
    }
    if (expiry(coupon).isBefore(today)) {
      return new Wire().varint(1, STATUS_INVALID_REQUEST).string(2, "Offer expired")
          .toByteArray();
    }
    saveOffer(account, coupon);
    return new Wire().varint(1, STATUS_SUCCESS).toByteArray();
  }

  // ---------------------------------------------------------------------------------------------
  // Areas: /api/coupons/getsubscribedregions (ClientRequest: 1 location) → CouponList (1 areas:
  // Coupon 1 name, 2 geo token, 3 the area the location is in, 4 subscribed);
  // /api/coupons/subscribetoregions (CouponIdLists: 1 areas to add, 2 to remove) → StatusResponse.

  private byte[] regions(StubServer.Request request) {
    ClientRequest query = (ClientRequest) ClientRequest.PARSER.a(request.body);
    List<StubData.Record> areas = new ArrayList<StubData.Record>(data.all("area"));
    StubData.Record here = null;
    if (query.hasHeader()) {
      double lat = query.getHeader().getLatitude();
      double lng = query.getHeader().getLongitude();
      areas.sort(Comparator.comparingDouble(
          area -> distanceKm(lat, lng, area.getDouble("lat"), area.getDouble("lng"))));
      StubData.Record nearest = areas.isEmpty() ? null : areas.get(0);
      if (nearest != null && distanceKm(lat, lng, nearest.getDouble("lat"),
          nearest.getDouble("lng")) <= nearest.getDouble("radius_km")) {
        here = nearest;
      }
    }
    Set<String> subscribed = subscriptions(request.account);
    Wire reply = new Wire();
    synchronized (this) {
      for (StubData.Record area : areas) {
        Coupon coupon = Coupon.newBuilder().setCode(area.get("name"))
            .setDescription(area.get("id")).build();
        // The builder has no setters for the flags: they are appended (a later field merges in).
        Wire flags = new Wire().bool(3, area == here).bool(4, subscribed.contains(area.get("id")));
        reply.bytes(1, concat(coupon.toByteArray(), flags.toByteArray()));
      }
    }
    return reply.toByteArray();
  }

  private byte[] subscribe(StubServer.Request request) throws StubServer.HttpError {
    String account = StubServer.requireAccount(request);
    List<String> added = new ArrayList<String>();
    List<String> removed = new ArrayList<String>();
    for (Wire.Field field : Wire.read(request.body)) {
      if (data.find("area", field.string()) == null) {
        return new Wire().varint(1, REGIONS_ERROR).toByteArray();
      }
      (field.number == 1 ? added : removed).add(field.string());
    }
    synchronized (this) {
      Set<String> subscribed = subscriptions(account);
      subscribed.addAll(added);
      subscribed.removeAll(removed);
    }
    return new Wire().varint(1, REGIONS_SUCCESS).toByteArray();
  }

  private synchronized Set<String> subscriptions(String account) {
    if (account == null) {
      return new HashSet<String>();
    }
    return subscriptions.computeIfAbsent(account, a -> new HashSet<String>());
  }

  // ---------------------------------------------------------------------------------------------
  // Spots: /api/spots/getitems (ConfigRecord: 1 numeric id, 2 code) → SpotList (1 status, 2 items:
  // EventRecord 1 item id, 2 label, 4 image, 5 text, 6 item name);
  // /api/spots/dispenseitem (SessionRecord: 1 numeric id, 2 item id, 3 code, 4 item name) →
  // StatusResponse4 (1 status, 2 offer ids, 3 message).

  private byte[] spotItems(StubServer.Request request) {
    ConfigRecord query = (ConfigRecord) ConfigRecord.PARSER.a(request.body);
    Wire.Field code = Wire.first(Wire.read(request.body), 2);
    StubData.Record spot = spot(code != null ? code.string() : null, query.getVersion());
    StubData.Record coupon = spot == null ? null : data.find("coupon", spot.get("offer"));
    if (coupon == null || expiry(coupon).isBefore(today)) {
      return new Wire().varint(1, SPOT_NOT_AVAILABLE).toByteArray();
    }
    StubData.Record merchant = merchant(coupon);
    Wire item = new Wire().fixed64(1, coupon.getLong("id"))
        .string(2, merchant.get("name")).string(4, coupon.get("image"))
        .string(5, coupon.get("title")).string(6, coupon.get("id"));
    return new Wire().varint(1, SPOT_SUCCESS).message(2, item).toByteArray();
  }

  private byte[] dispense(StubServer.Request request) throws StubServer.HttpError {
    String account = StubServer.requireAccount(request);
    SessionRecord query = (SessionRecord) SessionRecord.PARSER.a(request.body);
    List<Wire.Field> fields = Wire.read(request.body);
    Wire.Field code = Wire.first(fields, 3);
    Wire.Field itemName = Wire.first(fields, 4);
    StubData.Record spot = spot(code != null ? code.string() : null, query.getStartTime());
    StubData.Record coupon = spot == null ? null : data.find("coupon", spot.get("offer"));
    boolean sameItem = coupon != null && (code != null
        ? itemName != null && itemName.string().equals(coupon.get("id"))
        : query.getEndTime() == coupon.getLong("id"));
    if (!sameItem || expiry(coupon).isBefore(today)) {
      return new Wire().varint(1, SPOT_NOT_AVAILABLE).string(3, "Offer not available")
          .toByteArray();
    }
    if (!saveOffer(account, coupon)) {
      return new Wire().varint(1, SPOT_ALREADY_SAVED).string(3, "Offer already saved")
          .toByteArray();
    }
    return new Wire().varint(1, SPOT_SUCCESS).string(2, coupon.get("id")).toByteArray();
  }

  private StubData.Record spot(String code, long numericId) {
    if (code != null) {
      return data.find("spot", code);
    }
    for (StubData.Record spot : data.all("spot")) {
      if (spot.getLong("numeric_id") == numericId) {
        return spot;
      }
    }
    return null;
  }

  // ---------------------------------------------------------------------------------------------
  // The wallet: GET /cm/r/sf activates it; POST /cm/b/transport (X-rpc-method syncOffers, Config2:
  // 3 the client's changed offers with the version it has) answers Config2 1 (PagedItems: the
  // offers changed since that version, and the current version).

  private byte[] activate(StubServer.Request request) throws StubServer.HttpError {
    String account = StubServer.requireAccount(request);
    wallet(account);
    return ("Wallet active for " + account).getBytes(StandardCharsets.UTF_8);
  }

  private byte[] transport(StubServer.Request request) throws StubServer.HttpError {
    String account = StubServer.requireAccount(request);
    if (!"syncOffers".equals(request.rpcMethod)) {
      throw new StubServer.HttpError(404, "Unknown method " + request.rpcMethod);
    }
    Config2 sync = Config2.parseFrom(request.body);
    Wire.Field records = Wire.first(Wire.read(request.body), 3);
    // The records field has the shape of PagedItems: 1 offers, 2 the version the client has.
    PagedItems changes = records != null ? PagedItems.parseFrom(records.bytes) : null;
    long since = sync.hasRecords() ? sync.getRecords().getTimestamp() : -1L;
    SessionBuilder reply = PagedItems.newBuilder();
    synchronized (this) {
      Wallet wallet = wallet(account);
      if (changes != null) {
        for (MessageProto change : changes.getItemsList()) {
          String id = entityId(change);
          MessageProto stored = wallet.offers.get(id);
          if (stored == null) {
            continue;  // Only offers the account has can change.
          }
          // Redeemed or saved again, hidden or shown: the client's state is taken.
          unnamed.MessageProtoBuilder merged = MessageProto.newBuilder(stored);
          if (change.hasVoucherState()) {
            merged.setStatus(change.getStatus());
          }
          if (change.hasFirstValue()) {
            merged.setCreatedAt(change.getFirstValue());
          }
          if (change.hasItemStatus()) {
            merged.setDetail(ItemStatus.newBuilder(change.getMeta()));
          }
          wallet.put(id, merged.build());
        }
      }
      for (Map.Entry<String, MessageProto> offer : wallet.offers.entrySet()) {
        boolean hidden = offer.getValue().getMeta().getVisibility() == unnamed.Visibility.HIDDEN;
        // A full sync leaves hidden offers out; a diff brings them so the client drops them.
        if (since < 0 ? !hidden : wallet.changed.get(offer.getKey()) > since) {
          reply.addItem(offer.getValue());
        }
      }
      reply.setTimestamp(wallet.version);
    }
    return Config2.newBuilder().setHeader(reply).build().toByteArray();
  }

  /** The wallet of an account, made with the offers the data file says it saved. */
  private synchronized Wallet wallet(String account) {
    Wallet wallet = wallets.get(account);
    if (wallet == null) {
      wallet = new Wallet();
      wallets.put(account, wallet);
      for (StubData.Record saved : data.where("saved", "account", account)) {
        StubData.Record coupon = data.find("coupon", saved.get("offer"));
        MessageProto offer = savedOffer(coupon, coupon.get("source"), PROVIDER_GOOGLE);
        if (saved.get("state").equals("REDEEMED")) {
          offer = MessageProto.newBuilder(offer).setStatus(VoucherState.REDEEMED).build();
        }
        wallet.put(entityId(offer), offer);
      }
    }
    return wallet;
  }

  /** Saves a coupon for the account; false when it is saved already (and not hidden). */
  private synchronized boolean saveOffer(String account, StubData.Record coupon) {
    return saveOffer(account, savedOffer(coupon, coupon.get("source"), PROVIDER_GOOGLE));
  }

  private synchronized boolean saveOffer(String account, MessageProto offer) {
    Wallet wallet = wallet(account);
    String id = entityId(offer);
    MessageProto stored = wallet.offers.get(id);
    if (stored != null && stored.getMeta().getVisibility() != unnamed.Visibility.HIDDEN) {
      return false;
    }
    wallet.put(id, offer);
    return true;
  }

  /**
   * A saved offer (MessageProto: 1 wallet entity, 2 image, 3 title, 6 story (a coupon's details),
   * 7 terms, 9 merchant, 10 expiry, 16 changed at, 19 provider, 20 redemption, 22 state, 24 key,
   * 26 code, 27 visibility).
   */
  private MessageProto savedOffer(StubData.Record offer, String source, int provider) {
    StubData.Record place = data.find("place", offer.get("place"));
    StubData.Record merchant = merchant(offer);
    long now = System.currentTimeMillis();
    // Profile4: 2 merchant, 3 (PurchaseDetails 1 text, 2 phone), 4 url, 7 (CardGroup 1 address
    // lines, 2 location).
    Wire stores = new Wire();
    for (String line : place.get("address").split("\\|")) {
      stores.string(1, line);
    }
    stores.message(2, new Wire().doubleValue(1, place.getDouble("lat"))
        .doubleValue(2, place.getDouble("lng")));
    Wire profile = new Wire().string(2, merchant.get("name"))
        .message(3, new Wire().string(1, offer.get("title")).string(2, merchant.get("phone")))
        .string(4, merchant.get("url")).message(7, stores);
    LocalDate expiry = offer.kind.equals("voucher")
        ? today.plusDays(offer.getInt("redeem_in_days")) : expiry(offer);
    String code =
        offer.has("code") ? offer.get("code") : "V" + offer.get("id") + "-" + now % 100000;
    Wire wire = new Wire()
        .message(1, new Wire().string(1, source).string(2, offer.get("id")).varint(3, now))
        .string(2, offer.get("image")).string(3, offer.get("title"))
        .string(6, offer.has("story") ? offer.get("story")
            : offer.get("details").replace("|", "<br>"))
        .string(7, offer.get("terms")).message(9, profile)
        .message(10, new Wire().varint(1, expiry.getYear()).varint(2, expiry.getMonthValue())
            .varint(3, expiry.getDayOfMonth()))
        .varint(16, now).varint(19, provider).varint(20, 0).varint(22, 0)
        .message(24, new Wire().string(1, offer.get("id")).string(2, source))
        .string(26, code)
        .message(27, new Wire().varint(1, VISIBLE).varint(2, now));
    return MessageProto.parseFrom(wire.toByteArray());
  }

  private static String entityId(MessageProto offer) {
    return offer.getHeader().getName() + ":" + offer.getHeader().getValue();
  }

  // ---------------------------------------------------------------------------------------------
  // The voucher checkout, a payment service: HTML pages. The app signs in to the checkout host
  // (the "Google Checkout" token is the sign-in URL, debug.shopper.checkout + /offers/checkout
  // ?auth=<wallet token>), then loads /offers/purchase?client=..&tid=<voucher>&token=.. on the
  // server's host, which sends it to the checkout's payment page. Paying there declines unless
  // StubServer.setCheckoutPaid(true); the result page (server host, /offers/purchase/done) holds
  // the details the app reads: the buyer's e-mail, or an error code behind #error.

  private byte[] checkoutSignIn(StubServer.Request request) throws StubServer.HttpError {
    String account = server.accountForToken(request.query.get("auth"));
    if (account == null) {
      throw new StubServer.HttpError(403, "Checkout sign-in failed");
    }
    synchronized (this) {
      checkoutAccount = account;
    }
    return page("Checkout", "<p>Signed in to the checkout as " + html(account) + ".</p>");
  }

  private byte[] purchase(StubServer.Request request) {
    StubData.Record voucher = data.find("voucher", String.valueOf(request.query.get("tid")));
    int refusal;
    synchronized (this) {
      refusal = voucher == null ? CHECKOUT_DECLINED
          : sold(voucher) >= voucher.getInt("max") ? CHECKOUT_SOLD_OUT
          : voucher.getInt("sale_ends_in_days") < 0 ? CHECKOUT_EXPIRED
          : checkoutAccount != null && bought(checkoutAccount, voucher.get("id"))
              ? CHECKOUT_USER_LIMIT : 0;
    }
    if (refusal != 0) {
      return redirect(server.baseUrl() + "/offers/purchase/done?status=" + refusal + "#error");
    }
    return redirect(server.checkoutUrl() + "/offers/checkout/pay?tid=" + voucher.get("id"));
  }

  private byte[] checkoutPay(StubServer.Request request) throws StubServer.HttpError {
    StubData.Record voucher = data.find("voucher", String.valueOf(request.query.get("tid")));
    if (voucher == null) {
      throw new StubServer.HttpError(404, "No such voucher");
    }
    return page("Checkout", "<p>" + html(voucher.get("title")) + "</p><p>Total: $"
        + cents(voucher.getInt("price")) + "</p><p><a id=\"pay\" href=\"" + server.checkoutUrl()
        + "/offers/checkout/confirm?tid=" + voucher.get("id") + "\">Pay now</a></p>");
  }

  private byte[] checkoutConfirm(StubServer.Request request) throws StubServer.HttpError {
    StubData.Record voucher = data.find("voucher", String.valueOf(request.query.get("tid")));
    if (voucher == null) {
      throw new StubServer.HttpError(404, "No such voucher");
    }
    int order;
    synchronized (this) {
      if (!server.checkoutPaid || checkoutAccount == null) {
        return redirect(server.baseUrl() + "/offers/purchase/done?status=" + CHECKOUT_DECLINED
            + "#error");
      }
      sold.merge(voucher.get("id"), 1, Integer::sum);
      saveOffer(checkoutAccount, savedOffer(voucher, VOUCHER_SOURCE, PROVIDER_GOOGLE_VOUCHER));
      orders.add(new String[] {checkoutAccount, voucher.get("id")});
      order = orders.size();
    }
    return redirect(server.baseUrl() + "/offers/purchase/done?order=" + order);
  }

  private synchronized byte[] purchaseDone(StubServer.Request request) {
    String details = request.query.containsKey("status") ? request.query.get("status")
        : String.valueOf(CHECKOUT_DECLINED);
    String order = request.query.get("order");
    if (order != null && order.matches("[1-9][0-9]*") && Integer.parseInt(order) <= orders.size()) {
      details = orders.get(Integer.parseInt(order) - 1)[0];
    }
    return page("Your purchase", "<div class=\"goh-display-none\" id=\"shopper-details\"><div>"
        + html(details) + "</div></div>");
  }

  private boolean bought(String account, String voucherId) {
    for (String[] order : orders) {
      if (order[0].equals(account) && order[1].equals(voucherId)) {
        return true;
      }
    }
    return false;
  }

  private synchronized int sold(StubData.Record voucher) {
    return voucher.getInt("sold") + sold.getOrDefault(voucher.get("id"), 0);
  }

  private static byte[] redirect(String url) {
    return page("Redirecting", "<meta http-equiv=\"refresh\" content=\"0; url=" + html(url)
        + "\"><p><a href=\"" + html(url) + "\">Continue</a></p>");
  }

  private static byte[] page(String title, String body) {
    return ("<!DOCTYPE html><html><head><title>" + html(title) + "</title></head><body>" + body
        + "</body></html>").getBytes(StandardCharsets.UTF_8);
  }

  private static String html(String text) {
    return text.replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;");
  }

  // ---------------------------------------------------------------------------------------------

  private StubData.Record merchant(StubData.Record offer) {
    return data.find("merchant", data.find("place", offer.get("place")).get("merchant"));
  }

  private LocalDate expiry(StubData.Record offer) {
    return today.plusDays(offer.getInt(offer.kind.equals("voucher")
        ? "sale_ends_in_days" : "expires_in_days"));
  }

  /** A date as the app's date messages hold it: 1 year, 2 month, 3 day. */
  private static Wire date(LocalDate date) {
    return new Wire().varint(1, date.getYear()).varint(2, date.getMonthValue())
        .varint(3, date.getDayOfMonth());
  }

  private static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
    double dLat = Math.toRadians(lat2 - lat1);
    double dLng = Math.toRadians(lng2 - lng1);
    double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
        * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
    return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
  }

  private static List<Long> varints(byte[] packed) {
    List<Long> values = new ArrayList<Long>();
    long value = 0;
    int shift = 0;
    for (byte b : packed) {
      value |= (long) (b & 0x7f) << shift;
      shift += 7;
      if ((b & 0x80) == 0) {
        values.add(value);
        value = 0;
        shift = 0;
      }
    }
    return values;
  }

  private static byte[] concat(byte[] first, byte[] second) {
    byte[] result = new byte[first.length + second.length];
    System.arraycopy(first, 0, result, 0, first.length);
    System.arraycopy(second, 0, result, first.length, second.length);
    return result;
  }

  private static String capitalize(String name) {
    return name.charAt(0) + name.substring(1).toLowerCase();
  }

  private static String cents(int cents) {
    return String.format("%d.%02d", cents / 100, cents % 100);
  }
}
