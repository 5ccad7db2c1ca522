/*
 * The stand-in server's Shopper API paths (/api/...): each reply is computed from the request and
 * the data file.
 *
 * Requests are read through the app's own parsers and getters; fields that have no getter are
 * read by number with Wire. The replies are written with Wire, by the field numbers the app's
 * parse code reads: the reply messages have no builder, or builders without setters for the fields
 * a reply needs.
 */
package stubserver;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.stream.ImageOutputStream;

import unnamed.Ack;
import unnamed.BuildStatus;
import unnamed.ClientInfo;
import unnamed.Condition;
import unnamed.Config;
import unnamed.ConsentMode;
import unnamed.Coordinates;
import unnamed.DisplayName;
import unnamed.EmptyMessage2;
import unnamed.ErrorCode2;
import unnamed.ImageBatch;
import unnamed.ImageFormat2;
import unnamed.ImageInfo;
import unnamed.ItemType;
import unnamed.ItemType2;
import unnamed.ListOperation;
import unnamed.ListRequest;
import unnamed.Offer;
import unnamed.OfferType2;
import unnamed.Promotion;
import unnamed.PromotionType;
import unnamed.QueryType;
import unnamed.ResponseStatus;
import unnamed.ResponseType;
import unnamed.ResultCode;
import unnamed.ResultCode2;
import unnamed.ResultCode3;
import unnamed.RpcStatusCode;
import unnamed.SearchRequest;
import unnamed.SelectField;
import unnamed.SelectType;
import unnamed.ServerAddress;
import unnamed.SortOrder;
import unnamed.StatusCode3;
import unnamed.StockStatus;
import unnamed.SyncResult;
import unnamed.Venue;
import unnamed.mm;

/**
 * Answers each Shopper path from StubData read anew on every request; the only state kept is in
 * memory and shared by one instance across handlers: each account's shopping list, the product
 * names each account +1'd, and device registrations by installation. A search request is first
 * decoded into a Query, then sent by its type to details, recognize (zxing decodes a barcode from
 * the camera frame) or results (word scoring, filtering, sorting, paging). All three build their
 * replies with the same paging and response helpers, and product rows come from negotiation. The
 * +1s that /api/plusone records feed the counts and flags in negotiation, matched by product id or
 * title. Registrations made through registerDevice decide what defaultEnabled answers for that
 * account.
 */
final class ShopperApi {
  /** The filter attributes the search offers (SelectField labels). */
  private static final String BRAND = "Brand";
  private static final String NEARBY = "Sold nearby";
  private static final String LIST_NAME = "Shopping list";
  /** Nearby: within 50 km of the request's location. */
  private static final double NEARBY_METERS = 50000;

  private final StubData data;
  /** Each account's cloud shopping list: item key (kind:id) to the item as the app sent it. */
  private final Map<String, Map<String, ListItem>> lists = new ConcurrentHashMap<>();
  /** The products (titles or ids, as the app names them) each account has +1'd. */
  private final Map<String, Set<String>> plusOnes = new ConcurrentHashMap<>();
  /** Notification registrations by installation id. */
  private final Map<String, Registration> registrations = new ConcurrentHashMap<>();

  private ShopperApi(StubData data) {
    this.data = data;
  }

  static void register(StubServer server) {
    StubData data = server.data;
    ShopperApi api = new ShopperApi(data);
    // The update check: the newest release of the platform, flagged when it is newer than the
    // client's version (LogRecord: 1 tag, 2 flag, 3 count = version, 4 message = title,
    // 5 source = text, 6 detail = link).
    server.handle("/api/ping", request -> {
      ClientInfo client = (ClientInfo) ClientInfo.PARSER.parseFrom(request.body);
      StubData.Record newest = null;
      for (StubData.Record release : data.all("release")) {
        if (newest == null || release.getInt("version") > newest.getInt("version")) {
          newest = release;
        }
      }
      Wire reply = new Wire().string(1, "update")
          .bool(2, newest != null && newest.getInt("version") > client.getVersion());
      if (newest != null) {
        reply.varint(3, newest.getInt("version")).string(4, newest.get("title"))
            .string(5, newest.get("text")).string(6, newest.get("url"));
      }
      return reply.toByteArray();
    });
    server.handle("/api/search", api::search);
    server.handle("/api/lists", api::lists);
    server.handle("/api/plusone", api::plusOne);
    server.handle("/api/featuredlists", api::featuredLists);
    server.handle("/api/image", api::images);
    server.handle("/api/location/geocode", api::geocode);
    server.handle("/api/location/suggest", api::suggest);
    server.handle("/api/config", api::config);
    server.handle("/api/notifications/register", api::registerDevice);
    server.handle("/api/notifications/deregister", api::deregisterDevice);
    server.handle("/api/notifications/defaultenabled", api::defaultEnabled);
  }

  // ----------------------------------------------------------------------------------------------
  // /api/search: SearchRequest -> SearchResponse (1 responseType, 2 errorCode, 4 results
  // (Negotiation), 5 totalResults, 6 paging (SearchRequest2)).

  /** What the search request asks for, read through SearchRequest and by field number. */
  private static final class Query {
    QueryType type;
    List<String> keywords = new ArrayList<>();
    Coordinates location;
    String language;
    String region;
    int start;
    int size;
    SortOrder onlineSort;
    SortOrder storeSort;
    SortOrder resultSort;
    /** The filters the request applies, as the app sent them, and parsed. */
    List<byte[]> filterBytes = new ArrayList<>();
    List<SelectField> filters = new ArrayList<>();
    byte[] image;
  }

