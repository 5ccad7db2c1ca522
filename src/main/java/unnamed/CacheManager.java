package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.text.format.Time;
import android.util.Log;

import com.google.android.apps.shopper.R;
import com.google.android.apps.shopper.util.LocationMonitor;
import com.google.android.apps.shopper.util.ShopperIOException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Handles data operations.
 */
public final class CacheManager {

    private static final String TAG = "CacheManager";

    private static final String SHOPPING_LIST_UPGRADED = "preferences_shopping_list_upgraded";

    private static final String ONLINE_PREFERENCES_KEY = "preferences_online_offer_sort_type";

    private static final String LOCAL_PREFERENCES_KEY = "preferences_local_store_sort_type";

    private static final String SORT_PREFERENCES_KEY = "preferences_search_results_sort_type";

    /**
     * Used both to send the list requests and to judge their responses, so a response is only kept
     * when it carries exactly one list.
     */
    private static final ResultChecker listResponseChecker = new ShoppingListResponseCheck();

    private static ResultChecker responseChecker = new ResponseStatusCheck();

    /**
     * Lazily created and never reset, so the context passed on the first call is the one kept for
     * the life of the process.
     */
    private static CacheManager instance = null;

    private ProductDatabaseHelper cache;

    private ListGroup shoppingList;

    private Context context;

    private CacheManager(Context context) {
        this.context = context;
        cache = new ProductDatabaseHelper(context);
    }

    /**
     * Not synchronized; two threads racing on the first call can each build a manager with its own
     * database helper.
     */
    public static CacheManager getInstance(Context context) {
        if (instance == null) {
            instance = new CacheManager(context);
        }
        return instance;
    }

    /**
     * Execute a search and cache the results.
     *
     * @param queries A collection of queries from which to build the request
     * @param type Type of search performed
     * @param origin Origin of the request
     * @return Search results and status, or {@code null} if there are no queries
     */
    public final CachedSearchResult search(List<String> queries, QueryType type,
            SearchOrigin origin) {
        CachedSearchResult cachedSearchResult = null;

        if (queries != null && !queries.isEmpty()) {
            SearchRequestBuilder2 requestBuilder = SearchRequest.newBuilder();

            requestBuilder.setQueryType(type);
            requestBuilder.addAllQueries(queries);
            requestBuilder.setOrigin(origin);

            applyUserLocation(requestBuilder);
            // A null current request means the sort orders come from the stored preferences alone.
            applySortOrder(requestBuilder, null);
            applyLocale(requestBuilder);

            cachedSearchResult = requestAndCache(requestBuilder);
        }

        return cachedSearchResult;
    }

    /**
     * Loads a search request and caches the results.
     * @param request The search request to execute
     * @return Search results and status, or {@code null} if there is no request
     */
    public final CachedSearchResult load(SearchRequest request) {
        CachedSearchResult cachedSearchResult = null;

        if (request != null) {
            SearchRequestBuilder2 requestBuilder = request.toBuilder();

            applyUserLocation(requestBuilder);

            // If not already set, fill in the Locale from the user's current context.
            if (!requestBuilder.hasLanguage() && !requestBuilder.hasRegion()) {
                applyLocale(requestBuilder);
            }

            cachedSearchResult = requestAndCache(requestBuilder);
        }

        return cachedSearchResult;
    }

    /**
     * Execute a search built from recognition results and cache the results.
     *
     * @param earsResults The recognition results from which to build the request
     * @param type Type of search performed
     * @param origin Origin of the request
     * @return Search results and status, or {@code null} if there are no usable results
     */
    public final CachedSearchResult searchByEarsResults(Response earsResults, QueryType type,
            SearchOrigin origin) {
        CachedSearchResult cachedSearchResult = null;

        if (earsResults != null && earsResults.getTracksCount() != 0
                && earsResults.getState() != OperationState.FAILURE) {
            // The label is read and dropped; the condition above guarantees at least one result,
            // so index 0 exists.
            earsResults.getTracks(0).getDetail();
            SearchRequestBuilder2 requestBuilder = SearchRequest.newBuilder();

            requestBuilder.setQueryType(type);
            requestBuilder.setToken(ByteString.copyFrom(earsResults.toByteArray()));
            requestBuilder.setOrigin(origin);

            applyUserLocation(requestBuilder);
            applySortOrder(requestBuilder, null);
            applyLocale(requestBuilder);

            cachedSearchResult = requestAndCache(requestBuilder);
        }

        return cachedSearchResult;
    }

    /**
     * Sends the request and saves the results and request as a search query.
     *
     * @param requestBuilder The request to execute
     * @return The search results wrapped in a {@link CachedSearchResult} container.
     */
    private CachedSearchResult requestAndCache(SearchRequestBuilder2 requestBuilder) {
        CachedSearchResult cachedSearchResult = executeSearch(requestBuilder);

        // Searches from the SEARCH_QSB origin are executed but never stored as queries or
        // products.
        if (requestBuilder.getOrigin() != SearchOrigin.SEARCH_QSB) {
            // saveQuery may return null, in which case the unsaved query from the response stays
            // on the result.
            SearchQuery query = cache.saveQuery(cachedSearchResult.getQuery());
            if (query != null) {
                cachedSearchResult.setQuery(query);
                // For a product details response, also save the product of the query.
                if (cachedSearchResult.getResponse() != null &&
                        cachedSearchResult.getResponse().getResponseType() ==
                        ResponseType.PRODUCT_DETAILS &&
                        query.getProductCount() > 0) {
                    cache.saveProduct(query, query.getProduct(0));
                }
            }
        }

        return cachedSearchResult;
    }

