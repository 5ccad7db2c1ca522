/*
 * Application-wide product loader and cache over the Shopper API. Every load goes through request,
 * which builds one product details search from the id, the query type, the page start and size,
 * the user's location when known, a language and region, and optional sort orders. Full product
 * loads are cached per type and id, remembered as current and announced to observers. The offer
 * and store pages are appended to the caller's list instead. The cache and the observer list are
 * guarded by the instance lock, and network work runs outside it.
 */
package com.google.android.apps.shopper.product;

import android.content.Context;

import com.google.android.apps.shopper.util.LocationMonitor;
import com.google.android.apps.shopper.util.ProductObserver;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import unnamed.ApiClient;
import unnamed.Coordinates;
import unnamed.LegacyProductId;
import unnamed.LocalSortType;
import unnamed.LocalStoreList;
import unnamed.Negotiation;
import unnamed.OfferType2;
import unnamed.OnlineSortType;
import unnamed.OnlineStoreList;
import unnamed.ProductContainer;
import unnamed.ProtoBundle;
import unnamed.ProtoMessage;
import unnamed.QueryType;
import unnamed.ResponseType;
import unnamed.SearchOrigin;
import unnamed.SearchRequest;
import unnamed.SearchRequestBuilder2;
import unnamed.SearchResponse;

/**
 * Loads products of the product screens from the Shopper API (the product details search by
 * catalog or offer id, and its pages of online offers and nearby stores), keeps the last copy of
 * each product for the next screen that asks, and tells its observers of each product it loads.
 */
public final class ProductStore {
  private final Context context;
  /**
   * One entry per product id, with the last load winning; keys come from key(id).
   */
  private final Map<String, ProductContainer> products = new HashMap<String, ProductContainer>();
  private final List<ProductObserver> observers = new ArrayList<ProductObserver>();
  /**
   * The product of the most recent successful load, whatever its id.
   */
  private ProductContainer current;

  public ProductStore(Context context) {
    // Holds the application context, so the store doesn't keep an activity alive.
    this.context = context.getApplicationContext();
  }

  public final synchronized void addObserver(ProductObserver observer) {
    observers.add(observer);
  }

  public final synchronized void removeObserver(ProductObserver observer) {
    observers.remove(observer);
  }

  /** The copy of the product loaded last, or null. */
  public final synchronized ProductContainer getCached(LegacyProductId id) {
    return products.get(key(id));
  }

  /**
   * Loads the product's details, or returns null when the server doesn't know it.
   *
   * @throws IOException when the server can't be reached or its reply can't be read
   */
  public final ProductContainer load(LegacyProductId id) throws IOException {
    // Offer ids are queried by offer; every other type is queried as a catalog id.
    QueryType type = id.getType() == OfferType2.OFFER ? QueryType.OFFER_ID : QueryType.CATALOG_ID;
    // The lists come in the first order of their screens.
    Negotiation reply = request(id, type, OnlineSortType.RELEVANCE,
        LocalSortType.LOCAL_AVAILABILITY, 0, 10);
    // No reply, a reply of another type, or a reply without results all end here, and then the
    // cache and the observers are left untouched.
    if (reply == null) {
      return null;
    }
    ProductContainer product = ProductContainer.fromNegotiation(context, reply, siteUrl());
    List<ProductObserver> listeners;
    synchronized (this) {
      products.put(key(id), product);
      current = product;
      // Observers are copied under the lock and called after it is released, so their callbacks
      // don't run while holding the store lock, and an add or remove during notification can't
      // disturb the loop.
      listeners = new ArrayList<ProductObserver>(observers);
    }
    for (ProductObserver observer : listeners) {
      observer.onProductChanged(product);
    }
    return product;
  }

  /** The core id of the product loaded last, or null. */
  public final synchronized String getCurrentCoreMid() {
    return current == null ? null : current.getCurrentMid();
  }

  /** A page of the product's online offers in the given order, from the start offer on. */
  public final OnlineStoreList loadOnlineStores(ProductContainer product, OnlineSortType sort,
      OnlineStoreList soFar, int count) throws IOException {
    // The page starts after the offers the caller already has: with 10 in soFar and a count of 10,
    // the request asks for sequence 10 and page size 10.
    Negotiation reply = request(product.getSummary().getLegacyId(),
        QueryType.ONLINE_OFFER_CATALOG_ID, sort, null, soFar.getStores().size(), count);
    if (reply == null) {
      // Unlike in load, a missing reply is an error here, so load tasks receive an IOException.
      throw new IOException("No offers of " + product.getTitle());
    }
    // The new offers are added into soFar itself, which is also returned; the product cache is not
    // updated.
    ProductContainer.addOnlineStores(soFar, reply);
    return soFar;
  }

  /** A page of the stores near the user that sell the product, in the given order. */
  public final LocalStoreList loadLocalStores(ProductContainer product, LocalSortType sort,
      LocalStoreList soFar, int count) throws IOException {
    LegacyProductId id = product.getSummary().getLegacyId();
    // Offer ids and catalog ids use matching local store query types, and no online sort is sent.
    Negotiation reply = request(id, id.getType() == OfferType2.OFFER
        ? QueryType.LOCAL_STORE_OFFER_ID : QueryType.LOCAL_STORE_CATALOG_ID,
        null, sort, soFar.getStores().size(), count);
    if (reply == null) {
      throw new IOException("No stores of " + product.getTitle());
    }
    ProductContainer.addLocalStores(context, soFar, reply);
    return soFar;
  }

  private Negotiation request(LegacyProductId id, QueryType type, OnlineSortType online,
      LocalSortType local, int start, int count) throws IOException {
    SearchRequestBuilder2 builder = SearchRequest.newBuilder()
        .setQueryType(type)
        .addQuery(id.getId())
        .setOrigin(SearchOrigin.PRODUCT_DETAILS)
        .setSequence(start)
        .setPageSize(count);
    LocationMonitor location = LocationMonitor.getInstance(context);
    // Location is sent only when the monitor has one; otherwise the request goes out without it.
    Coordinates here = location.isLocationAvailable() ? location.getLatLng() : null;
    if (here != null) {
      builder.setLocation(here);
    }
    // A locale on the id takes precedence over the device locale from the location monitor.
    if (id.hasLocale()) {
      builder.setLanguage(id.getLocale().getLanguage()).setRegion(id.getLocale().getCountry());
    } else {
      Locale locale = location.getLocale();
      builder.setLanguage(locale.getLanguage()).setRegion(locale.getCountry());
    }
    // Each order is set only when given, so online requests carry no local order and local
    // requests carry no online order.
    if (online != null) {
      builder.setSortBy(online.getOrder());
    }
    if (local != null) {
      builder.setSortFallback(local.getOrder());
    }
    ProtoMessage message = ProtoMessage.newBuilder().addSearchRequest(builder.build()).build();
    ProtoBundle reply = ApiClient.getInstance(context)
        .sendRequestSafely(message, null, ApiClient.defaultChecker);
    // Only the first response in the bundle is read, and below only its first result.
    SearchResponse response = reply != null && reply.getValueCount() > 0 ? reply.getValue(0) : null;
    if (response == null || response.getResponseType() != ResponseType.PRODUCT_DETAILS
        || response.getResultsCount() == 0) {
      return null;
    }
    return response.getResultsList().get(0);
  }

  private String siteUrl() {
    return LocationMonitor.getInstance(context).getLocaleCode();
  }

  private static String key(LegacyProductId id) {
    // Joins the type and the id with a colon, so equal ids of different types map to different
    // keys.
    return id.getType() + ":" + id.getId();
  }
}