  private byte[] search(StubServer.Request request) {
    SearchRequest search = parse(SearchRequest.PARSER, request.body);
    List<Wire.Field> fields = Wire.read(request.body);
    Query q = new Query();
    q.type = search.getType();
    for (Object keyword : search.getKeywordsList()) {
      q.keywords.add(String.valueOf(keyword));
    }
    q.location = search.hasOptions() ? search.getOptions() : null;
    q.language = text(fields, 9);
    q.region = text(fields, 10);
    q.start = search.hasPageNumber() ? Math.max(search.getPageNumber(), 0) : 0;
    q.size = search.getPageSize() > 0 ? search.getPageSize() : 10;
    q.onlineSort = search.hasPrimarySort() ? search.getPrimarySort() : null;
    q.storeSort = search.hasSecondarySort() ? search.getSecondarySort() : null;
    q.resultSort = search.hasTertiarySort() ? search.getTertiarySort() : null;
    for (Wire.Field filter : fields) {
      if (filter.number == 17) {
        q.filterBytes.add(filter.bytes);
        q.filters.add(parse(SelectField.PARSER, filter.bytes));
      }
    }
    q.image = search.hasSourceBytes() ? search.getSourceBytes().toByteArray() : null;

    switch (q.type) {
      case CATALOG_ID:
      case OFFER_ID:
      case ONLINE_OFFER_CATALOG_ID:
      case LOCAL_STORE_CATALOG_ID:
      case LOCAL_STORE_OFFER_ID:
        return details(q, request.account);
      case FAST_IMAGE:
        return recognize(q);
      case MUSIC:
        q.keywords.addAll(MusicApi.trackWords(q.image));
        return results(q, request.account);
      default:
        return results(q, request.account);
    }
  }

  /** One product by id: its details, or one page of its online offers or of its stores. */
  private byte[] details(Query q, String account) {
    boolean offer = q.type == QueryType.OFFER_ID || q.type == QueryType.LOCAL_STORE_OFFER_ID;
    StubData.Record product = q.keywords.isEmpty() ? null
        : product(q.keywords.get(0), offer ? "offer" : "catalog");
    if (product == null) {
      return response(ResponseType.NO_RESULTS, ErrorCode2.SUCCESS, Collections.emptyList(), 0,
          paging(q, q.keywords, null, Collections.emptyList(), Collections.emptyList()));
    }
    Wire result;
    if (q.type == QueryType.ONLINE_OFFER_CATALOG_ID) {
      result = header(product);
      addListings(result, product, q, q.start, q.size);
    } else if (q.type == QueryType.LOCAL_STORE_CATALOG_ID
        || q.type == QueryType.LOCAL_STORE_OFFER_ID) {
      result = header(product);
      addStores(result, product, q, q.start, q.size);
    } else {
      result = negotiation(product, q, account, true);
    }
    return response(ResponseType.PRODUCT_DETAILS, ErrorCode2.SUCCESS,
        Collections.singletonList(result), 1,
        paging(q, q.keywords, product.get("title"), Collections.emptyList(),
            Collections.emptyList()));
  }

  /** A camera frame: a barcode drawn in it names the product (IMAGE_METADATA), else an error. */
  private byte[] recognize(Query q) {
    String code = q.image == null ? null : decodeBarcode(q.image);
    StubData.Record product = null;
    for (StubData.Record candidate : data.all("product")) {
      if (code != null && matchesCode(Collections.singletonList(code), candidate.get("upc"))) {
        product = candidate;
      }
    }
    if (product == null) {
      return response(ResponseType.ERROR, ErrorCode2.CONGAS_IMAGE_NOT_RECOGNIZED,
          Collections.emptyList(), 0, null);
    }
    Query tags = new Query();
    tags.type = QueryType.IMAGE;
    tags.location = q.location;
    tags.language = q.language;
    tags.region = q.region;
    return response(ResponseType.IMAGE_METADATA, ErrorCode2.SUCCESS, Collections.emptyList(), 0,
        paging(tags, Collections.singletonList(code), product.get("title"),
            Collections.emptyList(), Collections.emptyList()));
  }

  /** A search by words or barcodes: the matching products, filtered, sorted and paged. */
  private byte[] results(Query q, String account) {
    List<String> words = new ArrayList<>();
    for (String keyword : q.keywords) {
      for (String word : keyword.toLowerCase(Locale.ROOT).split("[^\\p{L}\\p{N}]+")) {
        if (!word.isEmpty()) {
          words.add(word);
        }
      }
    }
    if (words.isEmpty()) {
      return response(ResponseType.ERROR, ErrorCode2.INVALID_REQUEST, Collections.emptyList(), 0,
          null);
    }
    // Each product scores by how well it matches; a text query must match every word, a barcode
    // the product's code.
    Map<StubData.Record, Integer> scores = new LinkedHashMap<>();
    for (StubData.Record product : data.all("product")) {
      int score = 0;
      if (matchesCode(q.keywords, product.get("upc"))) {
        score = 100;
      } else if (q.type != QueryType.BARCODE) {
        String title = product.get("title").toLowerCase(Locale.ROOT);
        String text = (title + " " + product.get("brand") + " " + product.get("words") + " "
            + product.get("category")).toLowerCase(Locale.ROOT);
        for (String word : words) {
          if (!containsWord(text, word)) {
            score = 0;
            break;
          }
          score += containsWord(title, word) ? 2 : 1;
        }
      }
      if (score > 0) {
        scores.put(product, score);
      }
    }
    // The attributes a client may filter by come from what matched, before filtering.
    List<StubData.Record> matched = new ArrayList<>(scores.keySet());
    List<Wire> attributes = attributes(matched, q);
    List<StubData.Record> kept = new ArrayList<>();
    for (StubData.Record product : matched) {
      if (passes(product, q)) {
        kept.add(product);
      }
    }
    sortResults(kept, scores, q);
    List<String> related = new ArrayList<>();
    for (StubData.Record product : kept) {
      String category = product.get("category");
      int in = category.indexOf(" in ");
      String search = (in > 0 ? category.substring(0, in) : category).toLowerCase(Locale.ROOT);
      if (!search.isEmpty() && !related.contains(search) && !String.join(" ", q.keywords)
          .equalsIgnoreCase(search)) {
        related.add(search);
      }
    }
    String display = q.type == QueryType.TEXT || q.type == QueryType.VOICE
        ? String.join(" ", q.keywords) : null;
    Wire paging = paging(q, q.keywords, display, related, attributes);
    if (kept.isEmpty()) {
      return response(ResponseType.NO_RESULTS, ErrorCode2.SUCCESS, Collections.emptyList(), 0,
          paging);
    }
    // A barcode names one product: its details come back at once.
    if (q.type == QueryType.BARCODE && kept.size() == 1) {
      return response(ResponseType.PRODUCT_DETAILS, ErrorCode2.SUCCESS,
          Collections.singletonList(negotiation(kept.get(0), q, account, true)), 1, paging);
    }
    List<Wire> page = new ArrayList<>();
    for (int i = q.start; i < kept.size() && i < q.start + q.size; i++) {
      page.add(negotiation(kept.get(i), q, account, false));
    }
    return response(ResponseType.SEARCH_RESULTS, ErrorCode2.SUCCESS, page, kept.size(), paging);
  }

