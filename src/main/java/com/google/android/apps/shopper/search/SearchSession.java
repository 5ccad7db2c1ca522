/*
 * Per-search state shared by the search screens and held in SearchSessionManager's map under its
 * id. Main-thread calls change the sort or filters by replacing the request and marking it in
 * pendingLoad, or ask for more results by setting a page flag. A background task then calls
 * load(), which sends the pending request through CacheManager, or fetches the next page when only
 * that was asked for. A full load replaces the response and resets the products, while the filters
 * offered by any reply accumulate in filterInfo.
 */
package com.google.android.apps.shopper.search;

import android.content.Context;
import android.content.res.Resources;

import com.google.android.apps.shopper.StringIds;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.CacheManager;
import unnamed.CachedProduct;
import unnamed.CachedSearchResult;
import unnamed.SearchQuery;
import unnamed.SearchRequest;
import unnamed.SearchRequestBuilder2;
import unnamed.SearchResponse;
import unnamed.SelectField;
import unnamed.SortOrder;

/**
 * One search as the search screens share it: its request, the latest reply, the products loaded
 * so far and the filters it offers. A change of sort or filters leaves a pending load, which
 * {@link #load()} sends.
 */
public final class SearchSession {
  /** Results asked for per page. */
  static final int PAGE_SIZE = 10;

  private final Context context;
  private final String id;
  private final String query;
  /**
   * The request the session currently stands for. Every sort or filter change replaces it with a
   * new object, and load() relies on that object identity to spot changes made while it was
   * sending.
   */
  private SearchRequest request;
  /**
   * Either null or the same object as request, which means that request has not been sent yet.
   */
  private SearchRequest pendingLoad;
  private SearchResponse response;
  /** The query of the first page, as the history keeps it. */
  private SearchQuery searchQuery;
  /**
   * Set by requestNextPage and cleared by the next load(), whichever path load() takes.
   */
  private boolean nextPageRequested;
  /**
   * The products from the first page onward, in order. The list's size is also the sequence number
   * of the next page to ask for.
   */
  private final List<CachedProduct> products = new ArrayList<CachedProduct>();
  /** Every filter a reply offered, by key; a reply leaves out the filters already applied. */
  private final Map<String, SelectField> filterInfo = new LinkedHashMap<String, SelectField>();

  SearchSession(Context context, String id, String query, SearchRequest request) {
    // The application context is kept instead of the caller's, because the session lives in a
    // static map beyond any one screen.
    this.context = context.getApplicationContext();
    this.id = id;
    this.query = query;
    this.request = request;
  }

  public String getId() {
    return id;
  }

  public String getQuery() {
    return query;
  }

  public SearchRequest getRequest() {
    return request;
  }

  public SearchResponse getResponse() {
    return response;
  }

  /** The request that waits to be sent, or null. */
  public SearchRequest getPendingLoad() {
    return pendingLoad;
  }

  /** The session is the source of the rows its results adapter shows. */
  public SearchSession getConfig() {
    return this;
  }

  SearchQuery getSearchQuery() {
    return searchQuery;
  }

  List<CachedProduct> getProducts() {
    return products;
  }

  public String getStatusMessage(Resources resources) {
    return resources.getString(StringIds.search_status, query);
  }

  public boolean hasFilters() {
    // Based on the request's filters, so it includes filters that have been applied but not yet
    // loaded.
    return !request.getFiltersList().isEmpty();
  }

  public List<SelectField> getFilterInfo() {
    // Returns a copy in first-seen key order. A later field with an existing key replaces the
    // value but keeps its place, as LinkedHashMap does.
    return new ArrayList<SelectField>(filterInfo.values());
  }

  @SuppressWarnings("unchecked")
  public List<SelectField> getSelectedFilter() {
    // Returns a copy, so callers such as clearFilter and applyFilter can edit the list without
    // touching the request.
    return new ArrayList<SelectField>(request.getFiltersList());
  }

  /** The filters the latest reply offers (its paging's extensions; its filters are the applied). */
  @SuppressWarnings("unchecked")
  public List<SelectField> getAvailableFilters() {
    List<SelectField> available = new ArrayList<SelectField>();
    if (response != null) {
      // With no reply yet, the list is empty.
      available.addAll(response.getPaging().getExtensionsList());
    }
    return available;
  }

  public void clearFilter(String key) {
    List<SelectField> filters = getSelectedFilter();
    // Walking backward means remove(i) only shifts entries that were already checked. Every entry
    // with the key is removed: for example, [brand a, price, brand b] with key brand leaves
    // [price].
    for (int i = filters.size() - 1; i >= 0; i--) {
      if (filters.get(i).getKey().equals(key)) {
        filters.remove(i);
      }
    }
    setPendingLoad(filters, request.getSortOrder());
  }

  public void clearFilters() {
    setPendingLoad(new ArrayList<SelectField>(), request.getSortOrder());
  }