    /**
     * Request a page of search results.
     *
     * @param resultsSoFar Already fetched search results
     * @param searchOptions Search options
     * @param origin Origin of request
     * @param sequence Requested sequence code
     * @param pageSize Preferred page size
     * @return A CachedSearchResult
     */
    public final CachedSearchResult fetchPage(SearchQuery resultsSoFar,
            SearchRequest2 searchOptions, SearchOrigin origin, int sequence, int pageSize) {
        SearchRequestBuilder2 requestBuilder = SearchRequest.newBuilder();

        requestBuilder.setQueryType(resultsSoFar.getType());
        requestBuilder.addAllQueries(resultsSoFar.getQueries());

        Response earsResults = resultsSoFar.getEarsResults();
        if (earsResults != null) {
            requestBuilder.setToken(ByteString.copyFrom(earsResults.toByteArray()));
        }

        requestBuilder.setOrigin(origin);
        requestBuilder.setSequence(sequence);
        requestBuilder.setPageSize(pageSize);

        applyUserLocation(requestBuilder);
        // The first page (sequence 0) takes the stored sort preferences; later pages reuse the
        // sort of the earlier options so results stay in one order.
        applySortOrder(requestBuilder, sequence == 0 ? null : searchOptions);
        applyLanguageCountry(requestBuilder, searchOptions);

        if (searchOptions != null && searchOptions.getFiltersCount() > 0) {
            requestBuilder.addAllFilters(searchOptions.getFiltersList());
        }

        CachedSearchResult cachedSearchResult = executeSearch(requestBuilder);

        // A first page replaces any earlier results, while later pages are merged into
        // resultsSoFar, which is changed in place and returned as the query.
        if (sequence == 0) {
            // first page, just save the query
            SearchQuery query = cache.saveQuery(cachedSearchResult.getQuery());
            if (query != null) {
                cachedSearchResult.setQuery(query);
            }
        } else {
            // next page, merge with the previous query/results
            resultsSoFar.mergeProducts(cachedSearchResult.getQuery());
            cachedSearchResult.setQuery(resultsSoFar);
        }

        return cachedSearchResult;
    }

    /**
     * Perform same-image search based on image data and an offset.
     *
     * @param events The image data to search for
     * @param offset The position in the results at which a search is requested
     * @param origin Origin of the request
     * @return Search results and status (success, network failure or data failure)
     */
    public final CachedSearchResult fetchImage(byte[] events, int offset, SearchOrigin origin) {
        SearchRequestBuilder2 requestBuilder = SearchRequest.newBuilder();

        requestBuilder.setQueryType(QueryType.FAST_IMAGE);
        // copyFrom copies the bytes, so later changes to events do not alter the request.
        requestBuilder.setToken(ByteString.copyFrom(events));
        requestBuilder.setOffset(offset);
        requestBuilder.setOrigin(origin);
        applyLocale(requestBuilder);

        CachedSearchResult cachedSearchResult = executeSearch(requestBuilder);

        return cachedSearchResult;
    }

    /**
     * Copies the active flag and version of one product onto another one and stores the
     * result, if they differ.
     *
     * @param cachedProduct Product whose active flag and version are copied
     * @param updatedProduct Product to update
     * @return Updated product
     */
    private CachedProduct mergeItem(CachedProduct cachedProduct, CachedProduct updatedProduct) {
        CachedProduct returnProduct;
        if (cachedProduct == null || updatedProduct == null) {
            returnProduct = updatedProduct;
        } else {
            Negotiation newProto = updatedProduct.getProduct();
            Negotiation oldProto = cachedProduct.getProduct();
            // The active flag and version of the cached copy win over those in the fresh product;
            // the database is written only when they differ.
            if (newProto.getActive() == oldProto.getActive() &&
                    newProto.getVersion() == oldProto.getVersion()) {
                returnProduct = updatedProduct;
            } else {
                Negotiation updatedProto = newProto.toBuilder()
                .setEnabled(oldProto.getActive())
                .setCount(oldProto.getVersion())
                .build();

                cachedProduct = new CachedProduct(updatedProto, updatedProduct.isHistory(),
                        updatedProduct.isStarred(), updatedProduct.getQueryMetadata());

                cache.updateProduct(cachedProduct);
                returnProduct = cachedProduct;
            }
        }
        return returnProduct;
    }