  /** Whether one of the queries is the product's code; an EAN-13 and its UPC-A are one code. */
  private static boolean matchesCode(List<String> queries, String upc) {
    String code = upc.replaceFirst("^0+", "");
    for (String query : queries) {
      if (!code.isEmpty() && query.trim().replaceFirst("^0+", "").equals(code)) {
        return true;
      }
    }
    return false;
  }

  private static boolean containsWord(String text, String word) {
    for (String part : text.split("[^\\p{L}\\p{N}]+")) {
      if (part.equals(word) || (word.length() > 3 && part.startsWith(word))) {
        return true;
      }
    }
    return false;
  }

  /** The filters of the request: a brand (single select with its chosen value), or nearby. */
  private boolean passes(StubData.Record product, Query q) {
    for (SelectField filter : q.filters) {
      if (filter.getLabel().equals(BRAND) && filter.getOptionsCount() > 0
          && !product.get("brand").equals(filter.getOptions(0).getText())) {
        return false;
      }
      if (filter.getLabel().equals(NEARBY) && nearestShop(product, q.location) > NEARBY_METERS) {
        return false;
      }
    }
    return true;
  }

  /** The attributes not yet applied (SelectField: 1 type, 2 label, 3 options (FieldOption 1 text)). */
  private List<Wire> attributes(List<StubData.Record> matched, Query q) {
    Set<String> applied = new LinkedHashSet<>();
    for (SelectField filter : q.filters) {
      applied.add(filter.getLabel());
    }
    List<Wire> attributes = new ArrayList<>();
    Set<String> brands = new LinkedHashSet<>();
    for (StubData.Record product : matched) {
      brands.add(product.get("brand"));
    }
    if (!applied.contains(BRAND) && brands.size() > 1) {
      Wire brand = new Wire().varint(1, SelectType.SINGLE_SELECT.getNumber()).string(2, BRAND);
      for (String name : brands) {
        brand.message(3, new Wire().string(1, name));
      }
      attributes.add(brand);
    }
    if (!applied.contains(NEARBY) && q.location != null) {
      attributes.add(new Wire().varint(1, SelectType.BOOLEAN.getNumber()).string(2, NEARBY));
    }
    return attributes;
  }

  private void sortResults(List<StubData.Record> products, Map<StubData.Record, Integer> scores,
      Query q) {
    SortOrder sort = q.resultSort != null ? q.resultSort : SortOrder.RELEVANCE;
    Comparator<StubData.Record> order;
    switch (sort) {
      case PRICE_ASCENDING:
        order = Comparator.comparingDouble(p -> minPrice(p));
        break;
      case PRICE_DESCENDING:
        order = Comparator.comparingDouble((StubData.Record p) -> maxPrice(p)).reversed();
        break;
      case SELLER_RATING:
        order = Comparator.comparingDouble((StubData.Record p) -> rating(p)).reversed();
        break;
      case DISTANCE:
        order = Comparator.comparingDouble(p -> nearestShop(p, q.location));
        break;
      default:
        order = Comparator.comparingInt((StubData.Record p) -> scores.get(p)).reversed();
        break;
    }
    products.sort(order);
  }

  /** SearchResponse. */
  private static byte[] response(ResponseType type, ErrorCode2 error, List<Wire> results,
      int total, Wire paging) {
    Wire response = new Wire().varint(1, type.getNumber()).varint(2, error.getNumber());
    for (Wire result : results) {
      response.message(4, result);
    }
    response.varint(5, total);
    if (paging != null) {
      response.message(6, paging);
    }
    return response.toByteArray();
  }

  /**
   * SearchRequest2, the query the results belong to: 1 type, 2 tags (the queries), 4 query (the
   * name shown), 5 categories (related searches), 6 location, 7/8/11 the sorts of online offers,
   * stores and results, 9 language, 10 region, 12 filters applied, 13 filters offered.
   */
  private static Wire paging(Query q, List<String> tags, String display, List<String> related,
      List<Wire> attributes) {
    Wire paging = new Wire().varint(1, q.type.getNumber());
    for (String tag : tags) {
      paging.string(2, tag);
    }
    if (display != null) {
      paging.string(4, display);
    }
    for (String search : related) {
      paging.string(5, search);
    }
    if (q.location != null) {
      paging.bytes(6, q.location.toByteArray());
    }
    if (q.onlineSort != null) {
      paging.varint(7, q.onlineSort.getNumber());
    }
    if (q.storeSort != null) {
      paging.varint(8, q.storeSort.getNumber());
    }
    if (q.language != null) {
      paging.string(9, q.language);
    }
    if (q.region != null) {
      paging.string(10, q.region);
    }
    if (q.resultSort != null) {
      paging.varint(11, q.resultSort.getNumber());
    }
    for (byte[] filter : q.filterBytes) {
      paging.bytes(12, filter);
    }
    for (Wire attribute : attributes) {
      paging.message(13, attribute);
    }
    return paging;
  }

  /** The fields that name a product (Negotiation 1 label = id, 2 kind, 3 title). */
  private Wire header(StubData.Record product) {
    return new Wire().string(1, product.get("id"))
        .varint(2, (product.get("kind").equals("offer") ? OfferType2.OFFER : OfferType2.CATALOG)
            .getNumber())
        .string(3, product.get("title"));
  }

