package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A search query together with its matching products and, optionally, its EARS results. A query can be stored
 * as a row of the queries table or saved to a {@link Bundle}.
 */
public final class SearchQuery {
  /** Row ID of this query; -1 when the query is not stored. */
  private long rowId;
  /** Time this query was last made; starts out equal to {@link #rowId}. */
  private long userTime;
  /** The type of the query. */
  private QueryType type;
  /** The query strings. */
  private List queries;
  /** Text to show in place of {@link #queries}; may be {@code null}. */
  private String displayName;
  /** Whether this query belongs to the history. */
  private boolean history;
  /** Autocomplete flag; set for text and voice queries. */
  private boolean autocomplete;
  /** Matching products; may be {@code null}. */
  private List products;
  /**
   * The EARS results of this query.
   */
  private Response earsResults;

  /** Creates a query for a single product. */
  public SearchQuery(CachedProduct product) {
    // The product's user time serves as both the row ID and the initial user time, so this query
    // counts as saved unless that time is -1.
    rowId = product.getUserTime();
    userTime = rowId;
    if (product.getType() == OfferType2.OFFER) {
      type = QueryType.OFFER_ID;
    } else {
      type = QueryType.CATALOG_ID;
    }
    // The single query string is the product's ID; the type chosen above tells whether it is an
    // offer ID or a catalog ID.
    queries = Arrays.asList(product.getId());
    displayName = product.getName();
    history = product.isHistory();
    autocomplete = false;
    earsResults = null;
    products = new ArrayList(Arrays.asList(product));
  }

  /** Creates a query without products; the display name and product arguments are ignored. */
  SearchQuery(long rowId, QueryType queryType, List queries, String displayName, boolean history, List products) {
    this.rowId = rowId;
    this.userTime = rowId;
    this.type = queryType;
    this.queries = queries;
    this.displayName = null;
    this.history = history;
    // Only text and voice queries are marked for autocomplete.
    this.autocomplete = queryType == QueryType.TEXT || queryType == QueryType.VOICE;
    this.earsResults = null;
    this.products = null;
  }

  /** Creates a query from a search request and its response. */
  SearchQuery(SearchRequest request, SearchResponse response, long serverTime, boolean history) {
    this.rowId = serverTime;
    this.userTime = rowId;
    // With no usable response, type and keywords come from the request. Only text and voice
    // queries take their first keyword as display name.
    if (response == null || response.getResponseType() == ResponseType.ERROR) {
      this.type = request.getType();
      this.queries = request.getKeywordsList();
      if (type == QueryType.TEXT || type == QueryType.VOICE) {
        this.displayName = getFirstQuery();
      } else {
        this.displayName = null;
      }
    } else {
      // On success, type, tags and display name come from the response's paging data rather than
      // from the request.
      SearchRequest2 paging = response.getPaging();
      this.type = paging.getType();
      this.queries = paging.getTagsList();
      this.displayName = paging.getQuery();
    }
    this.history = history;
    this.autocomplete = type == QueryType.TEXT || type == QueryType.VOICE;
    ResponseBuilder2 earsBuilder = Response.newBuilder();
    // The request filters are kept as the tracks of the EARS results, so isSameQuery can compare
    // queries that have no query string.
    earsBuilder.addAllTracks(request.getFiltersList());
    this.earsResults = earsBuilder.build();
    // Null when the response is missing or holds no results.
    this.products = productsFromResponse(response, serverTime);
  }

  /** Reads a query from the current row of a cursor. */
  SearchQuery(Cursor cursor) {
    // Reads only the current row; the caller must have positioned the cursor. Products are never
    // read here and stay null.
    if (cursor == null || cursor.isClosed()) {
      throw new IllegalArgumentException("Invalid cursor");
    }
    rowId = cursor.getLong(cursor.getColumnIndex("q_row_id"));
    userTime = cursor.getLong(cursor.getColumnIndex("q_user_time"));
    type = QueryType.forNumber(cursor.getInt(cursor.getColumnIndex("q_type")));
    queries = splitQueries(cursor.getString(cursor.getColumnIndex("q_queries")));
    displayName = cursor.getString(cursor.getColumnIndex("q_display_name"));
    history = cursor.getInt(cursor.getColumnIndex("q_history")) != 0;
    autocomplete = cursor.getInt(cursor.getColumnIndex("q_autocomplete")) != 0;
    // A missing or unparsable blob leaves the EARS results null instead of failing the read.
    parseEarsResults(
        cursor.getBlob(cursor.getColumnIndex("q_ears_results_response")));
    products = null;
  }