    /**
     * Update a cached item.
     *
     * @param query The cached query from which the request was originated
     * @param cachedProduct The object to update
     * @param origin The user action that requested the update
     * @param sendRequest Selects how the cached copy is judged usable
     * @return the updated item, or {@code null} if a service request is made
     * and returns no product.
     */
    public final CachedProduct updateItem(SearchQuery query, CachedProduct cachedProduct,
            SearchOrigin origin, boolean sendRequest) {
        CachedProduct returnProduct = null;
        // Fetch a fresh cached object
        CachedProduct freshCachedProduct = cache
        .findProduct(cachedProduct.getId(), cachedProduct.getType());
        // The cached copy is used when sendRequest is set and it is not stale, or when sendRequest
        // is clear and it is newer than the caller's copy; otherwise the backend is asked.
        if (freshCachedProduct == null ||
                !((sendRequest && !freshCachedProduct.isStale()) ||
                        (!sendRequest && freshCachedProduct.isNewerThan(cachedProduct)))) {
            // No usable cached data, trigger backend call
            SearchRequestBuilder2 requestBuilder = SearchRequest.newBuilder();
            QueryType queryType;
            // Offers are looked up by offer id, everything else by catalog id.
            if (cachedProduct.getType() == OfferType2.OFFER) {
                queryType = QueryType.OFFER_ID;
            } else {
                queryType = QueryType.CATALOG_ID;
            }
            requestBuilder.setQueryType(queryType);
            requestBuilder.addQuery(cachedProduct.getId());
            requestBuilder.setOrigin(origin);

            applyUserLocation(requestBuilder);
            applySortOrder(requestBuilder, cachedProduct.getQueryMetadata());
            applyLanguageCountry(requestBuilder, cachedProduct.getQueryMetadata());

            // send the request, this is blocking until we get a response
            CachedSearchResult result = executeSearch(requestBuilder);

            SearchQuery newQuery = result.getQuery();
            if (newQuery.getProductCount() > 0) {
                // we have a result, update the DB with the result and return it
                returnProduct = newQuery.getProduct(0);
                returnProduct.setStarred(cachedProduct.isStarred());

                // if the product was part of an existing query,
                // replace it with the updated one.
                SearchQuery containingQuery = query == null ? result.getQuery() : query;
                // The caller's query only has the old product swapped for the new one when
                // sendRequest is set.
                if (sendRequest) {
                    containingQuery.replaceProduct(cachedProduct, returnProduct);
                }
                cache.saveProduct(containingQuery, returnProduct);
            } else if (freshCachedProduct == null) {
                // create a search query to hold the product
                cachedProduct.markHistory(true);
                if (query == null) {
                    query = new SearchQuery(cachedProduct.getUserTime(), queryType,
                            Arrays.asList(new String[]{cachedProduct.getId()}), null, true, null);
                }
                cache.saveProduct(query, cachedProduct);
            }
        } else {
            returnProduct = freshCachedProduct;
            // Only saved queries are linked; a product already in history just gains the link,
            // otherwise it is marked and saved under this query.
            if (query != null && query.isSaved()) {
                if (freshCachedProduct.isHistory()) {
                    cache.linkQueryToProduct(query, freshCachedProduct);
                } else {
                    freshCachedProduct.markHistory(true);
                    cache.saveProduct(query, freshCachedProduct);
                }
            }
            // Products without a version keep the database copy as it is.
            if (cachedProduct.getProduct().hasVersion()) {
                returnProduct = mergeItem(cachedProduct, returnProduct);
            }
        }

        return returnProduct;
    }