  /**
   * A product (Negotiation): 4 payload = thumbnail, 8 config = reviews (RecordList), 9 entries =
   * online offers (Listing) with 10 priority = their number, 11/12 lowest and highest price, 13
   * cluster = category, 14 features = stores (Product) with 15 revision = their number, 19 version
   * = +1 count, 20 active = +1'd by the signed-in account. With details also 6 hash = description,
   * 7 sources = specifications (Section), 16 tracks = related products, 17 groups = accessories,
   * 18 extensions = videos (Metadata). A result row carries the first online offer only.
   */
  private Wire negotiation(StubData.Record product, Query q, String account, boolean details) {
    Wire result = header(product);
    StubData.Record image = findImage(product.get("image"));
    if (image != null) {
      result.bytes(4, drawImage(image, 64, 64, false, 0));
    }
    if (details) {
      result.string(6, product.get("description"));
      if (product.has("specs")) {
        // One section (1 title, 2 items (Item2: 1 name, 2 value, 3 type)).
        Wire section = new Wire().string(1, "Specifications");
        for (String spec : product.get("specs").split("\\|")) {
          String[] pair = spec.split(":", 2);
          section.message(2, new Wire().string(1, pair[0])
              .string(2, pair.length > 1 ? pair[1] : "").varint(3, ItemType2.TEXT.getNumber()));
        }
        result.message(7, section);
      }
    }
    List<StubData.Record> reviews = data.where("productreview", "product", product.get("id"));
    if (!reviews.isEmpty()) {
      Wire config = new Wire().varint(1, reviews.size()).floatValue(2, (float) rating(product));
      if (details) {
        for (StubData.Record review : reviews) {
          Wire text = new Wire().string(1, review.get("title")).string(2, review.get("url"))
              .string(3, review.get("text")).floatValue(4, (float) review.getDouble("rating"));
          if (review.has("source")) {
            text.string(5, review.get("source"));
          }
          if (review.has("author")) {
            text.string(6, review.get("author"));
          }
          text.string(7, review.get("date")).bool(8, review.get("editorial").equals("true"));
          config.message(4, text);
        }
      }
      result.message(8, config);
    }
    addListings(result, product, q, 0, details ? q.size : 1);
    List<StubData.Record> listings = data.where("listing", "product", product.get("id"));
    if (!listings.isEmpty()) {
      result.string(11, price(minPrice(product))).string(12, price(maxPrice(product)));
    }
    result.string(13, product.get("category"));
    addStores(result, product, q, 0, details ? q.size : 0);
    if (details) {
      for (String id : product.getList("related")) {
        StubData.Record related = data.find("product", id);
        if (related != null) {
          result.message(16, negotiation(related, q, account, false));
        }
      }
      for (String id : product.getList("accessories")) {
        StubData.Record accessory = data.find("product", id);
        if (accessory != null) {
          result.message(17, negotiation(accessory, q, account, false));
        }
      }
      for (StubData.Record video : data.where("productvideo", "product", product.get("id"))) {
        Wire metadata = new Wire().string(1, video.get("title")).string(2, video.get("url"));
        StubData.Record still = findImage(video.get("image"));
        if (still != null) {
          metadata.bytes(3, drawImage(still, 0, 0, false, 0));
        }
        metadata.string(5, video.get("length")).string(6, video.get("site"))
            .floatValue(7, (float) video.getDouble("rating"));
        result.message(18, metadata);
      }
    }
    Set<String> mine = account == null ? Collections.emptySet()
        : plusOnes.getOrDefault(account, Collections.emptySet());
    int count = product.getInt("plusones");
    for (Set<String> theirs : plusOnes.values()) {
      if (plusOned(theirs, product)) {
        count++;
      }
    }
    result.varint(19, count).bool(20, plusOned(mine, product));
    return result;
  }

  private static boolean plusOned(Set<String> names, StubData.Record product) {
    return names.contains(product.get("id")) || names.contains(product.get("title"));
  }

  /**
   * Online offers from the start, sorted by the request's first sort (Listing: 1 merchant
   * (Review: 1 name, 2 site, 3 rating, 4 votes), 2 price, 3 brand, 5 description, 6 link, 7 condition,
   * 8 loyalty points, 9 their program), then 10 priority = how many there are.
   */
  private void addListings(Wire result, StubData.Record product, Query q, int start, int count) {
    List<StubData.Record> listings = data.where("listing", "product", product.get("id"));
    SortOrder sort = q.onlineSort != null ? q.onlineSort : SortOrder.RELEVANCE;
    switch (sort) {
      case PRICE_ASCENDING:
        listings.sort(Comparator.comparingDouble(l -> l.getDouble("price")));
        break;
      case PRICE_DESCENDING:
        listings.sort(Comparator.comparingDouble((StubData.Record l) -> l.getDouble("price"))
            .reversed());
        break;
      case SELLER_RATING:
        listings.sort(Comparator.comparingDouble((StubData.Record l) -> l.getDouble("rating"))
            .reversed());
        break;
      case CONDITION_ASCENDING:
        listings.sort(Comparator.comparingInt(l -> condition(l).getNumber()));
        break;
      case CONDITION_DESCENDING:
        listings.sort(Comparator.comparingInt((StubData.Record l) -> condition(l).getNumber())
            .reversed());
        break;
      default:
        break;
    }
    for (int i = start; i < listings.size() && i < start + count; i++) {
      StubData.Record listing = listings.get(i);
      Wire merchant = new Wire().string(1, listing.get("merchant"))
          .string(2, URI.create(listing.get("url")).getHost())
          .floatValue(3, (float) listing.getDouble("rating")).varint(4, listing.getInt("votes"));
      Wire entry = new Wire().message(1, merchant).string(2, price(listing.getDouble("price")))
          .string(3, product.get("brand"))
          .string(5, product.get("title") + " at " + listing.get("merchant"))
          .string(6, listing.get("url")).varint(7, condition(listing).getNumber());
      if (listing.has("points")) {
        entry.varint(8, listing.getLong("points")).string(9, listing.get("program"));
      }
      result.message(9, entry);
    }
    result.varint(10, listings.size());
  }

  private static Condition condition(StubData.Record listing) {
    return Condition.valueOf(
        (listing.has("condition") ? listing.get("condition") : "new").toUpperCase(Locale.ROOT));
  }