  public void applyFilter(SelectField filterInfo, SelectField filter) {
    // Recording the field here keeps it listed even though later replies leave out applied
    // filters. The filter is appended without a check, so applying the same one twice lists it
    // twice.
    this.filterInfo.put(filterInfo.getKey(), filterInfo);
    List<SelectField> filters = getSelectedFilter();
    filters.add(filter);
    setPendingLoad(filters, request.getSortOrder());
  }

  /** Marks the request to be sent again, after a failure. */
  void retry() {
    // Reusing the current request object means load() sends it again and its identity check still
    // matches.
    pendingLoad = request;
  }

  public void setSortOrder(SortOrder order) {
    setPendingLoad(getSelectedFilter(), order);
  }

  private void setPendingLoad(List<SelectField> filters, SortOrder order) {
    // Builds a fresh request object, and that new identity is what lets load() notice the change.
    request = buildRequest(request, filters, order);
    pendingLoad = request;
  }

  /**
   * Sends the pending request, or the session's request if it has no reply yet, and keeps the
   * reply and its first page of products. Runs off the main thread.
   */
  synchronized boolean load() {
    // A session that already has a reply and nothing pending can only page: the flag is read and
    // cleared, and false is returned when no page was asked for. The first load always takes the
    // full path, because response is still null.
    if (pendingLoad == null && response != null) {
      boolean page = nextPageRequested;
      nextPageRequested = false;
      return page && loadNextPage();
    }
    nextPageRequested = false;
    // The request is read and pendingLoad is cleared before the network call, so a change made in
    // the meantime sets a new pending request instead of being lost.
    SearchRequest sent = request;
    pendingLoad = null;
    CachedSearchResult result = CacheManager.getInstance(context).load(sent);
    // Returning false here tells SearchLoadTask not to show this stale reply.
    if (sent != request) {
      // Sort or filters changed while this request was out; the newer one is still pending.
      return false;
    }
    // A null result leaves no response and no products, which hasMoreResults then treats as
    // nothing more to load.
    response = result == null ? null : result.getResponse();
    searchQuery = result == null ? null : result.getQuery();
    // The list is reset because a new request starts its results again from the first page.
    products.clear();
    addResults(result);
    return true;
  }

  /** Whether the server has more results than are loaded. */
  boolean hasMoreResults() {
    // For example, 35 total results with 20 products loaded means more remain. A failed reply
    // never offers more.
    return response != null && response.isOk() && products.size() < response.getTotalResults();
  }

  /** Marks the next page to be loaded by the next {@link #load()}. */
  void requestNextPage() {
    nextPageRequested = true;
  }

  /** Loads the next page of results and adds its products. */
  private boolean loadNextPage() {
    if (!hasMoreResults()) {
      return false;
    }
    // The sequence is the number of products held, so with 20 loaded this asks with sequence 20
    // and a page size of 10.
    SearchRequest page = request.toBuilder().setSequence(products.size())
        .setPageSize(PAGE_SIZE).build();
    CachedSearchResult result = CacheManager.getInstance(context).load(page);
    // A failed page leaves the response and the products untouched, so the earlier pages stay as
    // they were.
    if (result == null || result.getResponse() == null || !result.getResponse().isOk()) {
      return false;
    }
    // The page's reply becomes the response, so its total and its offered filters are the ones
    // used from now on.
    response = result.getResponse();
    addResults(result);
    return true;
  }

  @SuppressWarnings("unchecked")
  private void addResults(CachedSearchResult result) {
    // Products come from the cached query, and only when it has any, so a null result adds
    // nothing.
    if (result != null && result.getQuery() != null && result.getQuery().hasProducts()) {
      products.addAll(result.getQuery().getProducts());
    }
    if (response != null) {
      // Each offered filter is recorded by key, and a later one with the same key replaces the
      // earlier value.
      for (Object info : response.getPaging().getExtensionsList()) {
        SelectField field = (SelectField) info;
        filterInfo.put(field.getKey(), field);
      }
    }
  }

  /** A text search request with the given filters, sorting the results by the given order. */
  static SearchRequest buildRequest(SearchRequest base, List<SelectField> filters,
      SortOrder order) {
    // Only the base's query type, keywords and scope carry over. The filters and the tie-break
    // order come from the arguments, while the page size and the RELEVANCE and DISTANCE sort
    // fields are the same for every request.
    SearchRequestBuilder2 builder = SearchRequest.newBuilder()
        .setQueryType(base.getType())
        .addAllQueries(base.getKeywordsList())
        .setOrigin(base.getScope())
        .setPageSize(PAGE_SIZE)
        .setSortBy(SortOrder.RELEVANCE)
        .setSortFallback(SortOrder.DISTANCE)
        .setSortTieBreak(order);
    builder.addAllFilters(filters);
    return builder.build();
  }
}