    /**
     * Requests an additional page of detailed results.
     *
     * @param resultsSoFar Query in which to save the result.
     * @param cachedProduct Product for which to fetch additional results
     * @param scope Origin of the request
     * @param queryType Type of query to execute
     * @param sequence Sequence of results to request.
     * @param pageSize Preferred page size.
     * @return a product representing the additional search results.
     */
    public final CachedProduct fetchItemPage(SearchQuery resultsSoFar,
            CachedProduct cachedProduct,
            SearchOrigin scope, QueryType queryType, int sequence, int pageSize) {
        SearchRequestBuilder2 requestBuilder = SearchRequest.newBuilder();

        requestBuilder.setQueryType(queryType);
        requestBuilder.addQuery(cachedProduct.getId());
        requestBuilder.setOrigin(scope);
        requestBuilder.setSequence(sequence);
        requestBuilder.setPageSize(pageSize);

        applyUserLocation(requestBuilder);
        if (sequence == 0) {
            applySortOrder(requestBuilder, null);
        } else {
            applySortOrder(requestBuilder, cachedProduct.getQueryMetadata());
        }
        applyLanguageCountry(requestBuilder, cachedProduct.getQueryMetadata());

        // send the request, this is blocking until we get a response
        CachedProduct returnProduct = null;
        CachedSearchResult result = executeSearch(requestBuilder);

        SearchQuery newQuery = result.getQuery();
        if (newQuery.getProductCount() > 0) {
            Negotiation newProduct = newQuery.getProduct(0).getProduct();

            OfferBuilder2 cachedProductBuilder = cachedProduct.getProduct().toBuilder();
            // Pages append to a list in the cached product, so the start sequence must equal the
            // number of items already held; e.g. after 10 tags, the next page must start at 10,
            // and anything else is treated as a gap and returns null without saving.
            if (queryType == QueryType.ONLINE_OFFER_CATALOG_ID) {
                if (sequence == 0) {
                    cachedProductBuilder.clearTags();
                } else if (sequence != cachedProductBuilder.getTagsCount()) {
                    Log.e(TAG, "Gap in pagination, start " + sequence
                            + " previous count " + cachedProductBuilder.getTagsCount());
                    return null;
                }

                // Online offer pages fill tags from the response entries; local store pages fill
                // entries from the response features.
                cachedProductBuilder.addAllTags(newProduct.getEntriesList());
                cachedProductBuilder.setPriority(newProduct.getPriority());
            } else if (queryType == QueryType.LOCAL_STORE_CATALOG_ID ||
                    queryType == QueryType.LOCAL_STORE_OFFER_ID) {
                if (sequence == 0) {
                    cachedProductBuilder.clearEntries();
                } else if (sequence != cachedProductBuilder.getEntriesCount()) {
                    Log.e(TAG, "Gap in pagination, start " + sequence
                            + " previous count " + cachedProductBuilder.getEntriesCount());
                    return null;
                }

                cachedProductBuilder.addAllEntries(newProduct.getFeaturesList());
                cachedProductBuilder.setRank(newProduct.getRevision());
            }

            SearchQuery containingQuery = resultsSoFar == null ? result.getQuery() : resultsSoFar;
            // The result is stored as a product details entry marked as history, keeping the
            // starred state and the paging of the response.
            returnProduct = new CachedProduct(cachedProduct.getUserTime(), cachedProduct.getCacheTime(),
                    ResponseType.PRODUCT_DETAILS, true, cachedProduct.isStarred(),
                    cachedProductBuilder.build(), result.getResponse().getPaging());
            cache.saveProduct(containingQuery, returnProduct);
        }

        return returnProduct;
    }

    /**
     * Gets the user's search history, ordered into logical chunks by sections.
     * Sections include today's history, yesterday's history, this month's history, and month-by-
     * month history before that.
     *
     * @return A List of {@code FlatItemList} objects representing the user's query history
     */
    public final List<FlatItemList> getHistorySections() {
        List<SearchQuery> queryList = cache.getRecentQueries();

        List<FlatItemList> historySections = null;
        // The recent queries are assumed newest first; each section takes the next run of entries,
        // and the loops stop at the first entry not in the section.
        if (queryList != null) {
            Time today = new Time();
            today.setToNow();

            int totalCount = queryList.size();
            // Four is only the starting capacity; every older month adds its own section.
            historySections = new ArrayList<FlatItemList>(4);

            int idx = 0, count = 0;
            for (; idx < totalCount; idx++) {
                if (DateUtils.isToday(queryList.get(idx).getUserTime())) {
                    count++;
                } else {
                    break;
                }
            }
            if (count > 0) {
                historySections.add(new FlatItemList(
                        context.getString(R.string.home_history_today),
                        queryList, idx - count, count));
            }

            Time yesterday = new Time();
            // Day zero of a month normalizes to the last day of the month before, so yesterday on
            // the 1st of March becomes the last day of February at midnight.
            yesterday.set(0, 0, 0, today.monthDay - 1, today.month, today.year);
            yesterday.normalize(false);
            long may_be_yesterday = yesterday.toMillis(false);
            Time queryDate = new Time();

            for (count = 0; idx < totalCount; idx++) {
                queryDate.set(queryList.get(idx).getUserTime());
                // Anything at or after yesterday's midnight counts, since today's entries were
                // taken by the loop above.
                if (queryDate.toMillis(false) >= may_be_yesterday) {
                    count++;
                } else {
                    break;
                }
            }
            if (count > 0) {
                historySections.add(new FlatItemList(
                        context.getString(R.string.home_history_yesterday),
                        queryList, idx - count, count));
            }

            for (count = 0; idx < totalCount; idx++) {
                queryDate.set(queryList.get(idx).getUserTime());
                if (queryDate.month == today.month && queryDate.year == today.year) {
                    count++;
                } else {
                    break;
                }
            }
            if (count > 0) {
                historySections.add(new FlatItemList(
                        context.getString(R.string.home_history_earlier_this_month),
                        queryList, idx - count, count));
            }

            Time month = null;
            for (count = 0; idx < totalCount; idx++) {
                queryDate.set(queryList.get(idx).getUserTime());
                // A new month starts a section; the run of the month before is added once its last
                // entry has been passed.
                if (month == null || queryDate.month != month.month || queryDate.year != month.year) {
                    if (month != null && count > 0) {
                        historySections.add(new FlatItemList(
                                month.format("%B %G"), queryList, idx - count, count));
                        count = 0;
                    }
                    month = new Time(queryDate);
                }
                count++;
            }
            // The last month's run is added here because the loop ends without meeting a new
            // month.
            if (month != null && count > 0) {
                historySections.add(new FlatItemList(
                        month.format("%B %G"), queryList, idx - count, count));
            }
        }

        // Null when the recent queries are null; an empty list when there are none.
        return historySections;
    }