  /**
   * Shops that stock the product from the start, sorted by the request's second sort (Product:
   * 1 name, 2 web site, 3 phone, 4 map link, 5 address, 6 position, 7 price, 8 stock), then 15
   * revision = how many there are.
   */
  private void addStores(Wire result, StubData.Record product, Query q, int start, int count) {
    List<StubData.Record> stock = data.where("stock", "product", product.get("id"));
    SortOrder sort = q.storeSort != null ? q.storeSort : SortOrder.DISTANCE;
    switch (sort) {
      case DISTANCE:
        if (q.location != null) {
          stock.sort(Comparator.comparingDouble(s -> distance(q.location, data.find("shop",
              s.get("shop")))));
        }
        break;
      case PRICE_ASCENDING:
        stock.sort(Comparator.comparingDouble(s -> s.getDouble("price")));
        break;
      case PRICE_DESCENDING:
        stock.sort(Comparator.comparingDouble((StubData.Record s) -> s.getDouble("price"))
            .reversed());
        break;
      default:
        break;
    }
    for (int i = start; i < stock.size() && i < start + count; i++) {
      StubData.Record item = stock.get(i);
      StubData.Record shop = data.find("shop", item.get("shop"));
      if (shop == null) {
        continue;
      }
      Wire store = new Wire().string(1, shop.get("name"));
      if (shop.has("site")) {
        store.string(2, shop.get("site"));
      }
      store.string(3, shop.get("phone"))
          .string(4, "http://maps.google.com/maps?q=" + shop.get("lat") + "," + shop.get("lng"))
          .string(5, shop.get("address"))
          .message(6, new Wire().doubleValue(1, shop.getDouble("lat"))
              .doubleValue(2, shop.getDouble("lng")))
          .string(7, price(item.getDouble("price")))
          .varint(8, StockStatus.valueOf(item.get("status").toUpperCase(Locale.ROOT)).getNumber());
      result.message(14, store);
    }
    result.varint(15, stock.size());
  }

  private StubData.Record product(String id, String kind) {
    for (StubData.Record product : data.where("product", "id", id)) {
      if (product.get("kind").equals(kind)) {
        return product;
      }
    }
    return null;
  }

  private double minPrice(StubData.Record product) {
    double min = Double.MAX_VALUE;
    for (StubData.Record listing : data.where("listing", "product", product.get("id"))) {
      min = Math.min(min, listing.getDouble("price"));
    }
    return min;
  }

  private double maxPrice(StubData.Record product) {
    double max = 0;
    for (StubData.Record listing : data.where("listing", "product", product.get("id"))) {
      max = Math.max(max, listing.getDouble("price"));
    }
    return max;
  }

  /** The average rating of the product's reviews, 0 without reviews. */
  private double rating(StubData.Record product) {
    List<StubData.Record> reviews = data.where("productreview", "product", product.get("id"));
    double sum = 0;
    for (StubData.Record review : reviews) {
      sum += review.getDouble("rating");
    }
    return reviews.isEmpty() ? 0 : sum / reviews.size();
  }

  /** Meters to the nearest shop that stocks the product (infinite without location or shops). */
  private double nearestShop(StubData.Record product, Coordinates location) {
    double nearest = Double.POSITIVE_INFINITY;
    if (location != null) {
      for (StubData.Record stock : data.where("stock", "product", product.get("id"))) {
        StubData.Record shop = data.find("shop", stock.get("shop"));
        if (shop != null) {
          nearest = Math.min(nearest, distance(location, shop));
        }
      }
    }
    return nearest;
  }

  private static String price(double amount) {
    return String.format(Locale.US, "$%.2f", amount);
  }

  // ----------------------------------------------------------------------------------------------
  // /api/lists: ListRequest (1 operation, 2 names (Promotion), 3 name, 4 visibility) ->
  // ListResponse (1 result, 2 message, 3 lists (ListGroup: 1 name, 2 description, 3 items)).

  /** An item of a shopping list, as the app sent it (Promotion 2 code = id, 3 language, 4 country, 5 kind). */
  private static final class ListItem {
    final String id;
    final PromotionType kind;
    final String language;
    final String country;

    ListItem(String id, PromotionType kind, String language, String country) {
      this.id = id;
      this.kind = kind;
      this.language = language;
      this.country = country;
    }
  }

  private byte[] lists(StubServer.Request request) throws IOException {
    String account = StubServer.requireAccount(request);
    ListRequest list = parse(ListRequest.PARSER, request.body);
    List<Wire.Field> fields = Wire.read(request.body);
    ListOperation operation = list.hasOperation() ? list.getOperation() : ListOperation.GET_ALL_LISTS;
    String name = text(fields, 3);
    if (operation == ListOperation.GET_NAMED_LIST && name != null && !name.equals(LIST_NAME)) {
      return new Wire().varint(1, ResultCode2.FAILURE.getNumber())
          .string(2, "No list named " + name).toByteArray();
    }
    Map<String, ListItem> items = lists.computeIfAbsent(account, a -> new LinkedHashMap<>());
    synchronized (items) {
      for (Wire.Field field : fields) {
        if (field.number != 2) {
          continue;
        }
        Promotion promotion = parse(Promotion.PARSER, field.bytes);
        List<Wire.Field> item = Wire.read(field.bytes);
        String id = promotion.getCode();
        if (id.isEmpty()) {
          return new Wire().varint(1, ResultCode2.FAILURE.getNumber())
              .string(2, "An item without an id").toByteArray();
        }
        String key = promotion.getKind() + ":" + id;
        if (operation == ListOperation.ADD_ITEMS) {
          items.put(key, new ListItem(id, promotion.getKind(), text(item, 3), text(item, 4)));
        } else if (operation == ListOperation.REMOVE_ITEMS) {
          items.remove(key);
        }
      }
      Wire group = new Wire().string(1, LIST_NAME)
          .string(2, items.size() + (items.size() == 1 ? " item" : " items"));
      for (ListItem item : items.values()) {
        group.message(3, promotion(item));
      }
      return new Wire().varint(1, ResultCode2.SUCCESS.getNumber()).message(3, group)
          .toByteArray();
    }
  }