  /** Reads a query saved by {@link #toBundle}. */
  SearchQuery(Bundle bundle) {
    rowId = bundle.getLong("q_row_id");
    userTime = bundle.getLong("q_user_time");
    type = QueryType.forNumber(bundle.getInt("q_type"));
    queries = splitQueries(bundle.getString("q_queries"));
    displayName = bundle.getString("q_display_name");
    history = bundle.getBoolean("q_history");
    autocomplete = bundle.getBoolean("q_autocomplete");
    parseEarsResults(bundle.getByteArray("q_ears_results_response"));
    // The key is written only when there were products, so its absence means a null product list.
    ArrayList<ContentValues> bundleProducts = bundle.getParcelableArrayList(
        "products_bundle_key");
    if (bundleProducts != null) {
      products = new ArrayList<CachedProduct>(bundleProducts.size());
      for (ContentValues values : bundleProducts) {
        products.add(new CachedProduct(values));
      }
    }
  }

  /** Parses a serialized binary {@link Response} EARS results blob into {@link #earsResults}. */
  private void parseEarsResults(byte[] responseBytes) {
    try {
      if (responseBytes != null) {
        earsResults = Response.parseFrom(responseBytes);
      } else {
        earsResults = null;
      }
    } catch (ParseException e) {
      earsResults = null;
    }
  }

  /**
   * Saves this query to a Bundle, to be subsequently recreated via the {@link #SearchQuery(Bundle)}
   * deserialization constructor.
   */
  final Bundle toBundle() {
    Bundle bundle = new Bundle();
    bundle.putLong("q_row_id", rowId);
    bundle.putLong("q_user_time", userTime);
    bundle.putInt("q_type", type.getNumber());
    bundle.putString("q_queries", joinQueries(queries));
    bundle.putString("q_display_name", displayName);
    bundle.putBoolean("q_history", history);
    bundle.putBoolean("q_autocomplete", autocomplete);
    bundle.putByteArray("q_ears_results_response",
        earsResults != null ? earsResults.toByteArray() : null);
    if (products != null) {
      ArrayList<ContentValues> bundleProducts;
      // Locks the list while copying so that a concurrent addProduct or mergeProducts on the same
      // list cannot change it mid-iteration.
      synchronized (products) {
        bundleProducts = new ArrayList<ContentValues>(products.size());
        for (CachedProduct product : (List<CachedProduct>) products) {
          bundleProducts.add(product.toContentValues());
        }
      }
      bundle.putParcelableArrayList("products_bundle_key", bundleProducts);
    }
    return bundle;
  }

  /** Returns this query as a row of the queries table. */
  final ContentValues toContentValues() {
    // Matches the eight columns of the queries table; products are stored separately through
    // queries_to_products.
    ContentValues values = new ContentValues(8);
    values.put("q_row_id", rowId);
    values.put("q_user_time", userTime);
    values.put("q_type", type.getNumber());
    values.put("q_queries", joinQueries(queries));
    values.put("q_display_name", displayName);
    values.put("q_history", history);
    values.put("q_autocomplete", autocomplete);
    values.put("q_ears_results_response",
        earsResults != null ? earsResults.toByteArray() : null);
    return values;
  }

  /** Joins a list of queries into one string delimited by |'s, or returns null for no queries. */
  private static String joinQueries(List queries) {
    // A null or empty list becomes null, and splitQueries turns null back into null, so an empty
    // list does not survive a round trip. For example, ["a", "b"] joins to "a|b".
    if (queries == null || queries.isEmpty()) {
      return null;
    }
    StringBuilder builder = new StringBuilder(100);
    for (int i = 0; i < queries.size(); ++i) {
      if (i != 0) {
        builder.append('|');
      }
      builder.append((String) queries.get(i));
    }
    return builder.toString();
  }

  /**
   * The counterpart to {@link #joinQueries}, reconstructs a list of queries from the internal string of queries
   * delimited by |'s.
   */
  private static List splitQueries(String concatenatedQuery) {
    if (concatenatedQuery == null || concatenatedQuery.length() == 0) {
      return null;
    }
    // The bar is put in a character class because a bare | is regex alternation. For example,
    // "a|b" splits to ["a", "b"]. The returned list is fixed-size.
    return Arrays.asList(concatenatedQuery.split("[|]"));
  }