    public final void clearCache() {
        cache.clearCache();
    }

    public final SearchQuery getShoppingList() {
        return cache.getStarredProducts();
    }

    /**
     * Fetches the cloud-backed shopping list.
     *
     * @return The shopping list, or the previously known one if the fetch fails
     */
    public final ListGroup fetchShoppingList() {

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);

        // Check to see if we've sync'd the shopping list since upgrading to
        // an account-based service
        if (!preferences.getBoolean(SHOPPING_LIST_UPGRADED, false)) {
            // Start with local list
            SearchQuery localShoppingList = getShoppingList();

            if (localShoppingList != null) {

                // Save to the backend; the upgrade is marked done unless the network failed
                OfferFetchResult result = updateShoppingList(localShoppingList.getProducts(),
                        ListOperation.ADD_ITEMS);

                if (result != OfferFetchResult.NETWORK_FAILURE) {
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putBoolean(SHOPPING_LIST_UPGRADED, true);
                    editor.commit();
                }
            } else {

                // With no local list there is nothing to push, so the upgrade is marked done at
                // once.
                SharedPreferences.Editor editor = preferences.edit();
                editor.putBoolean(SHOPPING_LIST_UPGRADED, true);
                editor.commit();
            }
        }

        // Pull from the server
        ResultCode2 status = ResultCode2.SUCCESS;

        ListRequest result
                = ListRequest.newBuilder()
                .setOperation(ListOperation.GET_PRIVATE_LIST)
                .build();

        // Send request to server
        ProtoMessage msg
                = ProtoMessage.newBuilder()
                .addListRequest(result)
                .build();

        ProtoBundle response = null;

        try {
            response = ApiClient.getInstance(context)
                    .sendRequest(msg, Analytics.requests.shoppingList, listResponseChecker);
        } catch (AuthException e) {
            // Auth and I/O failures are only logged; the null response then fails the check below
            // and the previous list is returned.
            Log.v(TAG, "Authentication Exception: ");
        } catch (IOException | ParseException e) {
            Log.v(TAG, "The call to the server failed!");
        }

        // Keep the list if the response is valid
        if (listResponseChecker.isSuccess(response)) {
            // The checker guarantees one event with exactly one list, so index 0 is present.
            shoppingList = response.getEvent(0).getLists(0);
            System.currentTimeMillis();
        }