  /**
   * A list item as the list shows it (Promotion: 1 name, 2 code = id, 3 language, 4 country, 5
   * kind, 6 summary = image, 7 priority = merchants, 8 imageUrl = lowest price, 10 endTime = the
   * merchant when there is one, 11 count = reviews, 12 score = rating).
   */
  private Wire promotion(ListItem item) {
    StubData.Record product = product(item.id,
        item.kind == PromotionType.OFFER ? "offer" : "catalog");
    Wire promotion = new Wire().string(1, product != null ? product.get("title") : item.id)
        .string(2, item.id);
    if (item.language != null) {
      promotion.string(3, item.language);
    }
    if (item.country != null) {
      promotion.string(4, item.country);
    }
    promotion.varint(5, item.kind.getNumber());
    if (product != null) {
      if (product.has("image")) {
        promotion.string(6, product.get("image"));
      }
      List<StubData.Record> listings = data.where("listing", "product", item.id);
      if (!listings.isEmpty()) {
        promotion.varint(7, listings.size()).string(8, price(minPrice(product)));
        if (listings.size() == 1) {
          promotion.string(10, listings.get(0).get("merchant"));
        }
      }
      List<StubData.Record> reviews = data.where("productreview", "product", item.id);
      if (!reviews.isEmpty()) {
        promotion.varint(11, reviews.size()).floatValue(12, (float) rating(product));
      }
    }
    return promotion;
  }

  // ----------------------------------------------------------------------------------------------
  // /api/plusone: Offer (1 available = !optIn, 2 language, 3 region, 4 kind, 5 label = the
  // product's name, 6 url, 7 tracking id = the Google domain) -> ResultMessage (1 result).

  private byte[] plusOne(StubServer.Request request) throws IOException {
    String account = StubServer.requireAccount(request);
    Offer offer = parse(Offer.PARSER, request.body);
    String label = text(Wire.read(request.body), 5);
    ResultCode3 result;
    StubData.Record profile = null;
    for (StubData.Record record : data.where("plusone", "account", account)) {
      profile = record;
    }
    if (profile != null && profile.get("joined").equals("false")) {
      result = ResultCode3.REQUIRES_OPT_IN;
    } else if (label == null || label.isEmpty()) {
      result = ResultCode3.NETWORK_ERROR;
    } else {
      Set<String> mine = plusOnes.computeIfAbsent(account, a -> ConcurrentHashMap.newKeySet());
      // available is set when the +1 is taken back.
      if (offer.getAvailable()) {
        mine.remove(label);
      } else {
        mine.add(label);
      }
      result = ResultCode3.SUCCESS;
    }
    return new Wire().varint(1, result.getNumber()).toByteArray();
  }

  // ----------------------------------------------------------------------------------------------
  // /api/featuredlists: SyncResult (1 timestamp = the revision the client has, 2 detail
  // (TextRecord: 1 language, 2 country)) -> BuildReport (1 status, 2 revision, 3 lists (Catalog)).

  private byte[] featuredLists(StubServer.Request request) {
    SyncResult sync = parse(SyncResult.PARSER, request.body);
    long known = sync.hasTimestamp() ? sync.getTimestamp() : 0;
    String country = null;
    if (sync.hasDetail()) {
      country = text(Wire.read(Wire.first(Wire.read(request.body), 2).bytes), 2);
    }
    long revision = 0;
    List<StubData.Record> lists = new ArrayList<>();
    for (StubData.Record list : data.all("featuredlist")) {
      if (!list.has("country") || country == null || list.get("country").equals(country)) {
        lists.add(list);
        revision = Math.max(revision, list.getLong("revision"));
      }
    }
    if (lists.isEmpty()) {
      return new Wire().varint(1, BuildStatus.ERROR.getNumber()).toByteArray();
    }
    if (revision <= known) {
      return new Wire().varint(1, BuildStatus.UP_TO_DATE.getNumber()).varint(2, revision)
          .toByteArray();
    }
    // Catalog: 1 title, 2 subtitle, 3 owner = image, 4 header (Article: 1 title, 2 url = link,
    // 4 author = attribution image), 5 items (Item: 1 name, 2 type, 4 url = image, 5 imageUrl =
    // the query or the product id).
    Wire report = new Wire().varint(1, BuildStatus.SUCCESS.getNumber()).varint(2, revision);
    for (StubData.Record list : lists) {
      Wire catalog = new Wire().string(1, list.get("title")).string(2, list.get("subtitle"))
          .string(3, list.get("image"));
      if (list.has("attribution")) {
        Wire header = new Wire().string(1, list.get("author"));
        if (list.has("link")) {
          header.string(2, list.get("link"));
        }
        catalog.message(4, header.string(4, list.get("attribution")));
      }
      for (StubData.Record item : data.where("featureditem", "list", list.get("id"))) {
        boolean query = item.get("type").equals("query");
        catalog.message(5, new Wire().string(1, item.get("name"))
            .varint(2, (query ? ItemType.QUERY : ItemType.CATALOG).getNumber())
            .string(4, item.get("image"))
            .string(5, query ? item.get("query") : item.get("id")));
      }
      report.message(3, catalog);
    }
    return report.toByteArray();
  }

  // ----------------------------------------------------------------------------------------------
  // /api/image: ImageBatch (1 images (ImageInfo: 1 filename, 2 width, 3 height, 4 quality,
  // 5 format)) -> ProcessResponse (1 results (ImageResponse: 1 status, 2 image = the request,
  // 3 data, 4 message), 2 status).