  /** Converts a {@link SearchResponse} to a list of products suitable for saving for this query. */
  private static List productsFromResponse(SearchResponse response, long serverTime) {
    List rawResults = response != null ? response.getResultsList() : null;
    if (rawResults == null || rawResults.isEmpty()) {
      return null;
    }
    int size = rawResults.size();
    List products = new ArrayList(size);
    // Only product-details responses yield purchasable products. Every product gets serverTime as
    // both of its times.
    boolean purchasable = response.getResponseType() == ResponseType.PRODUCT_DETAILS;
    for (int i = 0; i < size; ++i) {
      products.add(i, new CachedProduct(serverTime, serverTime, response.getResponseType(), purchasable,
          false, (Negotiation) rawResults.get(i), response.getPaging()));
    }
    return products;
  }

  /** Returns the row ID of this query. */
  public final long getRowId() {
    return rowId;
  }

  /** Sets the time this query was last made. */
  final void setUserTime(long userTime) {
    this.userTime = userTime;
  }

  /** Returns the time this query was last made. */
  public final long getUserTime() {
    return userTime;
  }

  /**
   * Returns the type of this query.
   */
  public final QueryType getType() {
    return type;
  }

  /** Returns the first query string, or {@code null} if there is none. */
  public final String getFirstQuery() {
    return queries != null && !queries.isEmpty() ? (String) queries.get(0) : null;
  }

  /** Returns the query strings. */
  public final List getQueries() {
    return queries;
  }

  /** Sets the text shown in place of the query strings. */
  final void setDisplayName(String displayName) {
    this.displayName = displayName;
  }

  /** Returns the text shown in place of the query strings; may be {@code null}. */
  public final String getDisplayName() {
    return displayName;
  }

  /** Returns the EARS results of this query; may be {@code null}. */
  public final Response getEarsResults() {
    return earsResults;
  }

  /**
   * Adds a {@link CachedProduct} to the matching products.
   */
  final void addProduct(CachedProduct product) {
    if (products == null) {
      // A list is created on first add, so hasProducts turns true after any add.
      products = new ArrayList();
    }

    synchronized (products) {
      products.add(product);
    }
  }

  /** Adds the products of another query to the products of this one. */
  final void mergeProducts(SearchQuery other) {
    List otherProducts = other.products;
    if (products == null) {
      // Takes over the other query's list itself, not a copy; later additions through either query
      // change both.
      products = otherProducts;
    } else if (otherProducts != null) {
      synchronized (products) {
        products.addAll(otherProducts);
      }
    }
  }

  /**
   * Returns a copy of the matching products, or {@code null} if there are none.
   */
  public final List<CachedProduct> getProducts() {
    // A fresh copy, so callers cannot change this query's list through the result.
    return products != null ? new ArrayList(products) : null;
  }

  /**
   * Replaces a product of this query; returns {@code false} if the old product is not among the products.
   */
  public final boolean replaceProduct(CachedProduct oldProduct, CachedProduct newProduct) {
    // Throws if the product list is null.
    int index = products.indexOf(oldProduct);
    if (index == -1) {
      return false;
    }

    products.set(index, newProduct);
    return true;
  }

  /** Takes over the product list of another query. */
  final void shareProducts(SearchQuery other) {
    // Aliases the other query's list, the same as in mergeProducts.
    products = other.products;
  }

  /** Returns whether this query has a product list. */
  public final boolean hasProducts() {
    return products != null;
  }

  /**
   * Returns the number of products, or {@code 0} if there are none.
   */
  public final int getProductCount() {
    return products != null ? products.size() : 0;
  }

  /**
   * Returns the product at the given index, or {@code null} if there are no products.
   */
  public final CachedProduct getProduct(int index) {
    return products != null ? (CachedProduct) products.get(index) : null;
  }

  /**
   * Returns true if this query has been assigned a row ID.
   */
  public final boolean isSaved() {
    // -1 is the marker for a query that has no row.
    return rowId != -1L;
  }

  /**
   * Returns true if both queries have the same type and the same first query, or, lacking a first query, equal
   * EARS results.
   */
  public final boolean isSameQuery(SearchQuery other) {
    if (other == null || other.type != type) {
      return false;
    }
    String firstQuery = getFirstQuery();
    if (firstQuery != null) {
      return firstQuery.equals(other.getFirstQuery());
    }
    // When neither query has a first query string, both EARS results must be non-null and equal;
    // two null results do not match.
    return earsResults != null && other.earsResults != null && earsResults.equals(other.earsResults);
  }
}