        return shoppingList;
    }

    /**
     * Sets the starred state of a product and of its cached copy.
     *
     * @param checked if {@code checked} is true, then the product will be marked
     * as starred in the cache. Otherwise, it will be marked as not starred.
     * @return {@code true} if the product was found in the cache and updated.
     * Otherwise, no update is attempted and {@code false} is returned.
     */
    public final boolean setChecked(CachedProduct productGroupOrSocialSiteHeader,
            boolean checked) {
        CachedProduct cachedItem
                = cache.findProduct(productGroupOrSocialSiteHeader.getId(),
                        productGroupOrSocialSiteHeader.getType());

        if (cachedItem == null) {
            return false;
        }
        cachedItem.setStarred(checked);
        // The caller's object is updated too so it matches the database without a reload.
        productGroupOrSocialSiteHeader.setStarred(checked);

        cache.updateProduct(cachedItem);

        return true;
    }

    private CachedProduct updateQuantityFlag(CachedProduct item, boolean flag, boolean updateCount) {
        CachedProduct cachedItem = cache.findProduct(item.getId(), item.getType());

        if (cachedItem == null) {
            return null;
        }
        Negotiation product = cachedItem.getProduct();

        // The database is written only when the active flag changes; the version moves by one up
        // or down when updateCount is set.
        if (product.getActive() != flag) {
            int countAdjust =
                    updateCount ? (flag ? 1 : -1) : 0;
            Negotiation updatedItem =
                    product.toBuilder().setEnabled(flag).setCount(product.getVersion()
                            + countAdjust).build();
            cachedItem = new CachedProduct(updatedItem, cachedItem.isHistory(),
                    cachedItem.isStarred(), cachedItem.getQueryMetadata());
            cache.updateProduct(cachedItem);
        }

        return cachedItem;
    }

    /**
     * Update user opt in and sync with the server.
     */
    public final boolean updateOptIn(CachedProduct groupProduct, boolean optIn)
            throws AuthException, ServiceException {
        // Returns true at once when the flag already has the wanted value, with no request sent.
        boolean success = groupProduct.getProduct().getActive() == optIn;
        if (!success) {
            // Only complete products from the database can be updated
            CachedProduct cachedItem
                    = cache.findProduct(groupProduct.getId(), groupProduct.getType());
            if (cachedItem == null) {
                success = false;
            } else if (cachedItem.getStatus() != CacheStatus.COMPLETE) {
                success = false;
            } else if (cachedItem.getProduct().getActive() == optIn) {
                success = true;
            } else {
                Negotiation foundProduct = cachedItem.getProduct();

                OfferBuilder request = Offer.newBuilder()
                        .setLabel(foundProduct.getTitle())
                        .setOfferType(foundProduct.getKind())
                        .setTrackingId(cachedItem.getDisplayName(context))
                        .setAvailable(!optIn);

                SearchRequest2 searchRequest = cachedItem.getQueryMetadata();
                if (searchRequest != null && searchRequest.hasRegion() &&
                        searchRequest.hasLanguage()) {
                    request.setReason(searchRequest.getRegion());
                    request.setNote(searchRequest.getLanguage());
                }

                if (foundProduct.getKind() == OfferType2.OFFER
                        && foundProduct.getEntriesCount() > 0) {
                    request.setUrl(foundProduct.getEntries(0).getCategory());
                }
                ProtoMessage msg
                        = ProtoMessage.newBuilder()
                        .addOfferRequest(request)
                        .build();

                ProtoBundle response = null;
                try {
                    response = ApiClient.getInstance(context)
                            .sendRequest(msg, Analytics.requests.plusOne, responseChecker);
                } catch (IOException | ParseException e) {
                    // An I/O failure leaves the response null, which makes success false below.
                    success = false;
                }

                // A REQUIRES_OPT_IN status is raised as ServiceException instead of returning
                // false.
                if (response != null && response.getTagCount() > 0 &&
                        response.getTag(0).getResult() == ResultCode3.REQUIRES_OPT_IN) {
                    throw new ServiceException();
                }

                success = response != null && responseChecker.isSuccess(response);

                if (success) {
                    // The local active flag and version change only after the server accepts the
                    // change.
                    updateQuantityFlag(cachedItem, optIn, true);
                }
            }
        }

        return success;
    }

    public final void resetEntries() {
        cache.clearHistoryProducts();
    }

    public final long getCacheTimestamp() {
        return cache.getLastUpdateTime();
    }

    public final void resetDatabase(Context context) {
        ProductDatabaseHelper.deleteDatabase(context);
    }

    /**
     * Sends the search request, wraps the response in a {@link CachedSearchResult},
     * logs the outcome and merges the returned products with the cached ones.
     *
     * @param builder the request to execute.
     * @return the search result and status.
     */
    private CachedSearchResult executeSearch(SearchRequestBuilder2 builder) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);

        // The debug preference sets spell correction on the request.
        if (preferences.getBoolean("preferences_request_debug_info", false)) {
            builder.setSpellCorrect(true);
        }

        // Build the search query, and note its start time
        SearchRequest request = builder.build();

        ProtoMessage msg
                = ProtoMessage.newBuilder()
                .addSearchRequest(request)
                .build();

        String errorText = null;
        ErrorCode errorCode = ErrorCode.SUCCESS;
        long start = System.currentTimeMillis();
        long end;
        SearchResponse response = null;
        try {
            // Send request and get response
            ProtoBundle rsp = ApiClient.getInstance(context)
                    .sendRequestSafely(msg, null, ApiClient.defaultChecker);
            // Only the first value of the bundle is used; an empty bundle gives a null response,
            // yet still counts as a success for errorText.
            response = (rsp.getValueCount() > 0) ? rsp.getValue(0) : null;
            errorText = "OK"; // Non-null
        } catch (CacheIOException e) {
            errorCode = ErrorCode.EMPTY_RESPONSE;
            errorText = "empty response";
        } catch (ShopperIOException e) {
            errorText = e.toString();
            errorCode = e.isRetryable() ? ErrorCode.OFFLINE : ErrorCode.NETWORK_ERROR;
        } catch (ParseException e) {
            errorCode = ErrorCode.PROTO_ERROR;
            errorText = e.toString();
        }
        end = System.currentTimeMillis();

        // Prepare the cached search result
        SearchQuery query = new SearchQuery(request, response, start, true);

        CachedSearchResult cachedSearchResult =
                new CachedSearchResult(query, request.getScope(), response, errorText, errorCode);

        // Log the search outcome, except for fast image searches
        if (request.getType() != QueryType.FAST_IMAGE) {
            // The elapsed milliseconds are cast to int for the loggers.
            int interval = (int) (end - start);
            SearchEvent event = null;
            SearchResponse responseToLog = cachedSearchResult.getResponse();
            if (responseToLog != null) {
                switch (responseToLog.getResponseType()) {
                    case SEARCH_RESULTS:
                        event = SearchEvent.SEARCH_RESULTS;
                        break;
                    case PRODUCT_DETAILS:
                        event = SearchEvent.SEARCH_DETAILS;
                        break;
                    case NO_RESULTS:
                        event = SearchEvent.SEARCH_NO_RESULTS;
                        break;
                    case ERROR:
                        event = SearchEvent.SEARCH_SERVER_ERROR;
                        break;
                    default:
                        break;
                }
            } else {
                switch (cachedSearchResult.getErrorCode()) {
                    case NETWORK_ERROR:
                        event = SearchEvent.SEARCH_NETWORK_ERROR;
                        break;
                    case PROTO_ERROR:
                        event = SearchEvent.SEARCH_PROTO_ERROR;
                        break;
                    case OFFLINE:
                        event = SearchEvent.SEARCH_OFFLINE;
                        break;
                    case EMPTY_RESPONSE:
                        event = SearchEvent.SEARCH_EMPTY_RESPONSE;
                        break;
                    default:
                        break;
                }
            }
            // Only some query types have loggers; other types are not logged.
            if (event != null) {
                QueryType queryType = cachedSearchResult.getQuery().getType();
                switch (queryType) {
                    case BARCODE:
                        Analytics.activityTracker.barcodeLogger.logEvent(event, interval);
                        break;
                    case CATALOG_ID:
                        Analytics.activityTracker.catalogLogger.logEvent(event, interval);
                        break;
                    case IMAGE:
                        Analytics.activityTracker.imageLogger.logEvent(event, interval);
                        break;
                    case OFFER_ID:
                        Analytics.activityTracker.offerLogger.logEvent(event, interval);
                        break;
                    case TEXT:
                        Analytics.activityTracker.textLogger.logEvent(event, interval);
                        break;
                    case VOICE:
                        Analytics.activityTracker.voiceLogger.logEvent(event, interval);
                        break;
                    default:
                        break;
                }

            }
        }

        // Update also the quantity flags
        if (cachedSearchResult.getQuery().hasProducts()) {
            for (CachedProduct p : cachedSearchResult.getQuery().getProducts()) {
                CachedProduct cp = cache.findProduct(p.getId(), p.getType());
                mergeItem(p, cp);
            }
        }

        return cachedSearchResult;
    }

    private void applyUserLocation(SearchRequestBuilder2 requestBuilder) {
        if (LocationMonitor.getInstance(context).isLocationAvailable()) {
            Coordinates loc = LocationMonitor.getInstance(context).getLatLng();
            if (loc != null) {
                requestBuilder.setLocation(loc);
            }
        }
    }

    private void applySortOrder(SearchRequestBuilder2 requestBuilder, SearchRequest2 current) {
        // Sort orders of the current request win over the stored preferences
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        // Each of the three sort orders comes from the current request when it has one, otherwise
        // from its stored preference, with relevance, distance and relevance as defaults.
        SortOrder online =
                current != null && current.hasPrimarySort() ?
                        current.getPrimarySort() :
                            SortOrder.forNumber(settings
                                    .getInt(ONLINE_PREFERENCES_KEY,
                                            SortOrder.RELEVANCE.getNumber()));
        SortOrder stores =
                current != null && current.hasSecondarySort() ?
                        current.getSecondarySort() :
                            SortOrder.forNumber(settings
                                    .getInt(LOCAL_PREFERENCES_KEY,
                                            SortOrder.DISTANCE.getNumber()));
        SortOrder all =
                current != null && current.hasFallbackSort() ?
                        current.getFallbackSort() :
                            SortOrder.forNumber(settings
                                    .getInt(SORT_PREFERENCES_KEY,
                                            SortOrder.RELEVANCE.getNumber()));

        requestBuilder.setSortBy(online);
        requestBuilder.setSortFallback(stores);
        requestBuilder.setSortTieBreak(all);
    }

    /**
     * Adds locale information to the request.
     */
    private void applyLocale(SearchRequestBuilder2 requestBuilder) {
        Locale locale = LocationMonitor.getInstance(context).getLocale();
        requestBuilder.setLanguage(locale.getLanguage());
        requestBuilder.setRegion(locale.getCountry());
    }

    private static void applyLanguageCountry(SearchRequestBuilder2 requestBuilder,
            SearchRequest2 searchRequest) {
        // Both region and language must be present; otherwise the request keeps what it already
        // has.
        if (searchRequest != null && searchRequest.hasRegion() && searchRequest.hasLanguage()) {
            requestBuilder.setLanguage(searchRequest.getLanguage());
            requestBuilder.setRegion(searchRequest.getRegion());
        }
    }

    /**
     * Updates the information about a collection of items the user has expressed interest in.
     *
     * @param items A collection of items that the user has expressed interest
     * in.
     * @param operation The list operation to perform with the items
     * @return The result of the update operation.
     */
    private OfferFetchResult updateShoppingList(List<CachedProduct> items, ListOperation operation) {
        OfferFetchResult result = OfferFetchResult.SUCCESS;

        // update the shopping list
        ListRequestBuilder listRequest =
                ListRequest.newBuilder().setOperation(operation)
                .setVisibility(ListVisibility.PRIVATE_LIST);

        for (CachedProduct item : items) {
            SearchRequest2 queryMetadata = item.getQueryMetadata();
            String language;
            String country;
            // Items without query metadata use the device locale; if it lacks language or country,
            // the whole update stops with BAD_DATA and nothing is sent.
            if (queryMetadata == null) {
                Locale locale = LocationMonitor.getInstance(context).getLocale();
                if (locale == null || TextUtils.isEmpty(locale.getCountry()) ||
                        TextUtils.isEmpty(locale.getLanguage())) {
                    Log.v(TAG, "Attemtped to update an item without language and country " +
                            "information.");
                    return OfferFetchResult.BAD_DATA;
                }
                language = locale.getLanguage();
                country = locale.getCountry();
            } else {
                language = queryMetadata.getLanguage();
                country = queryMetadata.getRegion();
            }
            PromotionType promotionType = item.getType() == OfferType2.OFFER ?
                    PromotionType.OFFER : PromotionType.PRODUCT;

            listRequest.addNames(Promotion.newBuilder()
                    .setCode(item.getId())
                    .setLabel(language)
                    .setUrl(country)
                    .setKind(promotionType).build());

        }
        // The cache is marked updated before the request is sent, whatever its result.
        cache.markUpdated();

        // submit the list request

        ListRequest request = listRequest.build();
        ProtoMessage msg = ProtoMessage.newBuilder().addListRequest(request).build();
        try {
            // Send request and get response.
            ProtoBundle response
                    = ApiClient.getInstance(context)
                    .sendRequest(msg, Analytics.requests.shoppingList, listResponseChecker);

            if (response == null || response.getEventCount() == 0) {
                Log.v(TAG, "Network error updating (" + operation + ") shopping list.");
                result = OfferFetchResult.NETWORK_FAILURE;
            } else {
                ListResponse listResponse = response.getEvent(0);
                if (listResponse.getResult() == ResultCode2.FAILURE) {
                    Log.v(TAG, "Backend error updating (" + operation + ") shopping list");
                    result = OfferFetchResult.BACKEND_FAILURE;
                }
            }
        } catch (AuthException e) {
            Log.v(TAG, "Update list authentication exception: " + e.toString());
            result = OfferFetchResult.AUTH_FAILURE;
        } catch (IOException | ParseException e) {
            Log.v(TAG, "Network error updating (" + operation + ") shopping list.");
            result = OfferFetchResult.NETWORK_FAILURE;
        }
        return result;
    }

    /**
     * Clears the active flag of a collection of cached items.
     *
     * @param items the collection of items to update.
     */
    private void refreshItems(List<CachedProduct> items) {
        for (CachedProduct item : items) {
            updateQuantityFlag(item, false, false);
        }
    }

    /**
     * Clears the active flag for all items of the saved recent queries.
     */
    public final void refreshShoppingList() {
        List<SearchQuery> queries = cache.getRecentQueries();
        if (queries != null) {
            for (SearchQuery query : queries) {
                if (query.isSaved() && query.hasProducts()) {
                    refreshItems(query.getProducts());
                }
            }
        }
    }

    /**
     * Removes the items of the given list from the server-side shopping list.
     */
    public final void clearShoppingList(ListGroup list) {

        // Send request for just the items in this list
        ListRequest result
                = ListRequest.newBuilder()
                .setOperation(ListOperation.REMOVE_ITEMS)
                .setVisibility(ListVisibility.PRIVATE_LIST)
                .addAllNames(list.getItemsList()).build();

        // Send request to server
        ProtoMessage msg
                = ProtoMessage.newBuilder()
                .addListRequest(result)
                .build();

        try {
            ProtoBundle response
                    = ApiClient.getInstance(context)
                    .sendRequest(msg, Analytics.requests.shoppingList, listResponseChecker);

            if (response == null || response.getEventCount() == 0) {
                Log.v(TAG, "Network error clearing shopping list.");
            } else {
                ListResponse listResponse = response.getEvent(0);
                if (listResponse.getResult() == ResultCode2.FAILURE) {
                    Log.v(TAG, "Backend error clearing shopping list");
                    // Any failure is only logged and the local history products are kept.
                    if (listResponse != null && listResponse.hasMessage()) {
                        Log.v(TAG, "Shopping List error information: " + listResponse.getMessage());
                    }
                } else {
                    // The server list is cleared, clear the local items too
                    cache.clearHistoryProducts();
                }
            }
        } catch (AuthException e) {
            Log.v(TAG, "Clear list authentication exception: " + e.toString());
        } catch (IOException | ParseException e) {
            Log.v(TAG, "Network error clearing shopping list.");
        }
    }

    /**
     * Forgets the fetched shopping list and marks the cache as updated.
     */
    public final void reset() {
        shoppingList = null;
        cache.markUpdated();
    }

    /**
     * Clears the active flag for the local shopping list items
     */
    public final void refreshCachedList() {
        SearchQuery query = cache.getStarredProducts();
        if (query != null && query.hasProducts()) {
            refreshItems(query.getProducts());
        }
    }

    /**
     * Identifies whether or not the cache should be used.
     *
     * @return true
     */
    public static boolean isCacheEnabled() {
        return true;
    }

    public static boolean isAvailable(CachedProduct cachedProduct) {
        return cachedProduct.isStarred();
    }

    public final void addItem(CachedProduct item) {
        Promotion itemName = Promotion.newBuilder().setCode(item.getId()).build();
        // Items are only added to the list held in memory; nothing is sent to the server.
        if (shoppingList == null) {
            shoppingList = ListGroup.newBuilder().addItems(itemName).build();
        } else {
            shoppingList = ListGroup.newBuilderFrom(shoppingList).addItems(itemName).build();
        }
    }
}