  private byte[] images(StubServer.Request request) {
    parse(ImageBatch.PARSER, request.body);
    Wire reply = new Wire();
    int count = 0;
    for (Wire.Field field : Wire.read(request.body)) {
      if (field.number != 1) {
        continue;
      }
      count++;
      ImageInfo info = parse(ImageInfo.PARSER, field.bytes);
      Wire response = new Wire();
      String name = info.getFilename();
      boolean jpeg = info.hasFormat() ? info.getFormat() == ImageFormat2.JPEG : false;
      try {
        byte[] image;
        if (name.startsWith("https://shopper.example/coupons/barcode?")) {
          image = drawBarcode(name, info.getWidth(), info.getHeight(), jpeg, info.getQuality());
        } else {
          StubData.Record record = findImage(name);
          if (record == null) {
            throw new IOException("No image " + name);
          }
          if (!info.hasFormat()) {
            jpeg = record.get("format").equals("jpeg") || name.endsWith(".jpg");
          }
          image = drawImage(record, info.getWidth(), info.getHeight(), jpeg, info.getQuality());
        }
        response.varint(1, ResultCode.SUCCESS.getNumber()).bytes(2, field.bytes).bytes(3, image);
      } catch (IOException | IllegalArgumentException | WriterException e) {
        response.varint(1, ResultCode.IMAGE_RETRIEVAL_ERROR.getNumber()).bytes(2, field.bytes)
            .string(4, String.valueOf(e.getMessage()));
      }
      reply.message(1, response);
    }
    return reply.varint(2, (count > 0 ? ResponseStatus.COMPLETE : ResponseStatus.INVALID_REQUEST)
        .getNumber()).toByteArray();
  }

  private StubData.Record findImage(String name) {
    for (StubData.Record image : data.all("image")) {
      if (image.get("name").equals(name)) {
        return image;
      }
    }
    return null;
  }

  /** The image of a record, a solid colour, at the size asked for or else its own. */
  private static byte[] drawImage(StubData.Record record, int width, int height, boolean jpeg,
      int quality) {
    int w = width > 0 ? width : record.has("width") ? record.getInt("width") : 64;
    int h = height > 0 ? height : record.has("height") ? record.getInt("height") : 64;
    BufferedImage image = new BufferedImage(Math.min(w, 2048), Math.min(h, 2048),
        BufferedImage.TYPE_INT_RGB);
    int rgb = record.has("color") ? Color.decode(record.get("color")).getRGB() : 0x808080;
    for (int y = 0; y < image.getHeight(); y++) {
      for (int x = 0; x < image.getWidth(); x++) {
        image.setRGB(x, y, rgb);
      }
    }
    return encode(image, jpeg, quality);
  }

  /**
   * A barcode URL of the offers' redemption (cht = bcc128 or qr, chs = WxH, chl = the data),
   * drawn with zxing at the size asked for or else at chs.
   */
  private static byte[] drawBarcode(String url, int width, int height, boolean jpeg, int quality)
      throws WriterException {
    Map<String, String> params = new HashMap<>();
    for (String part : URI.create(url).getRawQuery().split("&")) {
      String[] pair = part.split("=", 2);
      params.put(pair[0], pair.length > 1 ? URLDecoder.decode(pair[1], StandardCharsets.UTF_8) : "");
    }
    String contents = params.get("chl");
    if (contents == null || contents.isEmpty()) {
      throw new IllegalArgumentException("Barcode without data: " + url);
    }
    BarcodeFormat format = "qr".equals(params.get("cht")) ? BarcodeFormat.QR_CODE
        : BarcodeFormat.CODE_128;
    String[] size = params.getOrDefault("chs", "300x200").split("x");
    int w = width > 0 ? width : Integer.parseInt(size[0]);
    int h = height > 0 ? height : Integer.parseInt(size[1]);
    BitMatrix matrix = new MultiFormatWriter().encode(contents, format, Math.min(w, 2048),
        Math.min(h, 2048));
    BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(),
        BufferedImage.TYPE_INT_RGB);
    for (int y = 0; y < matrix.getHeight(); y++) {
      for (int x = 0; x < matrix.getWidth(); x++) {
        image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xffffff);
      }
    }
    return encode(image, jpeg, quality);
  }

  private static byte[] encode(BufferedImage image, boolean jpeg, int quality) {
    try {
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      if (jpeg && quality > 0) {
        ImageWriter writer = ImageIO.getImageWritersByFormatName("jpeg").next();
        ImageWriteParam param = writer.getDefaultWriteParam();
        param.setCompressionMode(ImageWriteParam.MODE_EXPLICIT);
        param.setCompressionQuality(Math.min(quality, 100) / 100f);
        try (ImageOutputStream stream = ImageIO.createImageOutputStream(out)) {
          writer.setOutput(stream);
          writer.write(null, new IIOImage(image, null, null), param);
        } finally {
          writer.dispose();
        }
      } else {
        ImageIO.write(image, jpeg ? "jpeg" : "png", out);
      }
      return out.toByteArray();
    } catch (IOException e) {
      throw new IllegalStateException(e);
    }
  }

  /** The text of a barcode in an image (a camera frame as JPEG), or null. */
  private static String decodeBarcode(byte[] bytes) {
    try {
      BufferedImage image = ImageIO.read(new ByteArrayInputStream(bytes));
      if (image == null) {
        return null;
      }
      int[] pixels = image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0,
          image.getWidth());
      Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
      hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
      return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
          new RGBLuminanceSource(image.getWidth(), image.getHeight(), pixels))), hints).getText();
    } catch (IOException | NotFoundException e) {
      return null;
    }
  }

  // ----------------------------------------------------------------------------------------------
  // /api/location/geocode: Venue (1 address, 2 language, 3 country, 4 location) -> Waypoint
  // (1 position, 2 label = the place's name).

  private byte[] geocode(StubServer.Request request) {
    Venue venue = parse(Venue.PARSER, request.body);
    String address = text(Wire.read(request.body), 1);
    StubData.Record place = null;
    if (venue.hasLocation()) {
      // The nearest city within 50 km names the place.
      double best = NEARBY_METERS;
      for (StubData.Record city : data.all("city")) {
        double meters = distance(venue.getLocation(), city);
        if (meters <= best) {
          best = meters;
          place = city;
        }
      }
    }
    if (place == null && address != null) {
      // Else a city the address names.
      for (StubData.Record city : data.all("city")) {
        String town = city.get("name").split(",")[0];
        if (address.toLowerCase(Locale.ROOT).contains(town.toLowerCase(Locale.ROOT))) {
          place = city;
        }
      }
    }
    Wire waypoint = new Wire();
    if (place != null) {
      waypoint.message(1, new Wire().doubleValue(1, place.getDouble("lat"))
          .doubleValue(2, place.getDouble("lng")));
      waypoint.string(2, place.get("name"));
    } else {
      if (venue.hasLocation()) {
        waypoint.bytes(1, venue.getLocation().toByteArray());
      }
      waypoint.string(2, address != null ? address : "");
    }
    return waypoint.toByteArray();
  }

  // ----------------------------------------------------------------------------------------------
  // /api/location/suggest: Config (1 the typed text, 2 limit, 3 language, 4 country, 5 location)
  // -> ConfigList (1 names).

  private byte[] suggest(StubServer.Request request) {
    Config config = parse(Config.PARSER, request.body);
    String typed = text(Wire.read(request.body), 1);
    String prefix = typed == null ? "" : typed.trim().toLowerCase(Locale.ROOT);
    List<StubData.Record> cities = new ArrayList<>();
    for (StubData.Record city : data.all("city")) {
      String name = city.get("name").toLowerCase(Locale.ROOT);
      if (name.startsWith(prefix) || name.contains(" " + prefix)) {
        cities.add(city);
      }
    }
    if (config.hasSettings()) {
      Coordinates here = config.getSettings();
      cities.sort(Comparator.comparingDouble(city -> distance(here, city)));
    }
    int limit = config.hasNumber() && config.getNumber() > 0 ? config.getNumber() : 10;
    // No match leaves the list empty, so the body is empty too (the app then shows no
    // suggestions).
    Wire list = new Wire();
    for (int i = 0; i < cities.size() && i < limit; i++) {
      list.string(1, cities.get(i).get("name"));
    }
    return list.toByteArray();
  }

  // ----------------------------------------------------------------------------------------------
  // /api/config: EmptyMessage2 -> BoolMessage (1 flag = the "config" setting).

  private byte[] config(StubServer.Request request) {
    parse(EmptyMessage2.PARSER, request.body);
    return new Wire().bool(1, setting("config", "false").equals("true")).toByteArray();
  }

  // ----------------------------------------------------------------------------------------------
  // Notifications: registrations by installation, each with its account.

  private static final class Registration {
    final String account;
    final String registrationId;
    final String timeZone;

    Registration(String account, String registrationId, String timeZone) {
      this.account = account;
      this.registrationId = registrationId;
      this.timeZone = timeZone;
    }
  }

  /** Registered devices of an account (for tests). */
  List<String> registrationsOf(String account) {
    List<String> ids = new ArrayList<>();
    for (Registration registration : registrations.values()) {
      if (registration.account.equals(account)) {
        ids.add(registration.registrationId);
      }
    }
    return ids;
  }

  /** ServerAddress (1 registration id, 2 installation id, 3 time zone) -> RpcStatusResponse (1 status). */
  private byte[] registerDevice(StubServer.Request request) throws IOException {
    String account = StubServer.requireAccount(request);
    parse(ServerAddress.PARSER, request.body);
    List<Wire.Field> fields = Wire.read(request.body);
    String registrationId = text(fields, 1);
    String installation = text(fields, 2);
    if (registrationId == null || registrationId.isEmpty() || installation == null
        || installation.isEmpty()) {
      return new Wire().varint(1, RpcStatusCode.RPC_ERROR.getNumber()).toByteArray();
    }
    registrations.put(installation, new Registration(account, registrationId, text(fields, 3)));
    return new Wire().varint(1, RpcStatusCode.OK.getNumber()).toByteArray();
  }

  /** DisplayName (2 installation id) -> StatusResponse2 (1 status). */
  private byte[] deregisterDevice(StubServer.Request request) throws IOException {
    String account = StubServer.requireAccount(request);
    parse(DisplayName.PARSER, request.body);
    String installation = text(Wire.read(request.body), 2);
    if (installation == null || installation.isEmpty()) {
      return new Wire().varint(1, StatusCode3.RPC_ERROR.getNumber()).toByteArray();
    }
    Registration registration = registrations.get(installation);
    if (registration != null && registration.account.equals(account)) {
      registrations.remove(installation);
    }
    return new Wire().varint(1, StatusCode3.OK.getNumber()).toByteArray();
  }

  /**
   * Ack -> ConsentSettings (1 mode): an account with a registered device is enabled, others get
   * the "notifications" setting.
   */
  private byte[] defaultEnabled(StubServer.Request request) throws IOException {
    String account = StubServer.requireAccount(request);
    parse(Ack.PARSER, request.body);
    ConsentMode mode = registrationsOf(account).isEmpty()
        ? ConsentMode.valueOf(setting("notifications", "ask_user").toUpperCase(Locale.ROOT))
        : ConsentMode.ENABLE_BY_DEFAULT;
    return new Wire().varint(1, mode.getNumber()).toByteArray();
  }

  private String setting(String name, String defaultValue) {
    StubData.Record setting = null;
    for (StubData.Record record : data.where("setting", "name", name)) {
      setting = record;
    }
    return setting != null ? setting.get("value") : defaultValue;
  }

  // ----------------------------------------------------------------------------------------------

  /** Parses a request with the app's parser (which checks the required fields). */
  @SuppressWarnings("unchecked")
  private static <T> T parse(mm parser, byte[] body) {
    return (T) parser.a(body);
  }

  /** The first string field of that number, or null. */
  private static String text(List<Wire.Field> fields, int number) {
    Wire.Field field = Wire.first(fields, number);
    return field != null && field.bytes != null ? field.string() : null;
  }

  /** Meters between a position and a record with lat and lng. */
  private static double distance(Coordinates from, StubData.Record to) {
    if (to == null) {
      return Double.POSITIVE_INFINITY;
    }
    double lat1 = Math.toRadians(from.getLatitude());
    double lat2 = Math.toRadians(to.getDouble("lat"));
    double dLat = lat2 - lat1;
    double dLng = Math.toRadians(to.getDouble("lng") - from.getLongitude());
    double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
        + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
    return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
  }
}
